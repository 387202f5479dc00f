/*
 * Feeds a list of FontBean entries to a list view, showing each entry's icon and name and
 * highlighting one selected row. The selected position is kept in mSelect. changeSelected updates
 * it and triggers a redraw. getView then reads it to set each row's selected state and text color.
 * Rows reuse recycled views through a ViewHolder stored as the view's tag.
 */
package com.example.jituo.wxkzt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jituo.wxkzt.R;
import com.example.jituo.wxkzt.bean.FontBean;

import java.util.List;

public class LvAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts at 0, so the first row shows as selected before changeSelected is ever called.
     */
    public int mSelect = 0;   //用于记录用户选择的Item
    private List<FontBean> imgs;
    private LayoutInflater inflater;



    public LvAdapter(Context context, List<FontBean> imgs) {
        this.context = context;
        this.imgs = imgs;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Redraws only when the position actually changes, and does no range check.
     */
    public void changeSelected(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }





    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public Object getItem(int i) {
        return imgs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        // Child views are looked up only when a row is first inflated; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lv_item_layout, parent, false);
            holder.chooseIv = convertView.findViewById(R.id.xuanzhong);
            holder.zitiIv = convertView.findViewById(R.id.iv);
            holder.fontName = convertView.findViewById(R.id.fontName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.zitiIv.setImageResource(imgs.get(position).getFontIcon());
        holder.fontName.setText(imgs.get(position).getFontName());
        imgs.get(position).isFree();
        // Both branches set the state and color so a recycled view never keeps another row's
        // highlight. For example, with mSelect 2, row 2 uses main_color and rows 0, 1 and 3 use
        // textBlack.
        if (mSelect == position) {
            holder.chooseIv.setSelected(true);
            holder.fontName.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.chooseIv.setSelected(false);
            holder.fontName.setTextColor(context.getResources().getColor(R.color.textBlack));
        }



        return convertView;
    }

    class ViewHolder {

        ImageView chooseIv;
        ImageView zitiIv;
        ImageView free_icon;
        TextView fontName;
    }
}
