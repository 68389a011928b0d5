/*
 * Builds whatever activity the package's launch intent names and waits until its auction list has
 * rows. It then lets queued picture loads finish before printing every visible text and writing a
 * PNG of the whole window. The file goes to the path in the backend.shot system property, or
 * shot.png by default. The test starts the backend first so the app's requests find it.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start: runs the app from its launcher against the backend stand-in, prints what the screen
 * shows and writes a screenshot. Run by name: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.backend();
        // The launch intent is resolved from the manifest, so the test follows whichever activity
        // is declared as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView auctions = activity.findViewById(R.id.recyclerView);
        TestSupport.waitFor("the auctions", () -> auctions.getChildCount() > 0);
        for (int i = 0; i < 20; i++) { // the pictures arrive on the main looper's clock
            // 20 rounds of 100 ms advance the looper clock by 2 s in all. The 50 ms sleeps give
            // the loading threads real time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println(TestSupport.texts(screen));
        // The bitmap takes the laid-out size of the decor view. A zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String out = System.getProperty("backend.shot", "shot.png");
        try (OutputStream file = new FileOutputStream(out)) {
            // compress returns false when it fails to write, which the assertion turns into a test
            // failure.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, file));
        }
        System.out.println("screenshot: " + out);
    }
}
