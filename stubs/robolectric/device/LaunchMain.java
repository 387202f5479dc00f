// Starts the app in its host, Robolectric (the README's start command; not one of the tests): the
// launcher activity of the manifest is started as Android's launcher would start it, and what the
// screen shows is saved under target/: screen-start.png with the first start's agreement dialog,
// then screen-main.png after the user agrees and types a word.
package device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.example.jituo.wxkzt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchMain {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        save(activity, dialog, "screen-start.png");
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.sa_agree).performClick();
        }
        ((EditText) activity.findViewById(R.id.input)).setText("Hello");
        SurfaceViewShadow screen = Shadow.extract(activity.findViewById(R.id.surface_view));
        int posted = screen.getPostedCount();
        for (int i = 0; i < 500 && screen.getPostedCount() < posted + 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        save(activity, null, "screen-main.png");
    }

    /** The activity's window, the preview's last frame where no cover hides it, and a dialog over both. */
    private static void save(Activity activity, Dialog dialog, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        SurfaceView surfaceView = activity.findViewById(R.id.surface_view);
        Bitmap frame = ((SurfaceViewShadow) Shadow.extract(surfaceView)).getPostedFrame();
        if (frame != null && activity.findViewById(R.id.yszc_bg).getVisibility() != View.VISIBLE) {
            int[] at = new int[2];
            surfaceView.getLocationInWindow(at);
            canvas.drawBitmap(frame, at[0], at[1], null);
        }
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
