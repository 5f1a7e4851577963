/*
 * Walks a user through the anchor certification form from the mine tab. Height is chosen first.
 * Then the ID card, video and photo screens each collect and upload their media and return a
 * result, which the form shows as a saved tip. The submission is checked against the backend's
 * stored certification. Tapping the same mine entry again must open the status screen in its
 * under-review state. The camera's recording is simulated by cameraRecorded, which reaches the
 * camera view's callbacks by reflection.
 */
package com.live.jk.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.mine.views.activity.BroadcasterCertificationActivity;
import com.live.jk.mine.views.activity.CertStatusActivity;
import com.live.jk.mine.views.activity.IdCardCertActivity;
import com.live.jk.mine.views.activity.PhotoCertActivity;
import com.live.jk.mine.views.activity.VideoCertActivity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

public class AnchorCertificationTest extends MineDriver {

    @Test
    public void userAppliesForAnchorCertificationAndSeesItUnderReview() throws Exception {
        MainActivity main = loginAs("13800000002");
        MineFragment mine = openMine(main);
        // The entry is tapped until it starts the form. peekNextStartedActivity looks without
        // taking the intent, so next() below still finds it.
        waitUntil("the certification form", () -> {
            tap(mine.getView(), R.id.rl_broadcaster_certification_mine); // answers a toast until the status is known
            android.content.Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && BroadcasterCertificationActivity.class.getName().equals(i.getComponent().getClassName());
        });
        BroadcasterCertificationActivity form = next(BroadcasterCertificationActivity.class);
        assertEquals("阿杰", text(form, R.id.tv_name_broadcaster_certification));
        assertEquals("男", text(form, R.id.tv_sex_broadcaster_certification));

        click(form, R.id.rl_height_broadcaster_certification);
        choose("175cm");
        assertEquals("175cm", text(form, R.id.tv_height_broadcaster_certification));

        // Submitting before any ID card photos are saved is refused with a toast.
        click(form, R.id.btn_commit_broadcaster_certification);
        assertEquals("请完补充身份证信息", toast());

        // ID card: front, back and in hand from the gallery, then save (uploads the three)
        File[] pics = images(5);
        click(form, R.id.rl_id_card_broadcaster_certification);
        IdCardCertActivity idCard = next(IdCardCertActivity.class);
        click(idCard, R.id.iv_id_card_front);
        pick(idCard, pics[0]);
        click(idCard, R.id.iv_id_card_back);
        pick(idCard, pics[1]);
        // Front and back alone are not enough; saving is refused until the in-hand photo is also
        // picked.
        click(idCard, R.id.btn_save_id_card_cert);
        assertEquals("请添加手持身份正面照片", toast());
        click(idCard, R.id.iv_id_card_in_hand);
        pick(idCard, pics[2]);
        click(idCard, R.id.btn_save_id_card_cert);
        waitUntil("the ID card upload", idCard::isFinishing);
        // The form updates its tip only when the finished screen's result is handed back to it.
        returnResult(form, idCard);
        assertEquals("已保存身份证信息", text(form, R.id.tv_id_card_tip_broadcaster_certification));

        // video: the user records; the camera hands over the recorded file; save uploads it
        click(form, R.id.rl_video_broadcaster_certification);
        VideoCertActivity video = next(VideoCertActivity.class);
        // The clip goes in the app's files directory, which is why the stored video path must
        // contain /files/ later.
        File clip = new File(video.getFilesDir(), "video.mp4");
        Files.write(clip.toPath(), "mp4-clip".getBytes());
        cameraRecorded(video.findViewById(R.id.cv_video_cert), clip);
        assertEquals("视频录制完成", toast());
        click(video, R.id.iv_save_video_cert);
        waitUntil("the video upload", video::isFinishing);
        returnResult(form, video);
        assertEquals("已保存视频信息", text(form, R.id.tv_video_tip_broadcaster_certification));

        // five photos picked through the grid's add tile
        click(form, R.id.rl_photo_broadcaster_certification);
        PhotoCertActivity photos = next(PhotoCertActivity.class);
        // addTile measures and lays out the grid, so its last cell, the add tile, exists to be
        // clicked.
        addTile(photos, R.id.rv_photo_cert).performClick();
        // Four photos leave the grid one short of the five the screen requires.
        pick(photos, pics[0], pics[1], pics[2], pics[3]);
        click(photos, R.id.btn_photo_cert);
        assertEquals("当前照片不足5张，请补充更多照片", toast());
        addTile(photos, R.id.rv_photo_cert).performClick();
        pick(photos, pics[4]);
        click(photos, R.id.btn_photo_cert);
        waitUntil("the photo upload", photos::isFinishing);
        returnResult(form, photos);
        assertEquals("已保存照片信息", text(form, R.id.tv_photo_tip_broadcaster_certification));

        click(form, R.id.btn_commit_broadcaster_certification);
        waitUntil("the application", form::isFinishing);
        assertEquals("认证信息提交成功", toast());
        JsonObject cert = myApi("live_user/get_certify_info").getAsJsonObject("data");
        // The backend stores the height as 175 without the unit, the gender as male, and card and
        // images as |-joined lists of 3 and 5 uploads.
        assertEquals("175", cert.get("height").getAsString());
        assertEquals("male", cert.get("gender").getAsString());
        assertEquals(3, cert.get("card").getAsString().split("\\|").length);
        assertEquals(5, cert.get("images").getAsString().split("\\|").length);
        assertTrue(cert.get("video").getAsString().contains("/files/"));

        returnResult(main, form);
        tap(mine.getView(), R.id.rl_broadcaster_certification_mine);
        CertStatusActivity status = next(CertStatusActivity.class);
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_ongoing_cert_status).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.ll_success_cert_status).getVisibility());
    }

    /** The camera's part: a recording ends and its file arrives as the camera reports it. */
    static void cameraRecorded(CameraView camera, File file) throws Exception {
        // getDeclaredConstructor finds the no-arg constructor whatever its access, and
        // setAccessible lets newInstance call it.
        Constructor<VideoResult.Stub> stub = VideoResult.Stub.class.getDeclaredConstructor();
        stub.setAccessible(true);
        VideoResult.Stub result = stub.newInstance();
        result.file = file;
        // The mCameraCallbacks field of the camera view holds the object whose
        // dispatchOnVideoTaken receives the result, as a finished recording would.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object cb = callbacks.get(camera);
        // getMethod searches only public methods. setAccessible is still needed for invoke when
        // the declaring class isn't accessible from this package.
        Method taken = cb.getClass().getMethod("dispatchOnVideoTaken", VideoResult.Stub.class);
        taken.setAccessible(true);
        taken.invoke(cb, result);
        // Work the listeners post to the main looper runs here, so the toast exists when the
        // caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
