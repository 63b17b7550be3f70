/*
 * Runs the app once as a launch on a device would. It points ApiClient at a fresh VendorApiServer,
 * resolves the launcher activity from the manifest's launch intent and builds it. It then idles
 * the main looper, draws the decor view into a PNG and walks the visible view tree to print each
 * text or hint. Native graphics mode makes the drawing produce real pixels.
 */
package com.zalteto.vendorstore;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalteto.vendorstore.Utils.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import vendorapi.VendorApiServer;

/**
 * The README's start command. Robolectric plays the phone: the vendor API stand-in starts, the
 * app's launcher activity is launched as Android would, the main looper runs, and the screen is
 * written to target/screen.png and its texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        VendorApiServer server = new VendorApiServer();
        // The property must be set before any activity is built, so ApiClient picks the local
        // server's URL and not its default one.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Context context = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest rather than a hard-coded class; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // This advances two seconds of looper time, so delayed posts and any replies already
        // delivered run before the capture.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        View screen = activity.getWindow().getDecorView();
        // The bitmap has the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        printTexts(screen);
        server.close();
    }

    /**
     * Walks the tree depth-first in child order and skips any view that is not VISIBLE, together
     * with all of its children. An empty TextView prints its hint in brackets, which is "[null]"
     * when it has no hint.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
