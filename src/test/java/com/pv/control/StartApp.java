/*
 * Launches the app as the device launcher would, lets it run for a while, then renders the window
 * to a PNG and prints every visible text. The launcher activity is looked up from the manifest at
 * run time, so this keeps working if the entry activity changes. The wait is a fixed wall-clock
 * span in milliseconds set by pv.wait (default 3000), during which the main looper is drained
 * every 50 ms.
 */
package com.pv.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app: the manifest's launcher activity with the manifest's Application, against the backend
 * named by -Dpv.base.url. Saves the screen as a PNG (-Dpv.png, default target/start.png) and prints its texts.
 * Not part of the test run: started with -Dtest=StartApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pv.control");
        // Turns the manifest's class name into an Activity type for buildActivity; a launcher
        // class that is not an Activity fails here with ClassCastException.
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        // let the first requests (version, captcha) come back and reach the screen
        long end = System.currentTimeMillis() + Long.getLong("pv.wait", 3000);
        // Idling repeatedly lets replies from background threads be posted and handled. A single
        // idle would run only what is queued at that moment.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View root = activity.getWindow().getDecorView();
        // The decor view was laid out by setup, so its size is the configured screen size; native
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("pv.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + type.getName() + "; screen saved to " + png);
        printTexts(root);
    }

    /**
     * Walks the view tree depth first, skipping any view that is not visible together with all its
     * children. An empty EditText prints its hint in brackets, so empty input fields still appear
     * in the output.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString();
            if (text.isEmpty() && view instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (!text.isEmpty()) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
