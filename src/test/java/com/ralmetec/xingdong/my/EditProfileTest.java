/*
 * Tests the profile screens against the test server: changing the nickname, refusing the camera
 * permission, choosing a gallery photo as the avatar, and setting an owned digital avatar.
 * Robolectric only records the activities an app starts, so next pops the recorded intent and the
 * test builds the next screen from it. member reads the server's copy of the profile to confirm
 * each change. pick takes the place of the real gallery by handing a generated PNG to the
 * selector's result listener. It is public so other tests can use it.
 */
package com.ralmetec.xingdong.my;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.mynft.EditInfoActivity;
import com.ralmetec.xingdong.activity.mynft.SetNickNameActivity;
import com.ralmetec.xingdong.activity.mynft.SetUserPicActivity;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;
import com.ralmetec.xingdong.dialog.NumAvatarHintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        MyTabTest.switches();
        // Storage permissions are granted to the whole application, so the photo flows here do not
        // stop at a storage permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void nicknameChangesOnTheServerAndShows() throws Exception {
        String token = login("13910010041").getToken();
        ActivityController<EditInfoActivity> edit = Robolectric.buildActivity(EditInfoActivity.class).setup();
        TextView shown = edit.get().findViewById(R.id.tv_nick_name);
        // The server's record for this phone number starts with the nickname User0041, and the
        // edit screen shows it before any change.
        assertEquals("User0041", shown.getText().toString());
        edit.get().findViewById(R.id.rl_nickname).performClick();
        // Robolectric does not start the activity. It is built from the intent the click recorded,
        // so it gets the same extras.
        SetNickNameActivity activity = Robolectric.buildActivity(SetNickNameActivity.class, next(edit.get())).setup().get();
        TextView field = activity.findViewById(R.id.et_nickName);
        assertEquals("User0041", field.getText().toString());

        // Input made only of spaces is saved, and the main looper is idled so any posted work
        // runs. The server nickname must stay unchanged.
        field.setText("   ");
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("User0041", member(token).get("nickname").getAsString());

        // The spaces around the name are trimmed, so " Nova " is stored as "Nova". The screen
        // finishes once the save succeeds.
        field.setText(" Nova ");
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Nova", member(token).get("nickname").getAsString());
        // Pausing and then resuming the edit screen makes it reload and show the new name.
        edit.pause().resume();
        assertEquals("Nova", shown.getText().toString());
    }

    @Test
    public void cameraRefusedForGoodSendsToTheAppsSettings() throws Exception {
        login("13910010043");
        SetUserPicActivity activity = Robolectric.buildActivity(SetUserPicActivity.class).setup().get();
        activity.findViewById(R.id.tv_take_photo).performClick();
        // The confirm button on the prompt dialog is what triggers the runtime permission request
        // for the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The result array has one entry for each requested permission, and every entry is set to
        // denied.
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        // After the refusal the app opens its own details page in the system settings, with the
        // URI package:<name>.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        String token = login("13910010042").getToken();
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        NumAvatarHintDialog dialog = hintDialog(edit);
        // A member with no digital avatar sees the empty-avatar layout in the hint dialog.
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.num_img_avatar_null_layout).getVisibility());
        dialog.getView().findViewById(R.id.num_img_camera).performClick();
        SetUserPicActivity activity = Robolectric.buildActivity(SetUserPicActivity.class, next(edit)).setup().get();
        pick(activity, R.id.tv_select_from_alumn);
        waitFor(activity::isFinishing);

        String avatar = member(token).get("avatar").getAsString();
        // The avatar URL must point under the server's files/ path, which shows the picked PNG was
        // uploaded. The cached user must hold the same URL, and avatarType 0 marks a photo avatar.
        assertTrue(avatar.startsWith(server().url() + "files/"));
        assertEquals(avatar, UserManager.Companion.getInstance().getUserInfo().getMember().getAvatar());
        assertEquals(0, member(token).get("avatarType").getAsInt());
    }

    @Test
    public void ownedDigitalAvatarIsSetAndTheDigitalEntryNeedsRealName() throws Exception {
        String token = login("13910010043").getToken();
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // Before real-name verification, tapping the digital-avatar entry opens RealNameActivity
        // instead.
        hintDialog(edit).getView().findViewById(R.id.num_img_avatar_null_layout).performClick();
        assertEquals(RealNameActivity.class.getName(), next(edit).getComponent().getClassName());

        // After verification and a paid order for item 285 using the image mine43.png, the member
        // owns that image as a digital avatar.
        post("/member/realNameAuth.json", "{\"realName\":\"Tester\",\"idCard\":\"110101199001010043\"}", token);
        String image = server().url() + "img/mine43.png";
        String orderNo = post("/nftOrder/create.json", "{\"id\":285,\"nftType\":0,\"payType\":2,\"payChannel\":\"alipay\",\"nftImageType\":1,"
                + "\"nftImage\":\"" + image + "\"}", token).getAsJsonObject("data").get("orderNo").getAsString();
        assertTrue(server().markOrderPaid(orderNo));
        NumAvatarHintDialog dialog = hintDialog(edit);
        // Once the member owns a digital avatar, the empty layout is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, dialog.getView().findViewById(R.id.num_img_avatar_null_layout).getVisibility());
        dialog.getView().findViewById(R.id.num_img_avatar_layout).performClick();
        waitFor(() -> shown(dialog.getChildFragmentManager(), "hintChatDialog") != null);
        // The choice only takes effect after the confirmation dialog, shown in the hint dialog's
        // child fragments under the tag hintChatDialog, is accepted.
        shown(dialog.getChildFragmentManager(), "hintChatDialog").getView().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> edit.findViewById(R.id.iv_nft_logo).getVisibility() == View.VISIBLE);
        assertEquals(image, member(token).get("avatar").getAsString());
        // The avatar is now the image URL, and avatarType 1 marks a digital avatar.
        assertEquals(1, member(token).get("avatarType").getAsInt());
    }

    /**
     * Each call taps the avatar row again and waits until the dialog tagged numAvatarHintDialog is
     * shown. That gives a fresh dialog that reflects the current state on the server.
     */
    private static NumAvatarHintDialog hintDialog(EditInfoActivity edit) {
        edit.findViewById(R.id.rl_pic).performClick();
        waitFor(() -> shown(edit.getSupportFragmentManager(), "numAvatarHintDialog") != null);
        return (NumAvatarHintDialog) shown(edit.getSupportFragmentManager(), "numAvatarHintDialog");
    }

    /**
     * Returns null for a fragment that is missing, not yet added, being removed, or without a view
     * yet. This way the wait conditions never touch a dialog that is only half shown or being torn
     * down.
     */
    private static Fragment shown(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isRemoving() && f.getView() != null ? f : null;
    }

    /** Taps the view that opens PictureSelector, then stands in for its gallery: a picked PNG goes to the app's listener. */
    public static void pick(Activity activity, int viewId) throws Exception {
        // Adding the whole current epoch time, in milliseconds, moves the emulated clock far
        // ahead, so the gap since any earlier tap is very large.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis())); // past the selector's double-tap guard
        activity.findViewById(viewId).performClick();
        // The tap has to launch the selector's own activity. Checking this also removes that
        // intent, so later next calls do not see it.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next(activity).getComponent().getClassName());
        File png = new File(activity.getCacheDir(), "pick.png");
        // A blank 16×16 RGB image is written with the host JVM's ImageIO, so the app receives a
        // real PNG file in its cache directory.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(png.getPath(), "image/png"));
        // The listener is the one the app registered in the selector config during the tap above.
        // Without that tap it would not be set.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /**
     * Pops the next intent the activity started, or returns null if it started none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The data object of the personnel-info response is the server's view of the member.
     */
    private static JsonObject member(String token) throws Exception {
        return post("/member/getPersonnelInfo.json", "{}", token).getAsJsonObject("data");
    }
}
