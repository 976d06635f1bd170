/*
 * Drives the app from its launcher activity against the stub server, much as a user would, and
 * reports the screen it ends on. Each screen is started through TestSupport. A guide screen is
 * paged to its end and its entry button pressed, and a login screen is filled once when a phone is
 * given. Then the loop waits for the next activity the screen starts. After ten screens, or a
 * screen that starts no other, pending work is let run, the visible texts of the last screen are
 * printed and its decor view is drawn into a PNG.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.common.GuideActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (left out of the plain test run): mvn -B test -Dtest=StartApp [-Dstart.phone=.. -Dstart.password=..].
 * Starts the server stand-in, then the manifest's launcher activity, follows the screens it opens, and for the
 * screen reached prints its texts and saves a PNG under target/.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** NATIVE graphics (a real PNG) on x86_64 and aarch64 alike; where drawing throws, the text alone. */
    public static class Runner extends RobolectricTestRunner {
        static {
            // The static block runs once, when the runner class is loaded, so the property is set
            // before the first runner is built.
            System.setProperty("robolectric.graphicsMode", GraphicsMode.Mode.NATIVE.name());
        }

        /**
         * JUnit builds the runner reflectively with the test class, so this public one-argument
         * constructor is required.
         */
        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        // Calling server() first starts the stub server on first use and writes its host and port
        // into the app's server settings.
        System.out.println("Server stand-in: " + TestSupport.server().getBaseUrl());
        // With the empty default, no login is attempted; only a given start.phone makes the
        // LoginActivity branch fire.
        String phone = System.getProperty("start.phone", "");
        String password = System.getProperty("start.password", "");
        Application app = RuntimeEnvironment.getApplication();
        // A null launch intent skips the loop entirely.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Set after the first login attempt, so a later return to LoginActivity (for example a
        // refused password) is only watched and not typed into again.
        boolean loggingIn = false;
        // The bound of ten stops screens that keep starting each other from looping forever.
        for (int step = 0; next != null && step < 10; step++) {
            // The class is resolved from the intent's component name, and the intent itself is
            // passed on so its extras reach the new screen.
            screen = TestSupport.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            System.out.println("Screen: " + screen.getClass().getName());
            if (screen instanceof GuideActivity) {
                // the guide: go to its last page and press its button
                GuideActivity g = (GuideActivity) screen;
                // Jumps straight to the last page without animation; with three pages the item
                // index is 2.
                g.getViewPager().setCurrentItem(g.getViewPager().getAdapter().getCount() - 1, false);
                TestSupport.click(g, R.id.tv_view_guide_last_entry);
            } else if (screen instanceof LoginActivity && !phone.isEmpty() && !loggingIn) {
                loggingIn = true;
                TestSupport.setText(screen, R.id.account, phone);
                TestSupport.setText(screen, R.id.password, password);
                TestSupport.click(screen, R.id.login);
            }
            // Returns null when nothing is started within 8 s of wall time, which ends the loop
            // with screen left as the last one shown.
            next = nextStarted(screen, 8000);
        }
        // Three more seconds of looper rounds let requests made by the final screen answer before
        // its texts are read.
        settle(3000);
        System.out.println("=== Screen reached: " + screen.getClass().getSimpleName() + " ===");
        printTexts(screen.getWindow().getDecorView());
        // The name comes from start.dir (default target) and the screen's simple name, for example
        // target/start-MainActivity.png.
        File png = new File(System.getProperty("start.dir", "target"), "start-" + screen.getClass().getSimpleName() + ".png");
        try {
            View decor = screen.getWindow().getDecorView();
            // The bitmap takes the decor's laid-out size; at the configured xhdpi density (2x) a
            // 360dp-wide window is 720 pixels. A zero size makes createBitmap throw, which lands
            // in the catch below.
            Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(b));
            // Creates the output folder when it is missing, as in a fresh build tree.
            png.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(png);
            try {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No picture (graphics can't run here: " + e + "); text only.");
        }
    }

    /** Runs the main looper (time moves on too) until the screen starts another one, or the time is up. */
    private static Intent nextStarted(Activity screen, long millis) throws InterruptedException {
        // The deadline is wall-clock time, while each round moves the looper's own clock 100 ms
        // ahead.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so an intent without a
            // component is consumed and skipped here.
            Intent i = shadowOf(screen).getNextStartedActivity();
            if (i != null && i.getComponent() != null) return i;
            // The real sleep gives worker threads time to post their answers to the main looper
            // before the next round.
            Thread.sleep(20);
        }
        return null;
    }

    /** Lets the requests of the screen reached answer. */
    private static void settle(long millis) throws InterruptedException {
        // Same rounds as nextStarted, without looking for started screens, until the time runs
        // out.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void printTexts(View v) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // An empty field with a hint prints the hint in brackets, for example "[hint]";
            // otherwise the trimmed text is printed, and blank texts are dropped below.
            String t = tv.getText().length() > 0 || tv.getHint() == null ? tv.getText().toString().trim() : "[" + tv.getHint() + "]";
            if (!t.isEmpty()) System.out.println("  " + t.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
