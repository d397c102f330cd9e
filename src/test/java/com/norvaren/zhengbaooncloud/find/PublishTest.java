/*
 * Drives the post-publishing flow end to end against the test server. One path goes through the
 * camera and picture editor, and the others start the publish screen directly with image paths.
 * Each test reads the screen's private upload list and picked-file list, and fetches every
 * uploaded URL to compare its bytes with the local file. The tests then pick a nearby place, enter
 * text and publish. Finally they check the record stored on the server and the first row of the
 * matching feed tab.
 */
package com.norvaren.zhengbaooncloud.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestApp;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.order.Shop;
import com.norvaren.zhengbaooncloud.ui.activity.CameraActivity;
import com.norvaren.zhengbaooncloud.ui.activity.LocationSearchActivity;
import com.norvaren.zhengbaooncloud.ui.activity.PictureEditorActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ReleaseDynamicActivity;
import com.norvaren.zhengbaooncloud.ui.activity.TopicSearchActivity;
import com.norvaren.zhengbaooncloud.ui.fragment.FindOneFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.NearbyFragment;
import com.norvaren.zhengbaooncloud.ui.fragment.TopicSearchFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * Asserts that the activity `from` started last is of class `cls`, then builds that activity
     * from the same intent and runs it through setup. The caller therefore gets the next screen
     * with the extras the previous one passed. It fails if `from` started nothing, because intent
     * would be null.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void thePhotoTakenIsPostedAtANearbyPlaceAndLeadsTheNearbyFeed() throws Exception {
        String phone = "13900120041";
        TestSupport.login(phone);
        // Camera and audio permissions are granted up front, so the camera screen opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The device location is fixed, so the nearby-places list and the stored coordinates are
        // predictable.
        TestSupport.here(34.7538, 113.6655);
        Activity host = Community.findTab().getActivity();
        Community.tap(host.findViewById(R.id.add_iv));
        CameraActivity camera = next(host, CameraActivity.class);
        ((ViewGroup) camera.findViewById(R.id.camera_view)).getChildAt(0).performClick();
        PictureEditorActivity editor = next(camera, PictureEditorActivity.class);
        Community.tap(editor.findViewById(R.id.tv_other));
        ReleaseDynamicActivity release = next(editor, ReleaseDynamicActivity.class);
        // The test reads private fields by name, so renaming qiniuImageList or listFile in the
        // activity breaks this test.
        List<String> uploaded = ReflectionHelpers.getField(release, "qiniuImageList");
        TestSupport.waitFor(() -> uploaded.size() == 1);
        List<String> picked = ReflectionHelpers.getField(release, "listFile");
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(uploaded.get(0)).build()).execute().body().bytes();
        // The bytes fetched from the uploaded URL must equal the local file at the same index,
        // which proves that this photo itself was uploaded.
        assertArrayEquals(Files.readAllBytes(Paths.get(picked.get(0))), stored);

        RecyclerView nearby = release.findViewById(R.id.rl_location);
        TestSupport.waitFor(() -> nearby.getAdapter().getItemCount() > 1);
        // The test taps row 1 of the nearby list rather than row 0; the wait above requires more
        // than one row so that this row exists.
        Community.tap(Community.row(nearby, 1));
        ((EditText) release.findViewById(R.id.et_content)).setText("二七塔下");
        // tv_other acts as the publish action on this screen, just as it acts as continue on the
        // editor.
        Community.tap(release.findViewById(R.id.tv_other));
        TestSupport.waitFor(() -> !TestApp.server.posts(phone).isEmpty());
        // The address stored with the post is the one from the tapped nearby row.
        assertEquals("河南省郑州市二七区郑州华联商厦", TestApp.server.post(TestApp.server.posts(phone).get(0)).get("address"));

        // The nearby feed tab is read after publishing, and the new post must be its first row.
        RecyclerView feed = Community.tab(Community.findTab(), NearbyFragment.class).getView().findViewById(R.id.rl_nearby);
        TestSupport.waitFor(() -> feed.getAdapter().getItemCount() > 0);
        assertEquals("二七塔下", ((TextView) Community.row(feed, 0).findViewById(R.id.tv_name)).getText().toString());
        // The new post shows "0m" in tv_fabulous_num.
        assertEquals("0m", ((TextView) Community.row(feed, 0).findViewById(R.id.tv_fabulous_num)).getText().toString());
    }

    @Test
    public void photosPickedAndDeletedWhileUploadingPostWhatTheGridShows() throws Exception {
        String phone = "13900120043";
        TestSupport.login(phone);
        ArrayList<String> given = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Two temp JPEGs are written, 8×8 and 9×8, so their bytes differ and each byte
            // comparison can only match its own photo.
            File photo = File.createTempFile("photo", ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            given.add(photo.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseDynamicActivity.class)
                .putExtra("images", given).putExtra("tag", "picture");
        TestSupport.here(34.7538, 113.6655);
        // a photo added and the second given one deleted while the first uploads wait on the network
        ReleaseDynamicActivity release = TestSupport.slowNetwork(() -> {
            ReleaseDynamicActivity screen = Robolectric.buildActivity(ReleaseDynamicActivity.class, intent).setup().get();
            GridView grid = screen.findViewById(R.id.gv_images);
            Shop.choosePhoto(screen, grid);
            // Grid position 1 is the second given photo, so only the first given photo and the
            // newly chosen one should remain.
            grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_delete).performClick();
            return screen;
        });
        List<String> uploaded = ReflectionHelpers.getField(release, "qiniuImageList");
        List<String> shown = ReflectionHelpers.getField(release, "listFile");
        // Two uploads are expected once the deleted photo is dropped. settle then lets any late
        // callbacks finish before the lists are compared.
        TestSupport.waitFor(() -> uploaded.size() == 2);
        TestSupport.settle();
        for (int i = 0; i < 2; i++) {
            byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(uploaded.get(i)).build()).execute().body().bytes();
            // For i = 0 and 1, uploaded[i] must hold the bytes of the file now shown at grid index
            // i. This means the upload list stays aligned with the grid after the delete.
            assertArrayEquals(Files.readAllBytes(Paths.get(shown.get(i))), stored);
        }

        RecyclerView nearby = release.findViewById(R.id.rl_location);
        TestSupport.waitFor(() -> nearby.getAdapter().getItemCount() > 1);
        Community.tap(Community.row(nearby, 1));
        ((EditText) release.findViewById(R.id.et_content)).setText("两张");
        Community.tap(release.findViewById(R.id.tv_other));
        TestSupport.waitFor(() -> !TestApp.server.posts(phone).isEmpty());
        // The post's src is the two uploaded URLs joined by a comma, in grid order, with nothing
        // from the deleted photo.
        assertEquals(uploaded.get(0) + "," + uploaded.get(1), TestApp.server.post(TestApp.server.posts(phone).get(0)).get("src"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPostWithTopicAndPlaceAppearsInTheFeed() throws Exception {
        String phone = "13900120042";
        TestSupport.login(phone);
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseDynamicActivity.class)
                .putExtra("images", new ArrayList<>(Collections.singletonList(photo.getPath()))).putExtra("tag", "picture");
        TestSupport.here(34.7538, 113.6655);
        // The controller is kept so the screen can later be paused, stopped and restarted as if
        // the location search had covered it.
        ActivityController<ReleaseDynamicActivity> screen = Robolectric.buildActivity(ReleaseDynamicActivity.class, intent).setup();
        ReleaseDynamicActivity release = screen.get();
        List<String> uploaded = ReflectionHelpers.getField(release, "qiniuImageList");
        TestSupport.waitFor(() -> uploaded.size() == 1);

        Community.tap(release.findViewById(R.id.rl_topic));
        // The topic picker is started for a result, so the test builds it from the captured intent
        // and later hands its result back by hand.
        Intent topicIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        TopicSearchActivity topics = Robolectric.buildActivity(TopicSearchActivity.class, topicIntent).setup().get();
        TestSupport.waitFor(() -> !topics.getSupportFragmentManager().getFragments().isEmpty());
        Fragment first = topics.getSupportFragmentManager().getFragments().get(0);
        ListView list = ((TopicSearchFragment) first).getView().findViewById(R.id.listView);
        // The test clicks list position 1 with id 1 in the topic fragment, and the topic expected
        // below comes from that row.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Robolectric does not route results between separately built activities, so the picker's
        // result code and intent are delivered to the publish screen directly.
        shadowOf(release).receiveResult(topicIntent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        // a photo added after the topic keeps it; the first photo, deleted, is not posted
        GridView grid = release.findViewById(R.id.gv_images);
        Shop.pickPhoto(release, grid);
        TestSupport.waitFor(() -> uploaded.size() == 2);
        // The second upload belongs to the photo added after choosing the topic; its URL must be
        // the only src that gets posted.
        String kept = uploaded.get(1);
        // Deleting grid position 0 removes the photo given in the intent, along with its upload.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).performClick();

        RecyclerView nearby = release.findViewById(R.id.rl_location);
        TestSupport.waitFor(() -> nearby.getAdapter().getItemCount() > 0);
        // with photos in the grid, the grid and the nearby places side by side are on screen
        assertTrue(TestSupport.shown(grid));
        assertTrue(TestSupport.shown(nearby.getChildAt(0).findViewById(R.id.tv_location)));
        assertTrue(TestSupport.shown(nearby.getChildAt(1).findViewById(R.id.tv_location)));
        Community.tap(release.findViewById(R.id.tv_location));
        Intent where = shadowOf(release).getNextStartedActivityForResult().intent;
        // The publish screen is paused and stopped before the location search opens, like a real
        // activity covered by another one.
        screen.pause().stop();
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class, where).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("花园路");
        RecyclerView places = search.findViewById(R.id.rl_location);
        // Typing the query must yield exactly two places; the test taps row 1 below.
        TestSupport.waitFor(() -> places.getAdapter().getItemCount() == 2);
        Community.row(places, 1).performClick();
        // The screen is restarted before the result is delivered and resumed after it, which is
        // the order in which Android returns a result to a stopped activity.
        screen.restart();
        shadowOf(release).receiveResult(where, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        screen.resume();
        TestSupport.settle();
        ((EditText) release.findViewById(R.id.et_content)).setText("新拍的照片");
        Community.tap(release.findViewById(R.id.tv_other));
        TestSupport.waitFor(() -> !TestApp.server.posts(phone).isEmpty());

        Map<String, Object> post = TestApp.server.post(TestApp.server.posts(phone).get(0));
        assertEquals("新拍的照片", post.get("content"));
        assertEquals("种草", post.get("topic"));
        assertEquals("河南省郑州市金水区正弘城", post.get("address"));
        // The coordinates are compared with a tolerance of 1e-6 because they are stored as
        // doubles.
        assertEquals(34.786, (double) post.get("lat"), 1e-6);
        assertEquals(113.6799, (double) post.get("lon"), 1e-6);
        // src equals only the kept URL, so the photo deleted at position 0 sent nothing.
        assertEquals(kept, post.get("src"));

        // The new post must lead the main find feed, showing its content text.
        RecyclerView shown = Community.tab(Community.findTab(), FindOneFragment.class).getView().findViewById(R.id.rl_find);
        TestSupport.waitFor(() -> shown.getAdapter().getItemCount() > 0);
        assertEquals("新拍的照片", ((TextView) Community.row(shown, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
