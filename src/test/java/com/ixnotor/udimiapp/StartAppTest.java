/*
 * Starts the app under Robolectric with native graphics, around one test for which setUp creates
 * an AppTestSupport and tearDown stops it. The test checks the Application is an App, finds the
 * launcher through the package manager, builds it and then builds each activity the current one
 * started, until a screen starts nothing. That last screen's decor view is measured, laid out and
 * drawn into a 480 by 800 bitmap, and collect gathers its visible text under the activity's class
 * name.
 */
package com.ixnotor.udimiapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixnotor.test.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The README's start command: starts the stub server, the Application and the launcher activity
 * from the manifest, follows the screens the app opens, and writes what the last screen shows to
 * target/start.png and target/start.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    private AppTestSupport app;

    @Before
    public void setUp() throws Exception {
        app = new AppTestSupport();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void appStartsAtItsLauncherAndShowsAScreen() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // instanceof also accepts a subclass of App as the Application.
        assertTrue(context instanceof App);
        // Only activities in this package that answer MAIN with LAUNCHER match; the first one
        // found is the one started.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        assertTrue(!launchers.isEmpty());
        // Class.forName loads the activity named by the manifest entry, and asSubclass throws
        // ClassCastException when that class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class)).setup().get();
        // Follow the screens that the launcher hands on to (for instance the auth screen).
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Each recorded intent is passed to the next build so its extras reach that screen;
            // the loop stops at the first screen that starts nothing.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            activity = c.setup().get();
        }
        // Drain pending main-thread work so the last screen's views are filled before they are
        // drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        // No window sizes the views in this test, so they are measured and laid out by hand at 480
        // by 800; left unmeasured they would have zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder(activity.getClass().getName()).append('\n');
        collect(root, texts);
        Files.write(new File("target/start.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Walks the tree depth first, skipping each view that is not VISIBLE, INVISIBLE or GONE alike,
     * together with all its children, and appends every non-empty TextView text on its own line;
     * buttons and edit texts are TextViews, so their text is collected too.
     */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
