/*
 * Shared by the Robolectric tests. It starts the local API server on one fixed port with a file
 * from the test resources. It polls a condition while draining the main looper, so replies posted
 * back from background threads get handled. It also collects the visible texts of a view tree for
 * assertions. Because the port is fixed, tests stop their server before another start.
 */
package com.ixsaro.shoppingguide;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopapi.ShopApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the API stand-in on a data file of src/test/resources, and waiting for the
 * background requests to come back to the main thread.
 */
public final class TestApi {

    /**
     * App links that the tests check carry this port, as in localhost:18090/files/a1.
     */
    public static final int PORT = 18090;

    public static ShopApiServer start(String dataResource) throws Exception {
        // The leading slash resolves the name from the classpath root. A missing resource makes
        // getResource return null, and this line then throws.
        return ShopApiServer.start(PORT, new File(TestApi.class.getResource("/" + dataResource).toURI()));
    }

    /**
     * Checks the condition up to 500 times with 20 ms sleeps in between, roughly 10 seconds plus
     * the work done, then fails the test.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            // Runs pending main-thread tasks before each check, so results that requests post back
            // are applied first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrows unchecked, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The texts of the shown TextViews below view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE drops its whole subtree, because its children are not on
        // screen either.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped. EditText and Button extend TextView, so their texts count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first: a parent's text comes before its children, and children come in index
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
