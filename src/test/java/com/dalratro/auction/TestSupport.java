package com.dalratro.auction;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.dalratro.backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the backend stand-in, waiting on the main looper, the stored member. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The backend stand-in, running and back at its seed state. */
    public static Backend backend() throws Exception {
        return Backend.start();
    }

    /** Idles the main looper while requests run on other threads, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is 60 s of wall time. Robolectric runs posted work only when the main
        // looper is idled, so it is idled every round; the 20 ms sleep lets request threads
        // progress.
        long deadline = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // A final check after the deadline still passes a condition that came true late, and a
        // failure names what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The requests to the path in the next second of the main looper's clock: a 1-s poll makes one. */
    public static long requestsInTheNextSecond(Backend backend, String path) throws InterruptedException {
        // Only requests made in this window count. 1,100 ms is just over a second, so a poll due
        // at the boundary is included.
        backend.log.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor("a request to " + path, () -> backend.log.stream().anyMatch(line -> line.endsWith(path)));
        // After the first matching request, the extra 300 ms lets a duplicate land so it is
        // counted too.
        Thread.sleep(300);
        return backend.log.stream().filter(line -> line.endsWith(path)).count();
    }

    /**
     * A pull-up on the list: the listener the screen gave it (pulltorefresh 2.1.1 calls it only
     * from a real touch gesture).
     */
    @SuppressWarnings("unchecked")
    public static void pullUp(PullToRefreshListView list) throws Exception {
        // The field is private to the library: if it is renamed, getDeclaredField throws, and a
        // list without a listener gives a NullPointerException.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) listener.get(list)).onPullUpToRefresh(list);
    }

    /**
     * The picture URLs for two rows: the first one's answer the stand-in holds back while a test
     * keeps it locked (a 60-pixel picture), the second one's comes at once (8 pixels).
     */
    public static String[] slowAndQuickPictures(Backend backend) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 60 × 40 JPEG, Base64-encoded, becomes picture 0 of application 99. That ID must match
        // id=99 in the first URL returned.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JsonObject application = new JsonObject();
        application.addProperty("ID", 99);
        JsonArray pictures = new JsonArray();
        pictures.add(Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        application.add("PICTURES", pictures);
        backend.list("applications").add(application);
        return new String[] {"http://api.lotsite.example/api/androidapi/applyLotImage?id=99&n=0",
                "http://backstage.auction.example/images/quick.png"};
    }

    /**
     * Shows row 0 of the adapter, whose picture comes late, then recycles that row for row 1, as a
     * list does while it scrolls: the width of the picture the row shows once both have arrived.
     */
    public static int pictureOfARecycledRow(Backend backend, BaseAdapter adapter) throws Exception {
        View row;
        // While the backend's lock is held, the slow picture's answer is held back. The row is
        // recycled for row 1, and the quick 8-pixel picture lands first.
        synchronized (backend) {
            row = adapter.getView(0, null, null);
            waitFor("the slow picture asked for", () -> backend.log.stream().anyMatch(line -> line.endsWith("/applyLotImage")));
            adapter.getView(1, row, null);
            waitFor("the quick picture", () -> pictureWidth(row) == 8);
        }
        // Once the lock is released, ten rounds give the late answer real time to arrive and the
        // clock time to post it.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // 8 means the late 60-pixel picture did not replace the recycled row's picture; 60 means
        // it did.
        return pictureWidth(row);
    }

    private static int pictureWidth(View row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Drawable picture = ((ImageView) row.findViewById(R.id.iv)).getDrawable();
        // -1 when the row shows no bitmap yet.
        return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getWidth() : -1;
    }

    public static void storeMember(String memberId) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setParam(app, "share_data", "memberId", memberId);
    }

    public static String stored(String key) {
        // A missing key gives "". The cast assumes the key was stored as a string.
        return (String) SharedPreferencesUtil.getParam(RuntimeEnvironment.getApplication(), "share_data", key, "");
    }

    /** Every text shown in a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // GONE and INVISIBLE views are skipped with all their children, so only what is on screen
        // is listed. Empty texts add no line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
