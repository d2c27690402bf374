/*
 * Checks the share posters of the item and box detail screens. The share icon needs a login. The
 * dialog's QR code must decode to a short link on the test server, and that link must redirect to
 * the share page for the same id. For the item poster, sharing leaves the dialog open and a save
 * into an image folder that is really a file fails quietly. Once that file is removed, the save
 * succeeds, hands the file to the gallery and closes the dialog. Gallery shadows MediaStore
 * insertImage so the path is recorded instead of decoded.
 */
package com.ralmetec.xingdong.dialog;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.king.zxing.util.CodeUtils;
import com.ralmetec.core_data.Config;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity;
import com.ralmetec.xingdong.mynft.GiftItemTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = SharePosterTest.Gallery.class)
public class SharePosterTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        // Storage permissions are granted up front so saving is not stopped at a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    @Test
    public void itemPosterCarriesShortLinkAndIsSavedAndShared() throws Exception {
        AppCompatActivity activity = open(NftDetailActivity.class, 101);
        waitFor(() -> "Star Whale".equals(((TextView) activity.findViewById(R.id.tv_nft_name)).getText().toString()));
        activity.findViewById(R.id.iv_share).performClick();
        // With no session, the share icon opens the login screen first.
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login("13910012021");
        DialogFragment dialog = share(activity, ShareNftDialog.class);
        // target() reads one redirect; its Location must start with the configured item share
        // page, the id and share=true.
        assertTrue(target(qrLink(dialog)).startsWith(Config.nftShare + "?id=101&share=true"));
        assertEquals("Star Whale", ((TextView) dialog.requireView().findViewById(R.id.tv_nft_name)).getText().toString());

        dialog.requireView().findViewById(R.id.share_wx).performClick();
        // The share click leaves the dialog attached.
        assertTrue(dialog.isAdded());

        // a failed write (the image folder is a file) keeps the dialog open without a message
        File dir = new File(Config.getFileCachePath(), "image");
        // The non-short-circuit | runs both calls; turning "image" into a plain file makes the
        // save's folder unusable.
        assertTrue(dir.getParentFile().mkdirs() | dir.createNewFile());
        dialog.requireView().findViewById(R.id.tv_save).performClick();
        // The failed save shows no toast and keeps the dialog.
        assertEquals(null, GiftItemTest.toast());
        assertTrue(dialog.isAdded());

        assertTrue(dir.delete());
        dialog.requireView().findViewById(R.id.tv_save).performClick();
        assertEquals("成功保存至本地相册", GiftItemTest.toast());
        // After deletion the folder holds the one saved poster, and its path is what was handed to
        // insertImage.
        assertEquals(new File(dir, dir.list()[0]).getPath(), Gallery.inserted);
        waitFor(() -> !dialog.isAdded());
    }

    /** The gallery insert, which decodes the file with ImageDecoder: not run by Robolectric's legacy graphics. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Static because the shadowed method is static; it holds the last path inserted.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            inserted = imagePath;
            // A fixed content URI lets the caller take the insert as successful.
            return "content://media/external/images/media/1";
        }
    }

    @Test
    public void boxPosterShowsProducerAndLinksTheBox() throws Exception {
        login("13910012022");
        AppCompatActivity activity = open(BoxDetailActivity.class, 501);
        waitFor(() -> "Mystery Box S1".equals(((TextView) activity.findViewById(R.id.tv_box_name)).getText().toString()));
        DialogFragment dialog = share(activity, ShareNftBoxDialog.class);
        assertTrue(target(qrLink(dialog)).startsWith(Config.boxShare + "?id=501&share=true"));
        // The box poster shows the producer name and hides the author name.
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.tv_produce_name).getVisibility());
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.tv_author_name).getVisibility());

        dialog.requireView().findViewById(R.id.tv_close).performClick();
        waitFor(() -> !dialog.isAdded());
    }

    private static AppCompatActivity open(Class<? extends AppCompatActivity> screen, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id).putExtra("fromType", 1);
        // setup() takes the activity through create, start, resume and visible, so views exist at
        // once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static DialogFragment share(AppCompatActivity activity, Class<?> type) {
        activity.findViewById(R.id.iv_share).performClick();
        // Polls the fragment list for an instance of the requested dialog class, then takes the
        // first one.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get();
        ImageView qr = dialog.requireView().findViewById(R.id.iv_qrcode);
        // The QR bitmap is drawn after the dialog appears, so its drawable is polled for.
        waitFor(() -> qr.getDrawable() != null);
        return dialog;
    }

    /** The QR code on the poster, decoded. */
    private static String qrLink(DialogFragment dialog) {
        ImageView qr = dialog.requireView().findViewById(R.id.iv_qrcode);
        // zxing decodes the bitmap back to text; the assertion message is the link itself.
        String link = CodeUtils.parseQRCode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(link, link.startsWith(server().url() + "s/"));
        return link;
    }

    /** Where the server's short link leads. */
    private static String target(String link) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        assertFalse(c.getHeaderField("Location").isEmpty());
        return c.getHeaderField("Location");
    }
}
