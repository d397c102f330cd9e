/*
 * Runs under Robolectric to start the app as a launcher tap would and record what first appears.
 * It looks up the package's launch intent and builds and sets up that activity. It then lets the
 * main looper run for about a second, prints every visible non-empty text in the view tree and
 * saves the whole window as a PNG under target/screens. The qualifiers fix a 360×640 dp screen at
 * xhdpi, and native graphics mode makes the drawn bitmap hold real pixels.
 */
package com.norvaren.zhengbaooncloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (not a test): the backend stand-in, then the manifest's LAUNCHER intent as Android
 * would send it; prints the texts on screen and writes target/screens/start.png.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The intent comes from the merged manifest, so the activity started is whichever one the
        // manifest marks as the launcher; the call returns null if there is none.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views are laid out before drawing.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Twenty rounds of running queued main-looper work, with 50 ms sleeps between them, give
        // background work such as replies posted back to the main thread about a second to arrive.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // Sized from the decor view, so a window that has not been laid out (width or height 0)
        // makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screens/start.png");
        // Creates target/screens if it is missing; if the folder cannot be made, the stream opened
        // next fails.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its descendants.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts print depth first in tree order, so the output follows the view hierarchy rather
        // than screen position.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
