/*
 * Launches the app the way a launcher would under Robolectric, then follows each activity it
 * starts until one starts nothing more. It prints the class name of that last screen and the
 * visible texts under its decor view, and saves the view as a PNG when native graphics are on. The
 * Runner's static block picks the graphics mode before any test runs, and launch() reads the same
 * system property later to choose between drawing and printing a note. start() turns each intent
 * into a fully set-up activity, and printTexts() walks the view tree depth first.
 */
package com.dallezo.hindigkquestions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): launches the app as the launcher would, lets the splash screen's 3-second
 * hand-over run, prints the screen that shows and its visible texts, and draws it to
 * target/start-screen.png. Run with: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(LaunchApp.Runner.class)
public class LaunchApp {

    /** Draws with Robolectric's native graphics where it has them for this machine. */
    public static class Runner extends RobolectricTestRunner {
        static {
            // On 64-bit x86 JVMs os.arch reads amd64, while the native runtime's folder is named
            // x86_64, so the name is mapped before the resource path is built; other architecture
            // names pass through unchanged.
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
            // NATIVE mode is set only when the native library for this Linux architecture is on
            // the classpath; otherwise Robolectric keeps its default mode and launch() later skips
            // drawing.
            if (Runner.class.getClassLoader().getResource("native/linux/" + arch + "/librobolectric-nativeruntime.so") != null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity in this package that answers the launcher intent; get(0) throws
        // if the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity activity = start(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        // Moves the main looper's clock forward three seconds so the splash screen's delayed
        // hand-over runs and records the activity it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Builds each recorded started activity in turn and gives it one second, so a chain such
        // as splash then main ends on the last screen; the loop stops once an activity starts
        // nothing.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = start(next);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Showing: " + activity.getClass().getName());
        printTexts(root);
        // Reads the property the Runner set; without native graphics the texts are still printed,
        // but nothing is drawn.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("This machine cannot draw the screen: Robolectric has no native graphics for it");
            return;
        }
        try {
            // Each size is at least 1 because createBitmap rejects a zero width or height, which a
            // view that was never laid out reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Drawn to " + png.getAbsolutePath());
        } catch (Throwable noNativeGraphics) {
            System.out.println("This machine cannot draw the screen: " + noNativeGraphics);
        }
    }

    /**
     * setup() takes the named class through create, start, resume and visible; the intent must
     * name an explicit component, or getComponent() is null.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Prints a non-empty TextView only when it and every ancestor walked so far are VISIBLE and
     * some part of it is on screen; an invisible or gone view cuts off its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
