/*
 * Drives the consignment application screen through a full cycle: fill three fields, add pictures,
 * upload, then list the member's applications and page through one application's pictures.
 * Pictures come from the gallery or the camera through a chooser dialog. Gallery pictures come
 * from a content Uri registered with the shadow content resolver. Camera photos are JPEG bytes the
 * test writes to the file behind the capture intent's output Uri before returning the result.
 * Pictures of different sizes let the big-picture pager show which upload landed on which page.
 * Each test gets a fresh backend, member 1001, a cleared FileProvider cache and a new screen from
 * start().
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalratro.auction.ui.activity.RecruitActivity;
import com.dalratro.auction.ui.activity.RecruitBigPic;
import com.dalratro.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)

public class RecruitTest {

    private Backend backend;
    /**
     * Built in start() once the cache is cleared. A test may swap in a recreated instance, and
     * fill and photo use whichever instance this holds.
     */
    private RecruitActivity activity;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
        TestSupport.storeMember("1001");
        // FileProvider keeps the folders of the first test that asked; each test has folders of its own
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        activity = Robolectric.buildActivity(RecruitActivity.class).setup().get();
    }

    @Test
    public void anApplicationWithTwoPicturesIsStoredListedAndItsPicturesArePagedThrough() throws Exception {
        fill("青花瓷瓶", "13900000000", "清代+民国");

        Uri gallery = Uri.parse("content://media/external/images/media/7");
        // 60×40 here and 40×60 for the camera photo, so widths 60 and 40 later tell the gallery
        // picture from the camera one.
        byte[] wide = jpeg(60, 40, Color.RED);
        // Each read of the Uri gets a new stream over the same bytes.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(gallery, () -> new ByteArrayInputStream(wide));
        // Item 1 picks from the gallery, and the returned Intent carries the chosen Uri.
        ShadowActivity.IntentForResult pick = choose(R.id.iv_image, 1);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gallery));

        ShadowActivity.IntentForResult shot = choose(R.id.iv_image2, 0);
        // The camera is handed a content Uri from the app's FileProvider, not a file path.
        assertEquals("com.dalratro.auction.FileProvider", ((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // Writes the photo where the camera would, before reporting success.
        write(photo(shot.intent), jpeg(40, 60, Color.BLUE));
        // The camera returns no data, so the screen must find the photo by the Uri it handed out.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);

        activity.findViewById(R.id.btn_dorecruit).performClick();
        // The screen finishing marks a completed upload.
        TestSupport.waitFor("the upload", activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.contains("POST https://api.lotsite.example /api/androidapi/applyLot"));
        JsonObject application = backend.list("applications").get(0).getAsJsonObject();
        assertEquals("清代+民国", application.get("LOT_DESC").getAsString());
        // Both pictures went up in one application.
        assertEquals(2, application.getAsJsonArray("PICTURES").size());

        RecruitActivity again = Robolectric.buildActivity(RecruitActivity.class).setup().get();
        again.findViewById(R.id.tv_myRecruit).performClick();
        ListView mine = again.findViewById(R.id.listView);
        TestSupport.waitFor("my applications", () -> mine.getAdapter().getCount() == 1);
        String row = TestSupport.texts(mine.getAdapter().getView(0, null, mine));
        // Only the start and end of the row are checked: name and description first, phone last.
        assertTrue(row, row.startsWith("青花瓷瓶\n清代+民国\n") && row.endsWith("13900000000\n"));
        mine.performItemClick(null, 0, 0);
        Intent intent = shadowOf(again).getNextStartedActivity();
        assertEquals(RecruitBigPic.class.getName(), intent.getComponent().getClassName());
        // The row opens the big-picture screen with the stored application's id.
        assertEquals(application.get("ID").getAsString(), intent.getStringExtra("recruitid"));
        RecruitBigPic big = Robolectric.buildActivity(RecruitBigPic.class, intent).setup().get();
        ViewPager pager = big.findViewById(R.id.viewPager);
        // ImageLoader hands its answers over after a 100 ms batch delay
        TestSupport.waitFor("the two uploaded pictures", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Page 0 must show the 60-wide gallery picture and page 1 the 40-wide photo, which
            // checks both the order and the content.
            return pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && width(pager, 0) == 60 && width(pager, 1) == 40;
        });
    }

    @Test
    public void aMissingFieldOrPictureSendsNothing() {
        fill("青花瓷瓶", "", "清代");
        activity.findViewById(R.id.btn_dorecruit).performClick();
        // Validation toasts come one at a time, and the empty phone is reported first.
        assertEquals("联系电话不能为空", ShadowToast.getTextOfLatestToast());
        fill("青花瓷瓶", "13900000000", "清代");
        activity.findViewById(R.id.btn_dorecruit).performClick();
        // With all fields filled, the missing picture is what stops the upload.
        assertEquals("请先选择或拍摄图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An empty log shows neither attempt made any request.
        assertTrue(backend.log.isEmpty());
    }

    @Test
    public void anUnreadablePhotoIsSkippedAndAPhotoSurvivesTheScreensRecreation() throws Exception {
        // A controller is kept so the screen can be recreated later.
        ActivityController<RecruitActivity> controller = Robolectric.buildActivity(RecruitActivity.class).setup();
        activity = controller.get();
        fill("青花瓷瓶", "13900000000", "清代");
        ShadowActivity.IntentForResult shot = choose(R.id.iv_image2, 0);
        // Deleting the file the camera was to write leaves a result that points at nothing.
        assertTrue(photo(shot.intent).delete());
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        activity.findViewById(R.id.btn_dorecruit).performClick();
        // The unreadable photo was not kept as a picture.
        assertEquals("请先选择或拍摄图片", ShadowToast.getTextOfLatestToast());

        shot = choose(R.id.iv_image3, 0);
        write(photo(shot.intent), jpeg(40, 60, Color.BLUE));
        // The screen is recreated after the camera starts and before its result arrives. The new
        // instance still has to find the photo the old one asked for.
        activity = controller.recreate().get();
        // The result goes straight to the new instance, with no data, like the camera returns
        // above.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        // The fields are filled again on the new instance.
        fill("青花瓷瓶", "13900000000", "清代");
        activity.findViewById(R.id.btn_dorecruit).performClick();
        TestSupport.waitFor("the upload", activity::isFinishing);
        // Only the one readable photo is uploaded.
        assertEquals(1, backend.list("applications").get(0).getAsJsonObject().getAsJsonArray("PICTURES").size());
        assertTrue(((ImageView) activity.findViewById(R.id.iv_image3)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void anUploadThatFailsClosesItsDialogAndSaysSo() throws Exception {
        // The upload path fails from the start.
        backend.down.add("/api/androidapi/applyLot");
        fill("青花瓷瓶", "13900000000", "清代");
        Uri gallery = Uri.parse("content://media/external/images/media/7");
        byte[] picture = jpeg(60, 40, Color.RED);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(gallery, () -> new ByteArrayInputStream(picture));
        shadowOf(activity).receiveResult(choose(R.id.iv_image, 1).intent, Activity.RESULT_OK, new Intent().setData(gallery));
        activity.findViewById(R.id.btn_dorecruit).performClick();
        BiddingHallTest.waitForToast("提交失败,请稍后重试");
        // The progress dialog is closed on failure, and the screen stays open for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    private void fill(String name, String tel, String description) {
        ((EditText) activity.findViewById(R.id.re_goodsname)).setText(name);
        ((EditText) activity.findViewById(R.id.re_tel)).setText(tel);
        ((EditText) activity.findViewById(R.id.re_goodsdescript)).setText(description);
    }

    /** The file a camera writes the photo asked for to. */
    private File photo(Intent camera) {
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri's last segment names the file in the app's external Pictures folder. Writing or
        // deleting that file is how the tests act as the camera.
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
    }

    private static void write(File file, byte[] bytes) throws Exception {
        // The stream is closed before the result is delivered, so the screen reads the whole
        // photo.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** Taps a picture slot and picks the dialog's item (0 拍照, 1 从相册选择, with a camera there): the screen started for it. */
    private ShadowActivity.IntentForResult choose(int slot, int item) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        // Registered before each tap so the image-capture intent resolves to an activity.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        activity.findViewById(slot).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        // The picked item starts a screen for a result. That request is returned for the test to
        // answer.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 JPEG; only the size matters to the tests.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The width of the picture shown on a page, or -1 while none is loaded. */
    private static int width(ViewPager pager, int page) {
        // The pager may not have created the view for that page yet.
        if (pager.getChildCount() <= page) {
            return -1;
        }
        Drawable drawable = ((ImageView) pager.getChildAt(page).findViewById(R.id.iv)).getDrawable();
        // Anything but a BitmapDrawable gives -1, so the wait keeps going until a loaded bitmap is
        // shown.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }
}
