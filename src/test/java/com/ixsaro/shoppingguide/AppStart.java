/*
 * Runs the app for a person to look at and asserts nothing about its content. main drives JUnit on
 * the single test. The test starts the local API server, opens the index screen, then walks the
 * five tabs in order. On each tab it waits, prints the texts on screen and writes a PNG of the
 * whole window. The server is stopped in finally, so the fixed port is freed even when a tab
 * throws.
 */
package com.ixsaro.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import shopapi.ShopApiServer;

/**
 * Starts the app for a person: the API stand-in on stubs/api-data.json (or -Ddata=FILE), then
 * IndexActivity under Robolectric; prints what each tab shows and saves target/screen-TAB.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        // Going through JUnitCore lets the Robolectric runner set up the Android environment,
        // which a plain main method would not have.
        org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when the test passed, so a script can check the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The data system property must be set, because new File rejects a null path before any
        // server starts.
        ShopApiServer server = ShopApiServer.start(TestApi.PORT, new File(System.getProperty("data")));
        try {
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().visible().get();
            // Each name only labels the output. Index i is what goes to showTab, so names must
            // stay in the order of the tabs that IndexActivity numbers.
            String[] tabs = {"home", "ddq", "nine", "collect", "personal"};
            for (int i = 0; i < tabs.length; i++) {
                activity.showTab(i);
                // Gives background requests 1.5 seconds while the main looper keeps running, so
                // the tab shows its loaded data before it is captured.
                pause(1500);
                // The root view covers the whole window, not only the tab content.
                View screen = activity.findViewById(R.id.index_content).getRootView();
                System.out.println("== " + tabs[i] + ": " + TestApi.texts(screen));
                // Draws the hierarchy into a bitmap the size of the root. NATIVE graphics mode
                // makes Robolectric render real pixels here.
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                // The target directory must already exist. Try-with-resources closes the file even
                // if compress throws.
                try (FileOutputStream out = new FileOutputStream("target/screen-" + tabs[i] + ".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        // waitFor is used only for its looper idling, and the condition turns true once the time
        // has passed. 1500 ms stays well under waitFor's limit of 500 tries of 20 ms, about 10
        // seconds.
        TestApi.waitFor(() -> System.currentTimeMillis() > end);
    }
}
