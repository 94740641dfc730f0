/*
 * Starts whatever activity the manifest marks as launcher, found from the package's launch intent
 * rather than a named class, so it follows manifest changes. After the full setup, the main looper
 * is drained so queued callbacks run before the view tree is read. The decor view is then walked
 * and printed, and a PNG is drawn only when the native graphics mode is set as a system property.
 */
package com.velrano.navigation.freerouteteller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric: launches the manifest's launcher activity, lets the
 * map become ready, prints the screen's visible controls and texts and, with native graphics,
 * saves a screenshot to target/screenshot.png. Only the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity; if none is declared it
        // returns null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and make-visible in order, like a real
        // launch.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " ==");
        print(screen, "");
        // Only the native graphics mode renders real pixels, so the screenshot is made only then.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // The bitmap matches the decor view's laid-out size, which the w411dp-h731dp-xhdpi
            // qualifiers set; at xhdpi, twice dp, the width is 822 pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, so a target folder must
            // exist there or the stream throws.
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        }
    }

    /**
     * Depth-first walk; an INVISIBLE or GONE view is skipped with all its children. A line is
     * printed only for a view with a named id or text, and indent grows by two spaces a level.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // getResourceEntryName throws NotFoundException for an id with no resource name, which
            // leaves id empty.
            id = view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (Resources.NotFoundException e) {
            // An id made in code has no name.
        }
        // Any TextView gets quoted text, so even an empty one yields two quote marks and is
        // printed.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
