/*
 * Shows the text in str1 as a preview in which each character sits on a picture tile, and exports
 * the same layout as a GIF. surfaceCreated loads the tile images and starts a thread that runs
 * MyRun. About every 450 ms, MyRun takes the next tile image from getBitmap, the next of two text
 * paints from getPaint and the next line paint from getLinePaint, then redraws through the draw
 * method that the static type selects. drawGif and drawGif1 pause that loop through isRun, render
 * two or three frames into bitmap1, save each as a JPEG and encode them into a GIF. Both paths
 * lock on the view, and type, str1 and the frame counter img are static.
 */
package com.example.jituo.wxkzt.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.jituo.wxkzt.R;
import com.example.jituo.wxkzt.gif.AnimatedGifMaker;
import com.example.jituo.wxkzt.util.Dp2pxUtil;
import com.example.jituo.wxkzt.util.PixelsUtil;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drawing on the surface and GIF export both lock on this instance, so an export never falls in
 * the middle of a preview frame. The public static fields are shared by every instance. Callers
 * set type, str1 and starFontName directly, and the drawing thread picks up new values on its next
 * pass.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	private SurfaceHolder sfh;
	/**
	 * Frame most recently rendered by a GIF drawer. drawGif reads it after each drawer call to
	 * save and collect it, so it stays null until the first drawer gets past its checks.
	 */
	private Bitmap bitmap1;
	/**
	 * Surface canvas held between lockCanvas and unlockCanvasAndPost in the preview methods. The
	 * GIF drawers also check it, and gifDrawer2 locks one of its own into it when it is null.
	 */
	private Canvas canvas;
	private boolean isPaint1 = true;
	/**
	 * Inner-loop flag of MyRun. The export methods clear it while they render frames and set it
	 * back at the end. surfaceDestroyed clears it together with isRun2 to end the thread.
	 */
	public static boolean isRun = true;
	/**
	 * Style selector read by MyRun, getBitmap, getPaint, getCount and the export switches. Values
	 * 0 to 28 pick built-in tile images, and 1001 picks a tile pair from starFontName. Any other
	 * value makes MyRun draw nothing and only sleep.
	 */
	public static int type = 9;
	/**
	 * Scratch slot for the last decoded, unscaled resource. Every init and doGet method overwrites
	 * it before making the scaled copy it keeps.
	 */
	private Bitmap bitmap;
	/**
	 * Scaled tile for the current preview frame, set by getBitmap and the reset methods. Its width
	 * fixes itemCount, the number of tiles per row. draw and gifDrawer2 repeat it under every
	 * character.
	 */
	private Bitmap targetBmp;
	/**
	 * Scale factors used when tiles are cut from resources: matrix (0.7) for doGet and the image
	 * lists, matrixNp (0.5) for doGetNP and doGetMM, and matrixXx (0.6) for doGetXX and doGetTT.
	 * initBmps rebuilds all three.
	 */
	private Matrix matrix;
	private Matrix matrixXx;
	private Matrix matrixNp;
	/**
	 * Chooses the paint getPaint hands out next. A value of 2 returns paint1 and stores 1, and a
	 * value of 1 returns paint2 and stores 2. Because the field is static, the alternation carries
	 * over between the preview and an export.
	 */
	public static int paintTag = 2;
	/**
	 * Text to render. The draw methods and GIF drawers take the characters from this field. When
	 * it is null or empty, the preview shows only the short line at the left edge.
	 */
	public static String str1;
	public static float xLoc;
	public static float yLoc;
	/** 绘图的Paint */
	private Paint paint;
	private Paint paint1;
	private Paint paint2;
	/** 绘图的画笔的Paint */
	private Paint linePaint;
	private Paint linePaint1;
	private Paint linePaint2;
	private int targetWidth;
	private int targetHeigh;
	private int itemWidth;
	private int itemHeigh;
	private int itemCount;
	/**
	 * Text offset inside a tile: textX is x plus the tile's left edge, and textY is y plus the
	 * tile's top. getPaint, drawZZ, drawJy and the reset methods overwrite both from the tile
	 * size, so these starting values last only until one of them runs.
	 */
	private int x = 21;
	private int y = 70;
	/**
	 * Frame state shared by the doGet methods. doGet, doGetMM, doGetXX, doGetNP and doGetTT store
	 * the resource id to show next, while doGetZZ and doGetJY use it as a 0/1 toggle. A value of 0
	 * means start from the first image. Because it is static, a value left by one style carries
	 * into the next.
	 */
	public static int img;
	private Runnable runable;
	public Thread thread;
	private boolean lockTag;
	private int textColor;
	private ColorDrawable drawable;
	private List<Bitmap> qqBmps;
	private List<Bitmap> kpBmps;
	private List<Bitmap> mjBmps;
	private List<Bitmap> xjBmps;
	private List<Bitmap> jyBmps;
	private List<Bitmap> zzBmps;
	private String font1 = "font/xinkai.ttf";
	private String font2 = "font/jingdianquwei.TTF";
	private String font3 = "font/Futura-CondensedMedium.ttf";
	/**
	 * A value of 1 means getLinePaint next returns the transparent linePaint2, and 2 means it
	 * returns the black linePaint1.
	 */
	private int linePaintTag = 1;
	private Canvas canvas1;
	private File file;
	private String root;
	/**
	 * Scale of this screen against a 1080 x 1920 layout, taken as the smaller of the width and
	 * height ratios. MyRun computes it once, and every text size is multiplied by it. For a 720 x
	 * 1280 screen both ratios are 0.667, so ratio * 50 rounds to 33. It is 0 until MyRun runs, so
	 * sizes set before that come out as 0.
	 */
	private float ratioWidth;
	private float ratioHeight;
	private float ratio;
	/**
	 * Screen size from PixelsUtil, read once in the constructor. The tile grid is laid out against
	 * this size, and surfaceChanged leaves it unchanged.
	 */
	private final int widthPixels;
	private final int heightPixels;
	/**
	 * Outer-loop flag of MyRun. While it is true and isRun is false, the thread keeps looping
	 * without drawing, so the preview resumes as soon as an export sets isRun again. Only
	 * surfaceDestroyed clears it.
	 */
	private boolean isRun2 = true;
	/**
	 * Margin of 30 dp, in pixels, kept free of tiles: itemCount is (widthPixels - px) divided by
	 * the tile width.
	 */
	private int px;
	/**
	 * Selection for style 1001. getBitmap matches starFontName against a fixed set of names to
	 * choose the tile pair and text color. getPaint loads starFontPath as a font file when a file
	 * exists at that path.
	 */
	public static String starFontName = "";
	public static String starFontPath = "font/xinkai.ttf";
	/**
	 * Frames collected by one export, cleared when each export starts. A frame is added on a loop
	 * pass only if bitmap1 is non-null at that point.
	 */
	private List<Bitmap> gifFrames;

	/**
	 * Registers the holder callback, loads the image lists, and creates the two text paints and
	 * two line paints that the draw methods alternate between. The sizes and colors set here are
	 * only starting values, because getPaint replaces them for the current style on its first
	 * call.
	 */
	public MySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.setKeepScreenOn(true);
		this.setFocusable(true);
		Log.e("test", "MySurfaceView: --------------进入了MySurfaceView中啦！");
		sfh = this.getHolder();
		sfh.addCallback(this);
		lockTag = false;
		// 初始化字符串
		str1 = "";
		// 初始化Bitmap对象数组
		initBmps();
		// 对齐Paint进行设置
		paint1 = new Paint();
		paint1.setAntiAlias(true);// 打开抗锯齿
		paint1.setTextSize(60);// 字体大小
		paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
		paint1.setTypeface(Typeface.createFromAsset(context.getAssets(), font1));// 这样可以使用asset目录下的字体
		paint1.setColor(Color.RED);
		// 对绘图Paint进行设置
		paint2 = new Paint();
		paint2.setTypeface(Typeface.createFromAsset(context.getAssets(), font1)); // 这样可以使用asset目录下的字体
		paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
		paint2.setColor(Color.RED); // 画笔颜色
		paint2.setTextSize(70); // 字体大小
		paint2.setAntiAlias(true);// 打开抗锯齿
		// 对画笔Paint进行设置
		linePaint1 = new Paint();
		// linePaint1 draws a black 4-pixel line, and linePaint2 the same width at alpha 0, so
		// alternating them makes the line after the text blink.
		linePaint1.setColor(Color.BLACK);
		linePaint1.setStrokeWidth(1 * 4);
		// 对画笔Paint进行设置
		linePaint2 = new Paint();
		linePaint2.setAlpha(0);
		linePaint2.setStrokeWidth(1 * 4);

		// Starts with paint1 and the black line. getPaint and getLinePaint swap these on every
		// call.
		paint = paint1;
		linePaint = linePaint1;
		widthPixels = PixelsUtil.getWidthPixels(context);
		heightPixels = PixelsUtil.getHeightPixels(context);
		px = Dp2pxUtil.dp2px(context, 30);
		// A copy-on-write list, so the encoding loop iterates a snapshot and a change to the list
		// during iteration cannot break it.
		gifFrames = new CopyOnWriteArrayList<>();
	}

	/** 初始化图片数组 */
	public void initBmps() {
		Log.e("test", "initBmps: -------------初始化了啊---------------");
		// Rebuilds the scale matrices and refills all six image lists while holding the view's
		// lock, so a drawing pass never sees a half-filled list. The matrices come first because
		// every init method scales with matrix. Existing lists are cleared and reused, so any
		// reference already taken to one of them sees the new contents. The method runs from the
		// constructor and again on each surfaceCreated.
		synchronized (this) {
			matrix = new Matrix();
			matrix.postScale(0.7f, 0.7f);
			matrixNp = new Matrix();
			matrixNp.postScale(0.5f, 0.5f);
			matrixXx = new Matrix();
			matrixXx.postScale(0.6f, 0.6f);
			// 初始化kpBmps
			if (kpBmps == null) {
				kpBmps = new ArrayList<>();
			} else {
				kpBmps.clear();
			}
			initKpBmps(kpBmps);

			// 初始化qqBmps
			if (qqBmps == null) {
				qqBmps = new ArrayList<>();
			} else {
				qqBmps.clear();
			}
			initQqBmps(qqBmps);

			// 初始化zzBmps
			if (zzBmps == null) {
				zzBmps = new ArrayList<>();
			} else {
				zzBmps.clear();
			}
			initZzBmps(zzBmps);
			// 初始化mjBmps
			if (mjBmps == null) {
				mjBmps = new ArrayList<>();
			} else {
				mjBmps.clear();
			}
			initMjBmps();
			// 初始化xjBmps
			if (xjBmps == null) {
				xjBmps = new ArrayList<>();
			} else {
				xjBmps.clear();
			}
			initXjBmps();
			// 初始化jyBmps
			if (jyBmps == null) {
				jyBmps = new ArrayList<>();
			} else {
				jyBmps.clear();
			}
			initJyBmps(jyBmps);
		}
	}

	private void initXjBmps() {
		try {
			// Decodes each resource, drops the last pixel column and row, and scales the rest by
			// matrix. A 400 x 300 source gives a 399 x 299 region that becomes about 279 x 209.
			// drawKP and gifDrawer4 cycle through these four images for style 17. On an exception,
			// the images added so far stay and the rest are skipped.
			int arrImg[] = { R.drawable.xiaoji1, R.drawable.xiaoji2, R.drawable.xiaoji3, R.drawable.xiaoji4 };
			// 添加一张源资源图片,后面作为绘制的样板
			for (int i = 0; i < arrImg.length; i++) {
				int resId = arrImg[i];
				bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true);
				xjBmps.add(bmp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 初始化圣诞麻将图片数组 */
	private void initMjBmps() {
		// Uses the same cut and 0.7 scale as initXjBmps to fill mjBmps with four images for style
		// 13. getBitmap takes the first of them as the tile that sets the grid size.
		try {
			int arrImg[] = { R.drawable.majiang1, R.drawable.majiang2, R.drawable.majiang3, R.drawable.majiang4 };
			// 添加一张源资源图片,后面作为绘制的样板
			for (int i = 0; i < arrImg.length; i++) {
				int resId = arrImg[i];
				bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true);
				mjBmps.add(bmp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 初始化粽子
	 */
	private void initZzBmps(List<Bitmap> list) {
		// Fills the given list with two scaled images. drawZZ calls it again with its own list
		// whenever that list does not hold exactly two entries.
		try {
			int arrImg[] = { R.drawable.zongzi_0, R.drawable.zongzi_1 };

			// 添加一张源资源图片,后面作为绘制的样板
			for (int i = 0; i < arrImg.length; i++) {
				int resId = arrImg[i];
				bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				list.add(Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化脚印图
	 */
	private void initJyBmps(List<Bitmap> list) {
		// Two scaled images for style 2. drawJy and jyGifDrawer alternate between them by
		// character index.
		try {
			int resIds[] = { R.drawable.jiaoyin_0, R.drawable.jiaoyin_1 };
			// 添加一张源资源图片,后面作为绘制的样板
			for (int i = 0; i < resIds.length; i++) {
				int resId = resIds[i];
				bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				list.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1, matrix,
						true));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even after a failure and appends whatever bitmap was decoded last. After a full
			// run, the list holds the two scaled images plus the unscaled second source. drawJy
			// and jyGifDrawer read only indexes 0 and 1, and doGetJY clears the list whenever it
			// reloads.
			list.add(bitmap);
		}
	}

	/**
	 * 初始化气球图片
	 */
	private void initQqBmps(List<Bitmap> list) {
		// Three scaled images for style 5. drawQQ and gifDrawer4 cycle through them using
		// getCount, which returns 3 for that style. A failure shows a toast as well as printing
		// the trace.
		try {
			int arrImg[] = { R.drawable.qiqiu_0, R.drawable.qiqiu_1, R.drawable.qiqiu_2 };

			// 添加一张源资源图片,后面作为绘制的样板
			for (int i = 0; i < arrImg.length; i++) {
				int resId = arrImg[i];
				bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				list.add(Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true));
			}
		} catch (Exception e) {
			ToastUtils.showLongToast("暂不支持此机型");
			e.printStackTrace();
		}
	}

	/**
	 * 初始化卡片图片
	 */
	private void initKpBmps(List<Bitmap> list) {
		// Four scaled images for style 3, matching the count of 4 that getCount returns for it. A
		// failure shows a toast as well as printing the trace.
		try {
			int arrImg[] = { R.drawable.kapian_0, R.drawable.kapian_1, R.drawable.kapian_2, R.drawable.kapian_3 };

			// 添加一张源资源图片,后面作为绘制的样板
			for (int i = 0; i < arrImg.length; i++) {
				int resId = arrImg[i];
				bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				list.add(Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showLongToast("暂不支持此机型");
		}
	}

	/**
	 * Body of the preview thread. Each pass of the inner loop fetches the next tile, paint and
	 * line paint for the current type, derives itemCount and draws one frame under the view's
	 * lock. It then sleeps 450 ms outside the lock, which gives an export a chance to take it. The
	 * outer loop keeps the thread alive while isRun is false and ends only when surfaceDestroyed
	 * clears isRun2.
	 */
	public void MyRun() {
		Log.e("test", "MyRun: ------------这里开始执行run方法啊----------------！！！！！");
		// Computed once per thread, before any paint is sized. A 1080 x 2340 screen gives min(1.0,
		// 1.219) = 1.0, so its text sizes are the design values.
		ratioWidth = widthPixels / 1080f;
		ratioHeight = heightPixels / 1920f;
		ratio = Math.min(ratioWidth, ratioHeight);
		while (isRun2) {
			while (isRun) {
				synchronized (this) {
					// Each case sets up state in its own order. getPaint reads targetWidth and
					// targetHeigh, so when it runs before getBitmap, as in cases 0 and 1, the text
					// offsets follow the previous tile size. Cases 3, 13 and 17 skip getPaint here
					// because drawKP switches paints per character. Case 6 skips getLinePaint, so
					// its line paint does not alternate.
					switch (MySurfaceView.type) {
					case 0:
						getPaint();
						getLinePaint();
						getBitmap();
						// This continue applies to the inner while loop. With no tile yet, the
						// pass leaves the lock and retries at once, skipping the sleep.
						if (targetBmp == null)
							continue;
						// Tiles per row. With widthPixels 1080, px 90 and a 300-pixel tile, (1080
						// - 90) / 300 = 3, so the fourth character (index 3) starts row two. The
						// draw methods divide by this value, so the tile must be no wider than
						// widthPixels - px.
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 1:
						getPaint();
						getLinePaint();
						getBitmap();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 2:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						// Draws from jyBmps, which doGetJY, called inside getBitmap, refills with
						// its two images in swapped order on alternate passes.
						drawJy(jyBmps);
						break;
					case 3:
						getLinePaint();
						getBitmap();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						drawKP(kpBmps);
						break;
					case 4:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 5:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						drawQQ(qqBmps);
						break;
					case 6:
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 7:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 8:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						// Draws from zzBmps, which doGetZZ swaps between two image pairs on each
						// pass while img is 0 or 1. doGetZZ does not set targetBmp, so itemCount
						// uses the tile that an earlier style left.
						drawZZ(zzBmps);
						break;
					case 9:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 10:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 11:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 12:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 13:
						getLinePaint();
						getBitmap();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						// Styles 13 and 17 reuse drawKP with their own four-image lists, and
						// getCount returns 4 for both.
						drawKP(mjBmps);
						break;
					case 17:
						getLinePaint();
						getBitmap();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						drawKP(xjBmps);
						break;
					case 14:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 15:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 16:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 1001:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 18:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 19:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 20:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 21:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 22:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 23:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					case 24:
					// Styles 24 to 28 share the single-tile path. Their images and text settings
					// differ only inside getBitmap and getPaint.
					case 25:
					case 26:
					case 28:
					case 27:
						getLinePaint();
						getBitmap();
						getPaint();
						if (targetBmp == null)
							continue;
						itemCount = (widthPixels - px) / targetBmp.getWidth();
						draw();
						break;
					default:
						break;
					}
				}
				// Sets the preview speed at about two frames a second, with the paint, line and
				// tile image changing every frame.
				SystemClock.sleep(450);
			}
		}
	}

	/**
	 * Draws one preview frame in which each character's tile cycles through targetBmps by i %
	 * getCount(), and each character switches to the other paint, so neighbouring characters
	 * alternate text size. With itemCount 3, index 4 lands in column 1, row 1, at tileX = srcWidth
	 * + 10 and tileY = srcHeight. The grid size comes from targetBmp, which getBitmap sets to the
	 * first image of this style.
	 */
	private void drawQQ(List<Bitmap> targetBmps) {
		Bitmap targetBmp1 = null;
		synchronized (this) {
			canvas = sfh.lockCanvas();
			lockTag = true;
			if (canvas != null) {
				// 清屏
				canvas.drawColor(getResources().getColor(R.color.edit_text_color));
				// 第一张，第二张，第三张依次循环显示
				if (str1 != null && !str1.equals("")) {
					int srcWidth = targetBmp.getWidth();
					int srcHeight = targetBmp.getHeight();

					char[] chars = str1.toCharArray();
					for (int i = 0; i < chars.length; i++) {
						String character = String.valueOf(chars[i]);
						int tileX = srcWidth * (i % itemCount) + 10;
						int tileY = srcHeight * (i / itemCount);
						int textX = x + srcWidth * (i % itemCount);
						int textY = y + srcHeight * (i / itemCount);

						// 如果targetBmps为null,就重新新建一个
						if (targetBmps == null) {
							// Only the local variable gets the new list. The field it came from
							// keeps its value.
							targetBmps = new ArrayList<>();
							initQqBmps(targetBmps);
						}

						// getCount gives 3 for style 5, matching the three images in qqBmps, so
						// tiles repeat in the order 0, 1, 2.
						targetBmp1 = targetBmps.get(i % getCount());
						canvas.drawBitmap(targetBmp1, tileX, tileY, paint);
						canvas.drawText(character, textX, textY, paint);

						// 切换画笔
						getPaint();
					}
					// Places the line just right of srcWidth * length, for example at x 910 for
					// three 300-pixel tiles. It runs from y 20 to 20 pixels above the tile's
					// bottom. getLinePaint makes it black or transparent on alternate passes.
					canvas.drawLine(srcWidth * chars.length + 10, 20, srcWidth * chars.length + 10, srcHeight - 20,
							linePaint);
				} else if (str1 == null || str1.equals("")) {
					// With no text, the line sits at the left edge and runs from y 20 to y 100.
					canvas.drawLine(10, 20, 10, 100, linePaint);
				}
				if (str1 != null && !str1.equals("")) {
					int length = str1.length();
					// MyRun called getPaint once before this method, and each character called it
					// once more, so n characters make n + 1 switches. For odd n, this extra switch
					// makes n + 2. Either way the total is odd, so each character gets the other
					// paint on the next frame and the text pulses.
					if ((length % 2) != 0) {
						// 如果准备打印的字符串个数不是偶数个的话，就再切换一次画笔
						getPaint();

					}
				}
				sfh.unlockCanvasAndPost(canvas);
				lockTag = false;
			}
		}
	}

	/**
	 * Preview frame for style 8. Tiles alternate between the two entries of targetBmps by
	 * character index, and all text uses the single paint set up by MyRun. x is reset to half the
	 * tile width, so centered text sits mid-tile.
	 */
	private void drawZZ(List<Bitmap> targetBmps) {

		// 绘制粽子
		synchronized (this) {
			canvas = sfh.lockCanvas();
			lockTag = true;
			if (canvas != null) {
				// 清屏
				canvas.drawColor(getResources().getColor(R.color.edit_text_color));

				// Whenever the list does not hold exactly two images, it is cleared and refilled
				// through initZzBmps, so get(0) and get(i % 2) below find entries.
				if (targetBmps.size() != 2) {
					if (targetBmps == null) {
						targetBmps = new ArrayList<>();
					} else {
						targetBmps.clear();
					}
					initZzBmps(targetBmps);
				}

				Bitmap bitmap2 = targetBmps.get(0);
				// A 280-pixel tile gives x 140. Index 1 in column 1 then has tileX 290 and text
				// centred at 430.
				x = Math.round(bitmap2.getWidth() * 0.5f);
				if (str1 != null && !str1.equals("")) {
					int srcWidth = bitmap2.getWidth();
					int srcHeight = bitmap2.getHeight();

					char[] chars = str1.toCharArray();
					for (int i = 0; i < chars.length; i++) {
						String character = String.valueOf(chars[i]);
						int tileX = srcWidth * (i % itemCount) + 10;
						int tileY = srcHeight * (i / itemCount);
						int textX = x + tileX;
						int textY = y + srcHeight * (i / itemCount);
						Log.e("test", "drawZZ: ----size为：" + targetBmps.size());
						canvas.drawBitmap(targetBmps.get(i % 2), tileX, tileY, paint);
						canvas.drawText(character, textX, textY, paint);

					}
					canvas.drawLine(srcWidth * chars.length + 10, 20, srcWidth * chars.length + 10, srcHeight - 20,
							linePaint);
				} else if (str1 == null || str1.equals("")) {
					canvas.drawLine(10, 20, 10, 100, linePaint);
				}
				sfh.unlockCanvasAndPost(canvas);
				lockTag = false;
			}
		}
	}

	// 画脚印
	private void drawJy(List<Bitmap> targetBmps) {
		// Preview frame for style 2, laid out like drawZZ with x at half the tile width. It draws
		// only with a locked canvas and a non-empty list. When the list is shorter than i % 2 + 1,
		// it uses entry 0. Any exception from the drawing is swallowed.
		Bitmap targetBmp1 = null;
		Bitmap targetBmp2 = null;
		synchronized (this) {
			canvas = sfh.lockCanvas();
			lockTag = true;
			if (canvas != null && targetBmps != null && targetBmps.size() > 0) {
				// 清屏
				canvas.drawColor(getResources().getColor(R.color.edit_text_color));
				try {
					targetBmp2 = targetBmps.get(0);
					if (targetBmp2 == null) {
						return;
					}
					x = Math.round(targetBmp2.getWidth() * 0.5f);
					if (str1 != null && !str1.equals("")) {
						int srcWidth = targetBmp2.getWidth();
						int srcHeight = targetBmp2.getHeight();

						char[] chars = str1.toCharArray();
						for (int i = 0; i < chars.length; i++) {
							String character = String.valueOf(chars[i]);
							int tileX = srcWidth * (i % itemCount) + 10;
							int tileY = srcHeight * (i / itemCount);
							int textX = x + tileX;
							int textY = y + srcHeight * (i / itemCount);
							targetBmp1 = targetBmps.size() > (i % 2) ? targetBmps.get(i % 2) : targetBmps.get(0);
							canvas.drawBitmap(targetBmp1, tileX, tileY, paint);
							canvas.drawText(character, textX, textY, paint);

						}
						canvas.drawLine(srcWidth * chars.length + 10, 20, srcWidth * chars.length + 10,
								srcHeight - 20, linePaint);
					} else if (str1 == null || str1.equals("")) {
						canvas.drawLine(10, 20, 10, 100, linePaint);
					}
					sfh.unlockCanvasAndPost(canvas);
					lockTag = false;
				} catch (Exception e) {

				}
			}
		}
	}

	// 画卡片
	private void drawKP(List<Bitmap> targetBmps) {
		// Preview frame for styles 3, 13 and 17. Tiles cycle through the list by i % getCount(),
		// which is 4 for these styles, and the paint switches after every character. The grid size
		// comes from targetBmp, which getBitmap sets to the first image of the style's set.
		Bitmap targetBmp1 = null;
		// 绘制卡片
		synchronized (this) {
			canvas = sfh.lockCanvas();
			lockTag = true;
			if (canvas != null) {
				// 清屏
				canvas.drawColor(getResources().getColor(R.color.edit_text_color));
				// 第一张，第二张，第三张依次循环显示
				if (str1 != null && !str1.equals("")) {
					int srcWidth = targetBmp.getWidth();
					int srcHeight = targetBmp.getHeight();

					char[] chars = str1.toCharArray();
					for (int i = 0; i < chars.length; i++) {
						String character = String.valueOf(chars[i]);
						int tileX = srcWidth * (i % itemCount) + 10;
						int tileY = srcHeight * (i / itemCount);
						int textX = x + srcWidth * (i % itemCount);
						int textY = y + srcHeight * (i / itemCount);
						// 重画卡片
						targetBmp1 = targetBmps.get(i % getCount());

						canvas.drawBitmap(targetBmp1, tileX, tileY, paint);
						canvas.drawText(character, textX, textY, paint);

						// 切换画笔
						getPaint();

					}
					canvas.drawLine(srcWidth * chars.length + 10, 20, srcWidth * chars.length + 10, srcHeight - 20,
							linePaint);
				} else if (str1 == null || str1.equals("")) {
					canvas.drawLine(10, 20, 10, 100, linePaint);
				}
				if (str1 != null && !str1.equals("")) {
					int length = str1.length();
					// MyRun does not call getPaint for these styles, so n characters make n
					// switches, and one more is added when n is even. The total is always odd, so
					// every character changes paint from one frame to the next.
					if ((length % 2) == 0) {
						// 如果准备打印的字符串个数是偶数个的话，就再切换一次画笔
						getPaint();

					}
				}

				sfh.unlockCanvasAndPost(canvas);
				lockTag = false;
			}
		}
	}

	// 用目标图片绘制
	private void draw() {

		// 绘制目标图片位图
		synchronized (this) {
			// Generic preview frame in which every character gets the same tile, targetBmp, and
			// the one paint from MyRun. getPaint places the text by the tile size. For a 300 x 280
			// tile in style 9, x is 150 and y is 168, so index 0 has its text at (160, 168).
			canvas = sfh.lockCanvas();
			lockTag = true;
			// The drawing calls below each check the canvas, so without a canvas the pass only
			// computes positions and posts nothing.
			if (canvas != null) {
				// 清屏
				canvas.drawColor(getResources().getColor(R.color.edit_text_color));
			}
			int srcWidth = targetBmp.getWidth();
			int srcHeight = targetBmp.getHeight();

			if (str1 != null && !str1.equals("")) {
				/** 准备打印的字符数组 */
				char[] chars = str1.toCharArray();
				for (int i = 0; i < chars.length; i++) {
					String character = String.valueOf(chars[i]);
					// 这里加10
					int tileX = srcWidth * (i % itemCount) + 10;
					int tileY = srcHeight * (i / itemCount);
					// 开始画字符串的横坐标
					int textX = x + tileX;
					// 开始画字符串的纵坐标
					int textY = y + srcHeight * (i / itemCount);
					if (canvas != null) {
						canvas.drawBitmap(targetBmp, tileX, tileY, paint);
						canvas.drawText(character, textX, textY, paint);
					}

				}
				if (canvas != null) {
					// Uses targetWidth and targetHeigh, which getBitmap sets from targetBmp at the
					// same time as targetBmp itself.
					canvas.drawLine(targetWidth * chars.length + 10, 20, targetWidth * chars.length + 10,
							targetHeigh - 20, linePaint);
				}
			} else if (str1 == null || str1.equals("")) {
				if (canvas != null)
					canvas.drawLine(10, 20, 10, 100, linePaint);
			}
			if (sfh.getSurface().isValid() && canvas != null) {
				sfh.unlockCanvasAndPost(canvas);
			}
		}
	}

	/**
	 * 根据键盘所输入的字符串的长度绘制出生成GIF动图的bitmap并保存为图片
	 * 
	 * @param type
	 *            样式类型
	 * @param str1
	 *            传入键盘所输入的字符串
	 */
	public synchronized void drawGif(int type, String str1) {
		// Exports the current text as myGif.gif under the external storage root, replacing the
		// previous file. Because the method holds the view's lock, it waits for any preview frame
		// in progress. Clearing isRun keeps MyRun from drawing until the end of the method, where
		// it is set back.
		isRun = false;
		gifFrames.clear();
		drawable = new ColorDrawable(Color.WHITE);
		// Frame count is 3 for style 4, whose doGetNP cycles through three images, and 2 for every
		// other value, including 1001 and types the switch does not list.
		int length = 2;
		int index = 0;

		if (type != 1001) {
			switch (type) {
			case 0:
				length = 2;
				break;
			case 1:
				length = 2;
				break;
			case 2:
				length = 2;
				break;
			case 3:
				length = 2;
				break;
			case 4:
				length = 3;
				break;
			case 5:
				length = 2;
				break;
			case 6:
				length = 2;
				break;
			case 7:
				length = 2;
				break;
			case 8:
				length = 2;
				break;
			case 9:
				length = 2;
				break;
			case 10:
				length = 2;
				break;
			case 11:
				length = 2;
				break;
			case 12:
				length = 2;
				break;
			case 13:
				length = 2;
				break;
			case 14:
				length = 2;
				break;
			case 15:
				length = 2;
				break;
			case 16:
				length = 2;
				break;
			case 17:
				length = 2;
				break;
			case 18:
				length = 2;
				break;
			case 19:
				length = 2;
				break;
			case 20:
				length = 2;
				break;
			case 21:
				length = 2;
				break;
			case 22:
				length = 2;
				break;
			case 23:
				length = 2;
				break;
			case 24:
				length = 2;
				break;
			default:
				break;
			}
		}

		// Each pass renders one frame. The drawers advance img and switch paint as they go, so
		// pass 0 and pass 1 differ in tile image and text size. Afterwards, the preview carries on
		// from the state the passes left behind.
		while (index < length) {
			if (type != 1001) {
				switch (type) {
				case 0:
					gifDrawer2(str1);
					break;
				case 1:
					gifDrawer2(str1);
					break;
				case 2:
					jyGifDrawer(str1);
					break;
				case 3:
					gifDrawer4(str1, kpBmps);
					break;
				case 4:
					gifDrawer2(str1);
					break;
				case 5:
					gifDrawer4(str1, qqBmps);
					break;
				case 6:
					gifDrawer2(str1);
					break;
				case 7:
					gifDrawer2(str1);
					break;
				case 8:
					zzGifDrawer(str1);
					break;
				case 9:
					gifDrawer2(str1);
					break;
				case 10:
					gifDrawer2(str1);
					break;
				case 11:
					gifDrawer2(str1);
					break;
				case 12:
					gifDrawer2(str1);
					break;
				case 13:
					gifDrawer4(str1, mjBmps);
					break;
				case 17:
					gifDrawer4(str1, xjBmps);
					break;
				case 14:
					gifDrawer2(str1);
					break;
				case 15:
					gifDrawer2(str1);
					break;
				case 16:
					gifDrawer2(str1);
					break;
				case 18:
					gifDrawer2(str1);
					break;
				case 19:
					gifDrawer2(str1);
					break;
				case 20:
					gifDrawer2(str1);
					break;
				case 21:
					gifDrawer2(str1);
					break;
				case 22:
					gifDrawer2(str1);
					break;
				case 23:
					gifDrawer2(str1);
					break;
				case 24:
					gifDrawer2(str1);
					break;
				default:
					break;
				}
			} else {
				// Style 1001 always uses the single-tile drawer.
				gifDrawer2(str1);
			}

			// 获取手机存储根目录
			root = Environment.getExternalStorageDirectory().toString();
			// 生成图片目录
			File dir2 = new File(root + "/Pics/");
			if (!dir2.exists())
				dir2.mkdirs();
			String picName = "pic" + index;
			file = new File(dir2, picName + ".jpg");
			if (file.exists())
				file.delete();
			// 向sdcard中写入当前赋值后的图片
			if (bitmap1 != null) {
				// Frames go to pic0.jpg, pic1.jpg and so on in a Pics folder, replacing earlier
				// files. Each drawer that gets past its checks creates a new bitmap1, so the
				// collected frames are distinct bitmaps.
				gifFrames.add(bitmap1);
				savePic(bitmap1, file.getAbsolutePath());
			}
			index++;
		}

		try {
			// The GIF goes to Gifs/myGif.gif under the same root, with frames added in gifFrames
			// order. Only FileNotFoundException is caught; it is printed and no GIF is written.
			File dir = new File(root + "/Gifs/");
			if (!dir.exists())
				dir.mkdirs();
			File file1 = new File(dir, "myGif" + ".gif");
			FileOutputStream fileOutputStream = new FileOutputStream(file1);
			AnimatedGifMaker gifMaker = new AnimatedGifMaker();
			gifMaker.start(fileOutputStream);
			gifMaker.setFrameRate(2);
			// 0:表示gif的无限循环播放,其他值表示播放几次
			gifMaker.setRepeat(0);
			gifMaker.setTransparent(new Color());
			for (Bitmap b : gifFrames) {
				gifMaker.addFrame(b);
			}
			gifMaker.finish();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Restores the preview loop even when creating the GIF file failed.
		isRun = true;
	}

	/**
	 * Renders and saves frames the same way as drawGif, with styles 24 to 28 all routed to
	 * gifDrawer2. Each GIF gets the current time in milliseconds in its name, so exports
	 * accumulate instead of replacing each other. After writing, the file is registered with the
	 * media store, and its absolute path is returned. The result is null when an exception was
	 * raised before the path was set.
	 */
	public synchronized String drawGif1(final Context context, int type, String str1) {
		isRun = false;
		gifFrames.clear();
		drawable = new ColorDrawable(Color.WHITE);
		int length = 2;
		int index = 0;

		if (type != 1001) {
			switch (type) {
			case 0:
				length = 2;
				break;
			case 1:
				length = 2;
				break;
			case 2:
				length = 2;
				break;
			case 3:
				length = 2;
				break;
			case 4:
				length = 3;
				break;
			case 5:
				length = 2;
				break;
			case 6:
				length = 2;
				break;
			case 7:
				length = 2;
				break;
			case 8:
				length = 2;
				break;
			case 9:
				length = 2;
				break;
			case 10:
				length = 2;
				break;
			case 11:
				length = 2;
				break;
			case 12:
				length = 2;
				break;
			case 13:
				length = 2;
				break;
			case 14:
				length = 2;
				break;
			case 15:
				length = 2;
				break;
			case 16:
				length = 2;
				break;
			case 17:
				length = 2;
				break;
			case 18:
				length = 2;
				break;
			case 19:
				length = 2;
				break;
			case 20:
				length = 2;
				break;
			case 21:
				length = 2;
				break;
			case 22:
				length = 2;
				break;
			case 23:
				length = 2;
				break;
			case 24:
				length = 2;
				break;
			case 25:
				length = 2;
				break;
			case 26:
				length = 2;
				break;
			case 27:
				length = 2;
				break;
			case 28:
				length = 2;
				break;
			default:
				break;
			}
		}

		while (index < length) {
			if (type != 1001) {
				switch (type) {
				case 0:
					gifDrawer2(str1);
					break;
				case 1:
					gifDrawer2(str1);
					break;
				case 2:
					jyGifDrawer(str1);
					break;
				case 3:
					gifDrawer4(str1, kpBmps);
					break;
				case 4:
					gifDrawer2(str1);
					break;
				case 5:
					gifDrawer4(str1, qqBmps);
					break;
				case 6:
					gifDrawer2(str1);
					break;
				case 7:
					gifDrawer2(str1);
					break;
				case 8:
					zzGifDrawer(str1);
					break;
				case 9:
					gifDrawer2(str1);
					break;
				case 10:
					gifDrawer2(str1);
					break;
				case 11:
					gifDrawer2(str1);
					break;
				case 12:
					gifDrawer2(str1);
					break;
				case 13:
					gifDrawer4(str1, mjBmps);
					break;
				case 17:
					gifDrawer4(str1, xjBmps);
					break;
				case 14:
					gifDrawer2(str1);
					break;
				case 15:
					gifDrawer2(str1);
					break;
				case 16:
					gifDrawer2(str1);
					break;
				case 18:
					gifDrawer2(str1);
					break;
				case 19:
					gifDrawer2(str1);
					break;
				case 20:
					gifDrawer2(str1);
					break;
				case 21:
					gifDrawer2(str1);
					break;
				case 22:
					gifDrawer2(str1);
					break;
				case 23:
					gifDrawer2(str1);
					break;
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
					gifDrawer2(str1);
					break;
				default:
					break;
				}
			} else {
				gifDrawer2(str1);
			}

			// 获取手机存储根目录
			root = Environment.getExternalStorageDirectory().toString();
			// 生成图片目录
			File dir2 = new File(root + "/Pics/");
			if (!dir2.exists())
				dir2.mkdirs();
			String picName = "pic" + index;
			file = new File(dir2, picName + ".jpg");
			if (file.exists())
				file.delete();
			// 向sdcard中写入当前赋值后的图片
			if (bitmap1 != null) {
				gifFrames.add(bitmap1);
				savePic(bitmap1, file.getAbsolutePath());
			}
			index++;
		}

		String imagePath = null;
		try {
			File dir = new File(root + "/Gifs/");
			if (!dir.exists())
				dir.mkdirs();
			String picName = "myGif" + System.currentTimeMillis() + ".gif";
			File file1 = new File(dir, picName);
			FileOutputStream fileOutputStream = new FileOutputStream(file1);
			AnimatedGifMaker gifMaker = new AnimatedGifMaker();
			gifMaker.start(fileOutputStream);
			gifMaker.setFrameRate(2);
			// 0:表示gif的无限循环播放,其他值表示播放几次
			gifMaker.setRepeat(0);
			gifMaker.setTransparent(new Color());
			for (Bitmap b : gifFrames) {
				gifMaker.addFrame(b);
			}
			Log.e("测试一下", "生成了新的GIF图片，图片路径为:" + file1.getPath());
			gifMaker.finish();
			imagePath = file1.getAbsolutePath();
			// 通知更新相册
			Bitmap bit = BitmapFactory.decodeFile(imagePath);
			// The file is decoded only to check that it reads back as an image, and the bitmap is
			// recycled at once. Only then is the file inserted into MediaStore under picName and a
			// scan requested.
			if (bit != null) {
				bit.recycle();
				MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, picName, null);
				// From KITKAT on, the file itself is scanned and the resulting URI is broadcast.
				// Earlier versions get an ACTION_MEDIA_MOUNTED broadcast for the Gifs folder
				// instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					MediaScannerConnection.scanFile(context, new String[] { imagePath }, null,
							new MediaScannerConnection.OnScanCompletedListener() {
						public void onScanCompleted(String path, Uri uri) {
							Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							mediaScanIntent.setData(uri);
							context.sendBroadcast(mediaScanIntent);
						}
					});
				} else {
					String relationDir = file1.getParent();
					File file2 = new File(relationDir);
					context.sendBroadcast(
							new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file2.getAbsoluteFile())));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after a failure too, because every exception in the GIF step is caught.
		isRun = true;
		return imagePath;
	}

	/**
	 * 绘制粽子GIF帧
	 */
	private void zzGifDrawer(String str1) {
		// Renders one GIF frame for style 8 into a new bitmap1, laid out in rows of four tiles
		// whatever the screen width the preview uses. getBitmap runs doGetZZ first, so consecutive
		// frames use alternate image pairs while img is 0 or 1. The frame size comes from the
		// parameter but the characters come from the static str1, so both must hold the same text,
		// and the parameter must be non-null.
		paint = getPaint();
		getBitmap();
		List<Bitmap> targetBmps = zzBmps;
		Bitmap srcBmp = targetBmps.get(0);
		int srcWidth = srcBmp.getWidth();
		int srcHeight = srcBmp.getHeight();
		int bmpWidth = 0;
		int bmpHeight = 0;
		// For more than 4 characters, the frame is 4 tiles wide plus the 10-pixel margin, with rows
		// rounded up. For example, 6 characters with 200x150 tiles give 810 x (150 * 2) = 810x300.
		// For 4 or fewer characters, the frame is one row: srcWidth * length + 10.
		if (str1.length() > 4) {

			bmpWidth = srcWidth * 4 + 10;
			if ((str1.length() % 4) == 0) {
				bmpHeight = srcHeight * (str1.length() / 4);
			} else {
				bmpHeight = srcHeight * (str1.length() / 4 + 1);
			}
		} else {
			bmpWidth = srcWidth * (str1.length()) + 10;
			bmpHeight = srcHeight;
		}

		// 每张缩略图都是生成或获取相同的大小
		bitmap1 = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
		// canvas1 draws only into bitmap1. Nothing drawn through it reaches the surface.
		canvas1 = new Canvas(bitmap1);
		// 将设置好的底板绘制到Canvas上
		drawable.draw(canvas1);
		if (canvas != null)
			canvas.drawColor(getResources().getColor(R.color.edit_text_color));
		if (MySurfaceView.str1 != null && !MySurfaceView.str1.equals("")) {
			char[] chars = MySurfaceView.str1.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				String character = String.valueOf(chars[i]);
				// Uses a fixed four columns: index 5 goes to column 1, row 1, so with 200 x 150
				// tiles tileX is 210 and tileY is 150. textX uses x as drawZZ last set it, because
				// getPaint leaves x unchanged for style 8.
				int tileX = srcWidth * (i % 4) + 10;
				int tileY = srcHeight * (i / 4);
				int textX = x + tileX;
				int textY = y + srcHeight * (i / 4);

				Bitmap bitmap2 = zzBmps.get(i % 2);
				canvas1.drawBitmap(bitmap2, tileX, tileY, paint);
				canvas1.drawText(character, textX, textY, paint);
			}
		}
	}

	/**
	 * 绘制脚印GIF帧
	 */
	private void jyGifDrawer(String str1) {
		// Style 2 counterpart of zzGifDrawer. It uses the same four-column frame with tiles from
		// jyBmps alternated by index. getBitmap's doGetJY swaps the order of the pair between
		// frames while img is 0 or 1. getPaint sets x to half of targetWidth for this style.
		paint = getPaint();
		getBitmap();
		List<Bitmap> targetBmps = jyBmps;
		Bitmap srcBmp = targetBmps.get(0);
		int srcWidth = srcBmp.getWidth();
		int srcHeight = srcBmp.getHeight();
		int bmpWidth = 0;
		int bmpHeight = 0;
		if (str1.length() > 4) {

			bmpWidth = srcWidth * 4 + 10;
			if ((str1.length() % 4) == 0) {
				bmpHeight = srcHeight * (str1.length() / 4);
			} else {
				bmpHeight = srcHeight * (str1.length() / 4 + 1);
			}
		} else {
			bmpWidth = srcWidth * (str1.length()) + 10;
			bmpHeight = srcHeight;
		}

		// 每张缩略图都是生成或获取相同的大小
		bitmap1 = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
		canvas1 = new Canvas(bitmap1);
		// 将设置好的底板绘制到Canvas上
		drawable.draw(canvas1);
		if (canvas != null)
			canvas.drawColor(getResources().getColor(R.color.edit_text_color));
		if (MySurfaceView.str1 != null && !MySurfaceView.str1.equals("")) {
			char[] chars = MySurfaceView.str1.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				String character = String.valueOf(chars[i]);
				int tileX = srcWidth * (i % 4) + 10;
				int tileY = srcHeight * (i / 4);
				int textX = x + tileX;
				int textY = y + srcHeight * (i / 4);

				Bitmap bitmap2 = jyBmps.get(i % 2);
				canvas1.drawBitmap(bitmap2, tileX, tileY, paint);
				canvas1.drawText(character, textX, textY, paint);
			}
		}
	}

	/**
	 * 用多张图片循环绘制GIF帧
	 */
	private void gifDrawer4(String str1, List<Bitmap> targetBmps) {
		// Renders one GIF frame for styles 3, 5, 13 and 17 in four columns, with tiles cycling
		// through targetBmps by i % getCount() and the paint switching before every character. The
		// frame size comes from targetBmp as getBitmap sets it. The list must hold at least
		// getCount() images.
		paint = getPaint();
		getBitmap();
		int srcWidth = targetBmp.getWidth();
		int srcHeight = targetBmp.getHeight();
		int bmpWidth = 0;
		int bmpHeight = 0;
		if (str1.length() > 4) {

			bmpWidth = srcWidth * 4 + 10;
			if ((str1.length() % 4) == 0) {
				bmpHeight = srcHeight * (str1.length() / 4);
			} else {
				bmpHeight = srcHeight * (str1.length() / 4 + 1);
			}
		} else {
			// 打印文字的宽度应该是当前绘制的图片宽度 + 10
			bmpWidth = srcWidth * (str1.length()) + 10;
			bmpHeight = srcHeight;
		}
		// 每张缩略图都是生成或获取相同的大小
		bitmap1 = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
		canvas1 = new Canvas(bitmap1);
		// 将设置好的底板绘制到Canvas上
		drawable.draw(canvas1);
		if (canvas != null)
			canvas.drawColor(getResources().getColor(R.color.edit_text_color));
		// 第一张，第二张，第三张依次循环显示
		if (MySurfaceView.str1 != null && !MySurfaceView.str1.equals("")) {
			char[] chars = MySurfaceView.str1.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				String character = String.valueOf(chars[i]);
				// The 10-pixel margin is added when the bitmap is drawn, so textX here has no
				// margin.
				int tileX = srcWidth * (i % 4);
				int tileY = srcHeight * (i / 4);
				int textX = x + srcWidth * (i % 4);
				int textY = y + srcHeight * (i / 4);

				Bitmap bitmap2 = targetBmps.get(i % getCount());
				// Switches paint for every character. With the call at the top of the method, n
				// characters make n + 1 switches.
				paint = getPaint();
				canvas1.drawBitmap(bitmap2, tileX + 10, tileY, paint);

				canvas1.drawText(character, textX, textY, paint);

			}
		}

		// For odd n this extra switch makes n + 2, so the total per frame is always odd and the
		// next frame starts each character on the other paint. For example, 3 characters give 5
		// switches.
		if ((str1.length() % 2) != 0) {
			// 如果准备打印的字符串个数不是偶数个的话，就再切换一次画笔
			paint = getPaint();
		}
	}

	/**
	 * Renders one GIF frame that repeats the single tile targetBmp under every character, for the
	 * generic styles and 1001. It returns before creating a frame when getBitmap left targetBmp
	 * null, and drawGif then uses the previous bitmap1 again. With 6 characters and a 250 x 200
	 * tile, the frame is 4 * 250 + 10 = 1010 wide and two rows, or 400, high.
	 */
	private void gifDrawer2(String str1) {
		paint = getPaint();
		getBitmap();
		if (targetBmp == null)
			return;
		int srcWidth = targetBmp.getWidth();
		int srcHeight = targetBmp.getHeight();
		int bmpWidth = 0;
		int bmpHeight = 0;
		if (str1.length() > 4) {

			bmpWidth = srcWidth * 4 + 10;
			if ((str1.length() % 4) == 0) {
				bmpHeight = srcHeight * (str1.length() / 4);
			} else {
				bmpHeight = srcHeight * (str1.length() / 4 + 1);
			}
		} else {
			// 打印文字的宽度应该是当前绘制的图片宽度 + 10
			bmpWidth = srcWidth * (str1.length()) + 10;
			bmpHeight = srcHeight;
		}

		// 每张缩略图都是生成或获取相同的大小
		bitmap1 = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
		canvas1 = new Canvas(bitmap1);
		// 将设置好的底板绘制到Canvas上
		drawable.draw(canvas1);

		// 如果当前的canvas为空
		boolean locked = false;
		// locked records whether this call took the surface canvas itself, so only a canvas taken
		// here is posted here.
		if (canvas == null) {
			canvas = sfh.lockCanvas();
			locked = true;
		}
		// 如果当前的canvas不为空
		if (canvas != null) {
			// 为画布设置背景色
			canvas.drawColor(getResources().getColor(R.color.edit_text_color));
			if (locked)
				sfh.unlockCanvasAndPost(canvas);
		}
		if (MySurfaceView.str1 != null && !MySurfaceView.str1.equals("")) {
			char[] chars = MySurfaceView.str1.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				String character = String.valueOf(chars[i]);
				int tileX = srcWidth * (i % 4) + 10;
				int tileY = srcHeight * (i / 4);
				// 打印文字的x坐标为图片坐标加上x
				int textX = x + tileX;
				int textY = y + srcHeight * (i / 4);

				canvas1.drawBitmap(targetBmp, tileX, tileY, paint);
				canvas1.drawText(character, textX, textY, paint);
			}
		}
	}

	/**
	 * 保存图片(带路径的)
	 * 
	 * @param bm
	 *            需要保存的图片
	 * @param filePath
	 *            文件路径
	 */
	private static void savePic(Bitmap bm, String filePath) {

		try {
			// Failures are printed but not reported, so the export goes on to the next frame, and
			// the frame is still added to the GIF.
			FileOutputStream fos = new FileOutputStream(filePath);

			// 以JPEG格式、质量90压缩
			bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Size changes are ignored, because the layout is based on the screen size read in the
	 * constructor.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * The thread started here runs MyRun, so all preview drawing happens off the UI thread.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.e("test", "surfaceCreated: -------------surface创建啦！！！！--------------");
		// Image lists are rebuilt on every surface creation. The flags are set before the thread
		// starts, so that it does not see those that surfaceDestroyed cleared.
		initBmps();
		runable = new Runnable() {
			@Override
			public void run() {
				MyRun();
			}
		};

		isRun2 = true;
		isRun = true;
		thread = new Thread(runable);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// 加锁,保持线程同步
		synchronized (this) {
			// Clearing both flags under the view's lock means they change between drawing passes.
			// MyRun then leaves both loops after its current sleep. thread must already have been
			// started by surfaceCreated when this runs.
			isRun = false;
			isRun2 = false;
		}
		// The surface goes once this returns: wait for the preview thread to end first, so that
		// none is left running beside the one that the next surfaceCreated starts.
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/***
	 * 获取目标图片
	 * 
	 * @return Bitmap
	 */
	public Bitmap getBitmap() {
		// Loads the tile for the current type into targetBmp and records its size in targetWidth
		// and targetHeigh, which getPaint uses to place text. Most styles go through doGet or
		// doGetMM, which alternate between a pair of images on each call. Styles 3 and 5 always
		// decode their first image, 13 and 17 take the first preloaded image, and 2 and 8 refresh
		// their image lists instead. On an exception, targetBmp keeps its previous value, which is
		// what gets returned.
		try {
			if (type != 1001) {
				switch (type) {
				case 0:
					doGet(R.drawable.houa_0, R.drawable.houa_1);
					break;
				case 1:
					doGet(R.drawable.houb_0, R.drawable.houb_1);
					break;
				case 2:
					doGetJY();
					break;
				case 3:
					bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.kapian_0);
					// 图片的高度
					itemHeigh = bitmap.getHeight();

					// 图片的宽度
					itemWidth = bitmap.getWidth();
					targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true);
					targetWidth = targetBmp.getWidth();
					targetHeigh = targetBmp.getHeight();
					break;
				case 4:
					doGetNP();
					break;
				case 5:
					bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qiqiu_0);
					// 图片的高度
					itemHeigh = bitmap.getHeight();

					// 图片的宽度
					itemWidth = bitmap.getWidth();
					targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true);
					targetWidth = targetBmp.getWidth();
					targetHeigh = targetBmp.getHeight();
					break;
				case 6:
					doGetTT();
					break;
				case 7:
					// doGetZZ acts only when img is 0 or 1, and doGetXX has just stored a resource
					// id there.
					doGetXX();
					doGetZZ();
					break;
				case 8:
					doGetZZ();
					break;
				case 9:
					doGet(R.drawable.baozhayun1, R.drawable.baozhayun2);
					break;
				case 10:
					doGet(R.drawable.xiaolaoshu1, R.drawable.xiaolaoshu2);
					break;
				case 11:
					doGet(R.drawable.fensexq1, R.drawable.fensexq2);
					break;
				case 12:
					doGet(R.drawable.langman1, R.drawable.langman2);
					break;
				case 13:
					// 字符串的宽度和目标图片的一样宽
					if (mjBmps.size() > 0) {
						// When mjBmps is empty, targetBmp and its size keep their previous values.
						targetBmp = mjBmps.get(0);
						targetWidth = targetBmp.getWidth();
						targetHeigh = targetBmp.getHeight();
					}
					break;
				case 14:
					doGetMM(R.drawable.miaomiao1, R.drawable.miaomiao2);
					break;
				case 15:
					doGetMM(R.drawable.star1, R.drawable.star2);
					break;
				case 16:
					doGet(R.drawable.taiyanghua1, R.drawable.taiyanghua2);
					break;
				case 17:
					targetBmp = xjBmps.get(0);
					targetWidth = targetBmp.getWidth();
					targetHeigh = targetBmp.getHeight();
					break;
				case 18:
					doGet(R.drawable.xueren1, R.drawable.xueren2);
					break;
				case 19:
					doGetMM(R.drawable.zhongguoxin1, R.drawable.zhongguoxin2);
					break;
				case 20:
					doGetMM(R.drawable.bear01, R.drawable.bear02);
					break;
				case 21:
					doGetMM(R.drawable.cat01, R.drawable.cat02);
					break;
				case 22:
					doGetMM(R.drawable.pangxie01, R.drawable.pangxie02);
					break;
				case 23:
					doGetMM(R.drawable.earth01, R.drawable.earth02);
					break;
				case 24:
					doGetMM(R.drawable.heart01, R.drawable.heart02);
					break;
				case 25:
					doGetMM(R.drawable.wangyibo01, R.drawable.wangyibo02);
					break;
				case 26:
					doGet(R.drawable.heye01, R.drawable.heye02);
					break;
				case 27:
					doGet(R.drawable.honbao01, R.drawable.honbao02);
					break;
				case 28:
					doGet(R.drawable.honpg01, R.drawable.honpg02);
					break;
				default:
					break;
				}
			} else {
				// For style 1001, starFontName is checked with contains against a fixed sequence
				// of names. The first match sets the text color and the tile pair, so a value
				// containing two of the names gets the earlier one. With no match, the text is
				// black and a single image serves as both frames.
				if (starFontName.contains("赵丽颖")) {
					textColor = Color.WHITE;
					doGet(R.drawable.yingbao01, R.drawable.yingbao02);
				} else if (starFontName.contains("易烊千玺")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.yiynagqianxi01, R.drawable.yiyangqianxi02);
				} else if (starFontName.contains("鹿晗")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.luhan01, R.drawable.luhan02);
				} else if (starFontName.contains("张杰")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.zhangjie02, R.drawable.zhangjie01);
				} else if (starFontName.contains("谢娜")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.xiena02, R.drawable.xiena01);
				} else if (starFontName.contains("井柏然")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.jingboran01, R.drawable.jingboran02);
				} else if (starFontName.contains("王源")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.wangyuan01, R.drawable.wangyuan02);
				} else if (starFontName.contains("王俊凯")) {
					textColor = getResources().getColor(R.color.white);
					doGet(R.drawable.wangjunkai01, R.drawable.wangjunkai02);
				} else if (starFontName.contains("许嵩")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.xusong, R.drawable.xusong02);
				} else if (starFontName.contains("王一博")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.wangyibo01, R.drawable.wangyibo02);
				} else if (starFontName.contains("张艺兴")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.zhangyixing01, R.drawable.zhangyixing02);
				} else if (starFontName.contains("王嘉尔")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.wangjiaer01, R.drawable.wangjiaer02);
				} else if (starFontName.contains("吴亦凡")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.wuyifan01, R.drawable.wuyifan02);
				} else if (starFontName.contains("杨超越")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.yangchaoyue01, R.drawable.yangchaoyue02);
				} else if (starFontName.contains("蔡徐坤")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.caixukun01, R.drawable.caixukun02);
				} else if (starFontName.contains("迪丽热巴")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.dilireba01, R.drawable.dilireba02);
				} else if (starFontName.contains("宋茜")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.sonxi01, R.drawable.sonxi02);
				} else if (starFontName.contains("邓伦")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.denglun01, R.drawable.denglun02);
				} else if (starFontName.contains("王一博")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.wangyibo01, R.drawable.wangyibo02);
				} else if (starFontName.contains("肖战")) {
					textColor = getResources().getColor(R.color.yiyangqianxi_text_color);
					doGet(R.drawable.xiaozhan01, R.drawable.xiaozhan02);
				} else {
					textColor = getResources().getColor(R.color.black);
					doGetMM(R.drawable.mingxing, R.drawable.mingxing);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return targetBmp;
	}

	/**
	 * Uses the same two-image alternation as doGet but scales by matrixNp (0.5). When both ids are
	 * equal, as for the fallback of style 1001, the first branch runs every time and stores the
	 * same id, so the tile never changes.
	 */
	private void doGetMM(int source1, int source2) {
		try {
			if (img == source1 || img == 0) {
				img = source1;
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrixNp, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = source2;
			} else if (img == source2) {
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrixNp, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = source1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void doGetZZ() {
		try {
			// Uses img as a 0/1 toggle: 0 loads the first pair into zzBmps and stores 1, and 1
			// loads the second pair and stores 0. Any other value, such as a resource id left by
			// another style, leaves zzBmps as it is. targetBmp is not touched here.
			if (img == 0) {
				// 添加一张源资源图片,后面作为绘制的样板
				int[] resId = new int[2];
				resId[0] = R.drawable.zongzi_0;
				resId[1] = R.drawable.zongzi_1;
				zzBmps.clear();
				for (int i = 0; i < resId.length; i++) {
					bitmap = BitmapFactory.decodeResource(getResources(), resId[i]);
					// 图片的高度
					itemHeigh = bitmap.getHeight();

					// 图片的宽度
					itemWidth = bitmap.getWidth();
					zzBmps.add(Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true));
				}
				img = 1;
			} else if (img == 1) {
				// 添加一张源资源图片,后面作为绘制的样板
				int[] resId = new int[2];
				resId[0] = R.drawable.zongzi_2;
				resId[1] = R.drawable.zongzi_3;
				zzBmps.clear();
				for (int i = 0; i < resId.length; i++) {
					bitmap = BitmapFactory.decodeResource(getResources(), resId[i]);
					// 图片的高度
					itemHeigh = bitmap.getHeight();

					// 图片的宽度
					itemWidth = bitmap.getWidth();
					zzBmps.add(Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true));
				}
				img = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取脚印图片
	 */
	private void doGetJY() {
		try {
			// Uses the same 0/1 toggle as doGetZZ, refilling jyBmps with the same two images in
			// opposite order on each call, so the image at index 0 alternates between frames. Any
			// other img value leaves the list unchanged.
			if (img == 0) {
				int[] resId = new int[2];
				resId[0] = R.drawable.jiaoyin_0;
				resId[1] = R.drawable.jiaoyin_1;
				jyBmps.clear();
				// 添加一张源资源图片,后面作为绘制的样板
				for (int i = 0; i < resId.length; i++) {
					bitmap = BitmapFactory.decodeResource(getResources(), resId[i]);
					// 图片的高度
					itemHeigh = bitmap.getHeight();

					// 图片的宽度
					itemWidth = bitmap.getWidth();
					// 保存到脚印数组中
					jyBmps.add(Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true));
				}
				img = 1;
			} else if (img == 1) {
				int[] resId = new int[2];
				resId[0] = R.drawable.jiaoyin_1;
				resId[1] = R.drawable.jiaoyin_0;
				jyBmps.clear();
				// 添加一张源资源图片,后面作为绘制的样板
				for (int i = 0; i < resId.length; i++) {
					bitmap = BitmapFactory.decodeResource(getResources(), resId[i]);
					// 图片的高度
					itemHeigh = bitmap.getHeight();
					// 图片的宽度
					itemWidth = bitmap.getWidth();
					// 保存到脚印数组中
					jyBmps.add(Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true));
				}
				img = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/***
	 * 获取小熊的bitmap
	 */
	private void doGetXX() {
		// Two-image alternation for style 7 at scale 0.6. An img of 0 also starts the cycle at the
		// first image, and any value outside the pair and 0 leaves targetBmp unchanged.
		try {
			if (img == R.drawable.xiaoxiong_0 || img == 0) {
				img = R.drawable.xiaoxiong_0;
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();
				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrixXx, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = R.drawable.xiaoxiong_1;
			} else if (img == R.drawable.xiaoxiong_1) {
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();
				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrixXx, true);
				Log.e("test", "图片宽度" + bitmap.getWidth() + "/生成图片宽度" + itemWidth);
				Log.e("test", "图片高度" + bitmap.getHeight() + "/生成图片高度" + itemHeigh);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = R.drawable.xiaoxiong_0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 获取奶瓶的bitmap
	 */
	private void doGetNP() {
		// Three-image cycle for style 4 at scale 0.5: first, second, third, then back to the
		// first, with 0 starting at the first. drawGif exports three frames for this style, one
		// for each image.
		try {
			if (img == R.drawable.naiping_0 || img == 0) {
				img = R.drawable.naiping_0;
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrixNp, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = R.drawable.naiping_1;
			} else if (img == R.drawable.naiping_1) {
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrixNp, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = R.drawable.naiping_2;
			} else if (img == R.drawable.naiping_2) {
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrixNp, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = R.drawable.naiping_0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 获取兔兔的bitmap
	 */
	private void doGetTT() {
		// Two-image alternation for style 6 at scale 0.6. Any img value outside this pair and 0
		// leaves targetBmp unchanged.
		try {
			if (img == R.drawable.tutu_0 || img == 0) {
				img = R.drawable.tutu_0;
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrixXx, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = R.drawable.tutu_1;
			} else if (img == R.drawable.tutu_1) {
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();
				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrixXx, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = R.drawable.tutu_0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取变化后的图片
	 */
	private void doGet(int source1, int source2) {
		try {
			// img holds the resource id drawn last time, and 0 means nothing has been drawn yet.
			// Each call draws one of the pair and stores the other, so successive calls alternate
			// frames: source1, source2, source1 and so on. img is static and shared with every other
			// doGet* method. If it holds an id from another pair, neither branch runs and
			// targetBmp keeps its previous image.
			if (img == source1 || img == 0) {
				img = source1;
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				// Cut and scaled in the same way as the image lists: the last pixel column and row
				// are dropped and the rest is scaled by 0.7.
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = source2;
			} else if (img == source2) {
				bitmap = BitmapFactory.decodeResource(getResources(), img);
				// 图片的高度
				itemHeigh = bitmap.getHeight();

				// 图片的宽度
				itemWidth = bitmap.getWidth();
				targetBmp = Bitmap.createBitmap(bitmap, 0, 0, itemWidth - 1, itemHeigh - 1, matrix, true);
				targetWidth = targetBmp.getWidth();
				targetHeigh = targetBmp.getHeight();
				img = source1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 把画笔改为卡片的一些特殊效果
	 */

	public void resetKpPaint() {
		// 字符串的宽度和目标图片的一样宽
		targetBmp = kpBmps.get(0);
		// Points targetBmp and its size at the first image of the style 3 set, then switches paint
		// once, which also applies getPaint's settings for the current type. kpBmps must not be
		// empty.
		targetWidth = targetBmp.getWidth();
		targetHeigh = targetBmp.getHeight();
		paint = getPaint();
	}

	/**
	 * 把画笔改为圣诞麻将的一些特殊效果
	 */

	public void resetMjPaint() {
		// 字符串的宽度和目标图片的一样宽
		targetBmp = mjBmps.get(0);
		// Sets the style 13 layout directly, without switching paint. The text offsets are 55% of
		// the width and 70% of the height, and both paints are green with sizes 52 and 56 times
		// ratio, the same values getPaint uses for type 13. Before MyRun has computed ratio, these
		// sizes are 0.
		targetWidth = targetBmp.getWidth();
		// 字符串的y坐标位置应该较高
		targetHeigh = targetBmp.getHeight();
		y = Math.round(targetHeigh * 0.70f);
		x = Math.round(targetWidth * 0.55f);

		paint1.setTextSize(Math.round(ratio * 52));
		paint1.setColor(getResources().getColor(R.color.majiangTextGreen));
		paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
		paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
		paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
		paint2.setTextSize(Math.round(ratio * 56));
		paint2.setColor(getResources().getColor(R.color.majiangTextGreen)); // 画笔颜色

		paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
	}

	/**
	 * 把画笔改为小鸡的一些特殊效果
	 */

	public void resetXjPaint() {
		// 字符串的宽度和目标图片的一样宽
		targetBmp = xjBmps.get(0);
		// Style 17 counterpart of resetMjPaint: offsets at half the width and 70% of the height,
		// font2, and sizes 40 and 44 times ratio. getPaint's type 17 branch uses 48 for paint2, so
		// the second size changes once getPaint runs.
		targetWidth = targetBmp.getWidth();
		// 字符串的y坐标位置应该较高
		targetHeigh = targetBmp.getHeight();
		y = Math.round(targetHeigh * 0.70f);
		x = Math.round(targetWidth * 0.5f);

		paint1.setTextSize(Math.round(ratio * 40));
		paint1.setColor(getResources().getColor(R.color.fensexqTextColor));
		paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
		paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font2));// 这样可以使用asset目录下的字体
		paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font2)); // 这样可以使用asset目录下的字体
		paint2.setTextSize(Math.round(ratio * 44));
		paint2.setColor(getResources().getColor(R.color.fensexqTextColor)); // 画笔颜色

		paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
	}

	/**
	 * Applies the current type's text placement and paint attributes to paint1 and paint2, then
	 * hands out the paint that was not handed out last time. x and y are fractions of targetWidth
	 * and targetHeigh, and sizes are multiples of ratio. For style 0 with a 280 x 300 tile and
	 * ratio 0.667, x is 140, y is 120, and the sizes are 33 and 40. Types without a branch only
	 * switch. The typefaces are recreated from assets on every call.
	 */
	public Paint getPaint() {
		try {
			if (type == 0) {
				y = Math.round(targetHeigh * 0.40f);
				x = Math.round(targetWidth * 0.5f);
				paint1.setTextSize(Math.round(ratio * 50));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setColor(Color.RED);

				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 60));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint2.setColor(Color.RED);
			} else if (type == 1) {
				y = Math.round(targetHeigh * 0.35f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 50));
				paint1.setColor(getResources().getColor(R.color.houbTextColor));
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 60));
				paint2.setColor(getResources().getColor(R.color.houbTextColor));
			} else if (type == 2) {
				y = Math.round(targetHeigh * 0.40f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 46));
				paint1.setColor(getResources().getColor(R.color.jiaoyinTextColor));
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 50));
				paint2.setColor(getResources().getColor(R.color.jiaoyinTextColor)); // 画笔颜色
			} else if (type == 3) {
				y = Math.round(targetHeigh * 0.60f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 50));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setColor(Color.WHITE);
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 55));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint2.setColor(Color.WHITE); // 画笔颜色
			} else if (type == 4) {
				// The offset here adds a fixed scaled amount to a fraction of the height. With a
				// 400-pixel tile and ratio 1, y = 120 + 60 = 180.
				y = Math.round(targetHeigh * 0.3f) + Math.round(ratio * 60);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 40));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setColor(getResources().getColor(R.color.jiaoyinColor));
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 50));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint2.setColor(getResources().getColor(R.color.jiaoyinColor)); // 画笔颜色
			} else if (type == 5) {
				y = Math.round(targetHeigh * 0.35f);
				x = Math.round(targetWidth * 0.52f);

				// Type 5 leaves the typefaces as they are, so its text keeps whatever font an
				// earlier style or the constructor set.
				paint1.setTextSize(Math.round(ratio * 40));
				paint1.setColor(Color.BLACK);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示

				paint2.setTextSize(Math.round(ratio * 45));
				paint2.setColor(Color.BLACK);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 6) {
				y = Math.round(targetHeigh * 0.30f) + Math.round(ratio * 55);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 50f));
				paint1.setColor(Color.WHITE);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 55f));
				paint2.setColor(Color.WHITE);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 7 || type == 26) {
				y = Math.round(targetHeigh * 0.30f) + Math.round(ratio * 55);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 45f));
				paint1.setColor(Color.WHITE);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 55f));
				paint2.setColor(Color.WHITE);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 27) {
				y = Math.round(targetHeigh * 0.30f) + Math.round(ratio * 55);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 45f));
				paint1.setColor(getResources().getColor(R.color.houbTextColor));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 55f));
				paint2.setColor(getResources().getColor(R.color.houbTextColor));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 8) {
				// Type 8 sets only y, because drawZZ sets x to half the tile width itself.
				y = Math.round(ratio * 55) + Math.round(targetHeigh * 0.20f);

				paint1.setTextSize(Math.round(ratio * 45f));
				paint1.setColor(Color.WHITE);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 55));
				paint2.setColor(Color.WHITE);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 9) {
				y = Math.round(targetHeigh * 0.60f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 40f));
				paint1.setColor(getResources().getColor(R.color.textBlack));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 45));
				paint2.setColor(getResources().getColor(R.color.textBlack));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 10) {
				y = Math.round(targetHeigh * 0.80f);
				x = Math.round(targetWidth * 0.4f);

				paint1.setTextSize(Math.round(ratio * 35));
				paint1.setColor(getResources().getColor(R.color.xiaolaoshuTextColor));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 45));
				paint2.setColor(getResources().getColor(R.color.xiaolaoshuTextColor));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 11) {
				y = Math.round(targetHeigh * 0.50f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 52));
				paint1.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 56));
				paint2.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 13) {
				y = Math.round(targetHeigh * 0.70f);
				x = Math.round(targetWidth * 0.55f);

				paint1.setTextSize(Math.round(ratio * 52));
				paint1.setColor(getResources().getColor(R.color.majiangTextGreen));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 56));
				paint2.setColor(getResources().getColor(R.color.majiangTextGreen));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 12) {
				y = Math.round(targetHeigh * 0.60f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 45));
				paint1.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 50));
				paint2.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 14) {
				y = Math.round(targetHeigh * 0.70f);
				x = Math.round(targetWidth * 0.45f);

				paint1.setTextSize(Math.round(ratio * 45));
				paint1.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 50));
				paint2.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 15) {
				y = Math.round(targetHeigh * 0.62f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 45));
				paint1.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 48));
				paint2.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 16) {
				y = Math.round(targetHeigh * 0.60f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 40));
				paint1.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 44));
				paint2.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 17) {
				y = Math.round(targetHeigh * 0.70f);
				x = Math.round(targetWidth * 0.50f);

				paint1.setTextSize(Math.round(ratio * 40));
				paint1.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font2));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font2)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 48));
				paint2.setColor(getResources().getColor(R.color.fensexqTextColor));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 18) {
				y = Math.round(targetHeigh * 0.85f);
				x = Math.round(targetWidth * 0.45f);

				paint1.setTextSize(Math.round(ratio * 40));
				paint1.setColor(getResources().getColor(R.color.textBlack));
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 44));
				paint2.setColor(getResources().getColor(R.color.textBlack));
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 19) {
				y = Math.round(targetHeigh * 0.60f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 45));
				paint1.setColor(Color.WHITE);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 50));
				paint2.setColor(Color.WHITE);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 20) {
				y = Math.round(targetHeigh * 0.75f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 45));
				paint1.setColor(Color.BLACK);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 50));
				paint2.setColor(Color.BLACK);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 21) {
				y = Math.round(targetHeigh * 0.80f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 40));
				paint1.setColor(Color.BLACK);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 40));
				paint2.setColor(Color.BLACK);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 22) {
				y = Math.round(targetHeigh * 0.70f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 45));
				paint1.setColor(Color.BLACK);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 50));
				paint2.setColor(Color.BLACK);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 23) {
				y = Math.round(targetHeigh * 0.65f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 45));
				paint1.setColor(Color.BLACK);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 50));
				paint2.setColor(Color.BLACK);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 24 || type == 28) {
				y = Math.round(targetHeigh * 0.65f);
				x = Math.round(targetWidth * 0.5f);

				paint1.setTextSize(Math.round(ratio * 45));
				paint1.setColor(Color.WHITE);
				paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
				paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
				paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
				paint2.setTextSize(Math.round(ratio * 50));
				paint2.setColor(Color.WHITE);
				paint2.setTextAlign(Paint.Align.CENTER); // 居中显示
			} else if (type == 1001) {
				try {
					y = Math.round(targetHeigh * 0.55f);
					x = Math.round(targetWidth * 0.7f);

					paint1.setTextSize(Math.round(ratio * 50));
					paint1.setColor(textColor);
					paint1.setTextAlign(Paint.Align.CENTER); // 居中显示
					// Uses starFontPath as a font file when a file exists at that path. Otherwise
					// both paints fall back to the bundled font1.
					if (!new File(starFontPath).exists()){
						paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1));// 这样可以使用asset目录下的字体
						paint2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font1)); // 这样可以使用asset目录下的字体
					}else {
						paint1.setTypeface(Typeface.createFromFile(starFontPath));// 使用自定义字体文件
						paint2.setTypeface(Typeface.createFromFile(starFontPath)); // 使用自定义字体文件
					}
					paint2.setTextSize(Math.round(ratio * 60));
					paint2.setColor(textColor);
					paint2.setTextAlign(Paint.Align.CENTER); // 居中显示

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (paintTag == 1) {
				paint = paint2;
				paintTag = 2;
			} else if (paintTag == 2) {
				paint = paint1;
				paintTag = 1;
			}
		} catch (Exception e) {
			ToastUtils.showLongToast("发生未知错误,请重新登录");
			e.printStackTrace();
		} finally {
			// Returning from finally hands back the current paint even after an exception, which
			// is also shown as a toast. In that case the paint is not switched.
			return paint;
		}
	}

	/***
	 * 获取目标的LINEPAINT
	 *
	 * @return Paint
	 */
	public Paint getLinePaint() {
		// Switches between the transparent and the black line paint on each call, so the line
		// after the text shows on every other preview frame.
		if (linePaintTag == 1) {
			linePaint = linePaint2;
			linePaintTag = 2;
		} else if (linePaintTag == 2) {
			linePaint = linePaint1;
			linePaintTag = 1;
		}
		return linePaint;
	}

	/**
	 * 根据类型判断应该需要获取多少种图片
	 * 
	 * @return 需要获取图片的数量
	 */
	public int getCount() {
		/** 默认返回的是3张，卡片、麻将、小鸡类型返回4张 */
		int count = 3;
		// Number of images cycled by drawQQ, drawKP and gifDrawer4: 4 for styles 3, 13 and 17,
		// whose lists hold four images, and 3 otherwise, which matches the three-image list of
		// style 5.
		if (type == 3 || type == 13 || type == 17) {
			count = 4;
		}
		return count;
	}
}
