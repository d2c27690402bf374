/*
 * Exercises the detail screen for an item the user owns. own() buys item 111 through the API and
 * marks the order paid on the test server. The detail screen is then opened with that order's
 * token id and serial. One test covers saving the image, copying the token id after a confirm
 * hint, and the extras of the gift intent. The other checks that fromType 3 hides the owner, gift
 * and download rows, and that an unknown token id ends in an error toast. FileImageDecoder lets
 * the image save decode its file under Robolectric.
 */
package com.ralmetec.xingdong.detail;

import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.server;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.hint;
import static com.ralmetec.xingdong.AppTestSupport.start;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.started;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.text;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.toast;
import static com.ralmetec.xingdong.detail.NftDetailBuyTest.verified;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralmetec.core_data.cache.DataCache;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;
import com.ralmetec.xingdong.activity.mynft.SendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NftMyItemTest.FileImageDecoder.class)
public class NftMyItemTest {

    /** Robolectric's legacy ImageDecoder cannot read the file descriptor MediaStore.insertImage decodes. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            // Wraps the descriptor in a stream and uses the shadow's input-stream path with an
            // 8192-byte buffer, instead of the descriptor path Robolectric cannot read.
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
        }
    }

    @Before
    public void setUp() throws Exception {
        server();
        AppTestSupport.resetApp();
        // Stores the server's function switches in DataCache before any screen opens, fetched
        // without a token.
        DataCache.Companion.getInstance().saveAllFunSwitch(post("/funcSwitch/getAll.json", "{}", null).get("data").toString());
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Test
    public void myItemSavesImageCopiesIdAndOpensGift() throws Exception {
        // A verified user buys and pays, so the returned order names an owned token.
        JsonObject item = own(verified("13910009011", "110101199001019011"));
        String tokenId = item.get("nftTokenId").getAsString(), seq = item.get("nftSeqStr").getAsString();
        // fromType 2 plus the token id and numeric serial opens the owned-item view; open() waits
        // until the token id shows.
        NftDetailActivity activity = open(2, tokenId, item.get("nftSeq").getAsInt());
        assertEquals("Paper Crane", text(activity, R.id.tv_nft_name));
        assertEquals(seq, text(activity, R.id.tv_banhao));
        // The download row is visible in this mode but gone in fromType 3 below.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_download).getVisibility());

        activity.findViewById(R.id.tv_download).performClick();
        // Saving runs off the click, so the success toast is polled for.
        waitFor(() -> "下载成功".equals(toast()));

        activity.findViewById(R.id.tv_nft_id2).performClick();
        // Copying goes through a confirm hint; only after tv_sure do the toast and the clipboard
        // hold the token id.
        hint(activity).findViewById(R.id.tv_sure).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(tokenId, clip.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.tv_send).performClick();
        // The gift intent carries the token id, name and serial string exactly as the screen shows
        // them.
        Intent gift = started(activity);
        assertEquals(SendActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals(tokenId, gift.getStringExtra("id"));
        assertEquals("Paper Crane", gift.getStringExtra("name"));
        assertEquals(seq, gift.getStringExtra("seq"));
    }

    @Test
    public void justObtainedItemHidesOwnerAndGiftRowsAndUnknownItemIsReported() throws Exception {
        JsonObject item = own(verified("13910009012", "110101199001019012"));
        NftDetailActivity activity = open(3, item.get("nftTokenId").getAsString(), item.get("nftSeq").getAsInt());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_title).getVisibility());
        // In fromType 3 the title shows but all three rows are GONE.
        for (int id : new int[] {R.id.rl_owner, R.id.send_layout, R.id.rl_download}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }

        // A token id the server has no item for makes the detail request fail, and the screen
        // reports it as a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftDetailActivity.class)
                .putExtra("id", 111).putExtra("fromType", 2).putExtra("nftTokenId", "0x0").putExtra("seq", 1);
        start(NftDetailActivity.class, intent);
        waitFor(() -> "藏品不存在".equals(toast()));
    }

    private static NftDetailActivity open(int fromType, String tokenId, int seq) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftDetailActivity.class)
                .putExtra("id", 111).putExtra("fromType", fromType).putExtra("nftTokenId", tokenId).putExtra("seq", seq);
        NftDetailActivity activity = start(NftDetailActivity.class, intent);
        // Readiness is judged by tv_nft_id2 showing the token id that was passed in.
        waitFor(() -> tokenId.equals(text(activity, R.id.tv_nft_id2)));
        return activity;
    }

    /** Buys one Paper Crane and marks the order paid (test billing hook); returns the order. */
    private static JsonObject own(String token) throws Exception {
        // Same create request as in NftDetailBuyTest; markOrderPaid settles it on the server
        // without real payment, and assertTrue fails if the order was not found.
        String orderNo = post("/nftOrder/create.json", "{\"nftId\":111,\"nftType\":0,\"payType\":2,\"payChannel\":\"alipay\"}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        assertTrue(server().markOrderPaid(orderNo));
        // The order detail's data supplies nftTokenId, nftSeq and nftSeqStr for the tests.
        return post("/nftOrder/detail.json", "{\"orderNo\":\"" + orderNo + "\"}", token).getAsJsonObject("data");
    }
}
