package com.evdazo.f3.ec607713.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command: Robolectric hosts the app as a launcher would start it. It creates App from
 * the manifest, starts the MAIN/LAUNCHER activity, lets the splash run on, follows each activity
 * that the app starts, and saves a PNG of every screen it reaches under target/screens/.
 * Not a test: surefire does not pick it up; run it with the README's start command.
 */
public class Launch {

    /**
     * Seconds of main-looper time to follow the app; set with -Dlaunch.seconds, default 12.
     */
    static final int SECONDS = Integer.getInteger("launch.seconds", 12);

    public static void main(String[] args) throws Exception {
        // The server replacement (stubs/), in-process; the request layer reads app.server.
        AppServer server = AppServer.start(0);
        // Set before the run starts, so every request the app builds goes to this server.
        System.setProperty("app.server", server.url());
        System.out.println("server: " + server.url());
        // Run through JUnitCore because Robolectric needs its runner to host the app.
        Result result = new JUnitCore().run(Run.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit code 0 only when the run passed; System.exit also ends the JVM with the server's
        // threads still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void launch() throws Exception {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Null when no activity in the manifest declares MAIN/LAUNCHER.
            if (intent == null) {
                throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
            }
            Class<? extends Activity> first;
            try {
                first = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("the launcher activity " + intent.getComponent().getClassName()
                        + " is not built yet: see the files left out in the README");
            }
            File dir = new File("target/screens");
            // An existing directory is fine; older screens with the same names are overwritten.
            dir.mkdirs();
            Activity current = Robolectric.buildActivity(first, intent).setup().get();
            int shot = 0;
            // Files are numbered in the order the screens are reached, as 1-<class>.png,
            // 2-<class>.png and so on.
            save(current, new File(dir, (++shot) + "-" + current.getClass().getSimpleName() + ".png"));
            for (int s = 0; s < SECONDS; s++) {
                // idleFor moves the looper clock on by one second, so delayed posts such as a
                // splash timer fire.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Only starts made by the current activity are followed; a start from an earlier
                // activity is missed.
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    continue;
                }
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The earlier activity is left alive, not destroyed.
                current = Robolectric.buildActivity(cls, next).setup().get();
                save(current, new File(dir, (++shot) + "-" + cls.getSimpleName() + ".png"));
            }
            shadowOf(Looper.getMainLooper()).idle();
            // A final shot, marked -last, after all pending posts have run.
            save(current, new File(dir, (++shot) + "-" + current.getClass().getSimpleName() + "-last.png"));
        }

        /** Draws the activity, or the dialog shown over it. */
        private static void save(Activity activity, File file) throws Exception {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog has its own window and is drawn instead of the activity beneath it.
            View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow())
                    .getDecorView().getRootView();
            // A fixed 480 by 800 pixel canvas, whatever screen Robolectric is configured with.
            int w = 480, h = 800;
            if ((dialog == null || !dialog.isShowing())
                    && (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
                // A device hands an activity's window (unless full screen) the status bar's height
                // as its top inset; Robolectric hands none, so the host hands it as the system does.
                android.content.res.Resources res = activity.getResources();
                // The status bar height in pixels, read from the system dimen so the inset matches
                // the app's own tint block.
                int top = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
                root.dispatchApplyWindowInsets(new android.view.WindowInsets.Builder()
                        .setSystemWindowInsets(android.graphics.Insets.of(0, top, 0, 0)).build());
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            // Measured and laid out at the fixed size before drawing, since the window is not laid
            // out to this size on its own.
            root.layout(0, 0, w, h);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless; the quality argument 100 has no effect on it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + file);
        }
    }
}
