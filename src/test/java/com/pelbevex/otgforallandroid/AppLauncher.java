package com.pelbevex.otgforallandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (mvn -q test -Dtest=AppLauncher): does the Android launcher's part. It starts
 * the manifest's MAIN/LAUNCHER activity, lets the main looper run so the ad callbacks arrive, prints
 * the log and saves the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /** Starts the activity that the manifest declares MAIN/LAUNCHER and runs the main looper. */
    @SuppressWarnings("unchecked")
    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity gives null when nothing matches, so a manifest without a MAIN/LAUNCHER
        // activity in this package fails here.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        System.out.println("Launching " + info.name);
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(info.name), intent).setup().get();
        // The ad stubs answer on the main looper, so their callbacks run only once it idles.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launch() throws Exception {
        // Sends Log output to standard out as it is written.
        ShadowLog.stream = System.out;
        Activity activity = start();

        View window = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, so the window must be laid out. The NATIVE
        // graphics mode makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
