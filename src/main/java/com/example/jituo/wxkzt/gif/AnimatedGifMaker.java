package com.example.jituo.wxkzt.gif;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;

import java.io.IOException;
import java.io.OutputStream;

/** Writes an animated GIF through Glide's encoder. */
public class AnimatedGifMaker {

    private final AnimatedGifEncoder encoder = new AnimatedGifEncoder();
    private OutputStream out;

    public boolean start(OutputStream out) {
        this.out = out;
        return encoder.start(out);
    }

    public void setFrameRate(float fps) {
        encoder.setFrameRate(fps);
    }

    /** 0 loops for ever, n plays n times. */
    public void setRepeat(int repeat) {
        encoder.setRepeat(repeat);
    }

    public void setTransparent(Color color) {
        encoder.setTransparent(color.toArgb());
    }

    public boolean addFrame(Bitmap frame) {
        return encoder.addFrame(frame);
    }

    /** Ends the GIF and closes the stream that start was given. */
    public boolean finish() {
        boolean ok = encoder.finish();
        try {
            out.close();
        } catch (IOException e) {
            return false;
        }
        return ok;
    }
}
