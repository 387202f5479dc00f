// Stand-in for the device screen under Robolectric, whose SurfaceView gives no canvas: the holder
// draws into a Bitmap, reports surfaceCreated and surfaceChanged at the view's first layout with a
// size after it is attached, and surfaceDestroyed when it is detached. Named in robolectric.properties.
package device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(SurfaceView.class)
public class SurfaceViewShadow extends ShadowSurfaceView {

    @RealObject
    private SurfaceView surfaceView;
    private final BitmapHolder holder = new BitmapHolder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        surfaceView.addOnLayoutChangeListener(holder);
    }

    @Implementation
    protected void onDetachedFromWindow() {
        surfaceView.removeOnLayoutChangeListener(holder);
        holder.destroy();
    }

    /** The frame posted last, or null before the first. */
    public Bitmap getPostedFrame() {
        return holder.posted;
    }

    /** How many frames have been posted. */
    public int getPostedCount() {
        return holder.postedCount;
    }

    private static class BitmapHolder implements SurfaceHolder, View.OnLayoutChangeListener {

        private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
        private volatile Bitmap bitmap;
        private ImageReader reader;
        private Surface surface = new Surface();
        private volatile Bitmap posted;
        private volatile int postedCount;

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                int oldRight, int oldBottom) {
            int width = right - left, height = bottom - top;
            if (bitmap != null || width <= 0 || height <= 0) {
                return;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            surface = reader.getSurface();
            for (Callback callback : callbacks) {
                callback.surfaceCreated(this);
                callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
            }
        }

        void destroy() {
            if (bitmap == null) {
                return;
            }
            for (Callback callback : callbacks) {
                callback.surfaceDestroyed(this);
            }
            bitmap = null;
            reader.close();
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public Canvas lockCanvas() {
            Bitmap target = bitmap;
            return target == null ? null : new Canvas(target);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            Bitmap target = bitmap;
            if (target != null) {
                posted = target.copy(Bitmap.Config.ARGB_8888, false);
                postedCount++;
            }
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            Bitmap target = bitmap;
            return target == null ? new Rect() : new Rect(0, 0, target.getWidth(), target.getHeight());
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }
    }
}
