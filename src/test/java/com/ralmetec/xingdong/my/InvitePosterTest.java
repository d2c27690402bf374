/*
 * Tests the invite-friend dialog opened from the My tab: the poster URL from the server, a QR code
 * for the invite link inside the poster view, and saving the poster. ShadowMedia replaces the
 * gallery insert and keeps the path it was given in a static field. The save test compares that
 * path with the single .jpg written to the cache image folder. The failure test turns that folder
 * into a plain file, so no success toast appears and the dialog stays open.
 */
package com.ralmetec.xingdong.my;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.king.zxing.util.CodeUtils;
import com.ralmetec.core_data.Config;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.dialog.InviteFriendDialog;
import com.ralmetec.xingdong.fragment.my.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = InvitePosterTest.ShadowMedia.class)
public class InvitePosterTest {

    /** The gallery insert decodes the file, which the host's legacy graphics cannot; it records the path instead. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        /**
         * Holds the last path passed to insertImage. It is static because the shadowed method is
         * static.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            inserted = imagePath;
            // A fixed content URI is returned, so the caller sees the insert succeed.
            return "content://media/external/images/media/1";
        }
    }

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        MyTabTest.switches();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void posterFromTheServerIsSavedAsAnImage() throws Exception {
        login("13910010011");
        InviteFriendDialog dialog = open();
        // The dialog gets the poster URL from the server through its imgUrl argument.
        assertEquals(server().url() + "img/poster1.png", dialog.getArguments().getString("imgUrl"));
        // The saved and shared view holds the picture and the QR code of the member's share link.
        View poster = dialog.getView().findViewById(R.id.rl_view);
        ImageView qr = dialog.getView().findViewById(R.id.iv_qrcode);
        assertTrue(inside(qr, poster) && inside(dialog.getView().findViewById(R.id.iv_pic), poster));
        // The QR bitmap is decoded back to text, which must equal the server's h5/invite link.
        assertEquals(server().url() + "h5/invite", CodeUtils.parseQRCode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        dialog.getView().findViewById(R.id.tv_save).performClick();
        assertEquals("成功保存至本地相册", toast());
        // After a save, exactly one file exists in the image folder. Its path must equal the one
        // passed to the gallery insert, and its name must end in .jpg.
        String[] saved = new File(Config.getFileCachePath(), "image").list();
        assertEquals(1, saved.length);
        assertEquals(new File(Config.getFileCachePath(), "image/" + saved[0]).getPath(), ShadowMedia.inserted);
        assertTrue(saved[0].endsWith(".jpg"));
        // The dialog closes itself after a successful save.
        waitFor(() -> !dialog.isAdded());
    }

    @Test
    public void failedSaveClaimsNoSuccess() throws Exception {
        login("13910010012");
        InviteFriendDialog dialog = open();
        // A plain file is placed where the image folder should be, so the save cannot write there.
        // createNewFile returns true only if nothing existed at that path yet.
        assertTrue(new File(Config.getFileCachePath(), "image").createNewFile());
        dialog.getView().findViewById(R.id.tv_save).performClick();
        // No toast was shown at all, so there is no success message, and the dialog is still open.
        assertNull(toast());
        assertTrue(dialog.isAdded());
    }

    /**
     * Opens the My tab, taps the invite icon, and waits for the dialog. The dialog is added to the
     * tab's child fragments under an empty tag, and it only counts as open once its view exists.
     */
    private static InviteFriendDialog open() {
        MainActivity main = MyTabTest.start();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        View tab = my.getView();
        tab.findViewById(R.id.iv_invite).performClick();
        waitFor(() -> my.getChildFragmentManager().findFragmentByTag("") instanceof InviteFriendDialog
                && my.getChildFragmentManager().findFragmentByTag("").getView() != null);
        return (InviteFriendDialog) my.getChildFragmentManager().findFragmentByTag("");
    }

    private static boolean inside(View view, View ancestor) {
        // Walks up the parent chain of the view. It returns false once it passes the root without
        // meeting the ancestor.
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) return true;
        }
        return false;
    }

    /**
     * Returns null when no toast has been shown. Otherwise it reads the text from the toast's
     * custom toast_tv view.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
