/*
 * Robolectric tests of claiming goods codes by scanning and by typing, against the test server,
 * with state reset and the camera granted before each test. The scan test passes decoded results
 * straight to the scanner callback. It requires the agreement box and checks the web page opened
 * for the claimed goods, then a repeated code and an unknown one. The typed-code test first meets
 * the real-name hint, then verifies through the API and claims while the dialog is closed
 * mid-claim. The third test starts from the My tab with the camera denied and answers the system
 * permission request both ways.
 */
package com.ralmetec.xingdong.setting;

import static com.ralmetec.xingdong.AppTestSupport.login;
import static com.ralmetec.xingdong.AppTestSupport.post;
import static com.ralmetec.xingdong.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ralmetec.xingdong.AppTestSupport;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.QRCodeActivity;
import com.ralmetec.xingdong.activity.MainActivity;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.setting.InputCodeActivity;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;
import com.ralmetec.xingdong.dialog.ScanCodeDialog;
import com.ralmetec.xingdong.my.MyTabTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsCodeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scannedCodeIsClaimedOnceAfterAgreeing() throws Exception {
        // The token is kept to query the claimed goods and to rebuild the expected page URL.
        String token = login("13910011020").getToken();
        QRCodeActivity a = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        scan(a, "TP1102");
        waitFor(() -> dialog(a) instanceof ScanCodeDialog);
        View d = dialog(a).getView();
        assertEquals("Whale Figure", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        // For TP1102 tv_send_nft is visible; the typed test expects it gone for TP1101.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_send_nft).getVisibility());

        d.findViewById(R.id.btn_exchange).performClick();
        // The toast is read without waiting, so the refusal happens during the click itself.
        assertEquals("请先阅读并同意《兑换及运营协议》", toast());
        ((CheckBox) d.findViewById(R.id.cb_agree)).setChecked(true);
        d.findViewById(R.id.btn_exchange).performClick();
        waitFor(() -> "领取成功".equals(toast()));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Reads the id of the user's first claimed goods from the server, which the page URL must
        // end with.
        String id = post("/nftOrderGoods/queryMyTidePlayGood.json", "{}", token).getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        // This user never made the real-name call, and the URL carries isVerified=false along with
        // the goods id and session token.
        assertTrue(web.getStringExtra("url").endsWith("h5/afterDetail?id=" + id + "&token=" + token + "&isVerified=false"));

        // Scanning the same code again must be refused as already claimed.
        scan(a, "TP1102");
        waitFor(() -> "该码已被领取".equals(toast()));
        scan(a, "XX0000");
        waitFor(() -> "兑换码无效".equals(toast()));

        // The type-instead link opens InputCodeActivity and finishes the scanner, so the two
        // screens replace each other instead of stacking.
        a.findViewById(R.id.tv_text).performClick();
        assertEquals(InputCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void typedCodeNeedsRealNameAndShowsTheGoods() throws Exception {
        login("13910011021");
        InputCodeActivity a = Robolectric.buildActivity(InputCodeActivity.class).setup().get();
        // Before verification the claim shows a hint dialog, and its confirm button leads to the
        // real-name screen.
        type(a, "TP1101");
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(RealNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A fresh login supplies the token for the verification call. The login after it makes the
        // session reflect the verified user.
        String token = login("13910011021").getToken();
        post("/member/realNameAuth.json", "{\"idCard\":\"110101199001012100\",\"realName\":\"Kai\"}", token);
        login("13910011021");
        type(a, "");
        assertEquals("请输入兑换码", toast());
        type(a, "TP1101");
        waitFor(() -> dialog(a) instanceof ScanCodeDialog);
        assertEquals("Rabbit Plush", ((TextView) dialog(a).getView().findViewById(R.id.tv_name)).getText().toString());
        // For TP1101 tv_send_nft is gone, the opposite of the scanned TP1102.
        assertEquals(View.GONE, dialog(a).getView().findViewById(R.id.tv_send_nft).getVisibility());

        // Closed by an outside tap while the claim is under way: its page still opens.
        View d = dialog(a).getView();
        ((CheckBox) d.findViewById(R.id.cb_agree)).setChecked(true);
        d.findViewById(R.id.btn_exchange).performClick();
        d.findViewById(R.id.tv_out).performClick();
        // Running pending transactions removes the dialog at once. The toast and web page checks
        // then run while it is already gone.
        a.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> "领取成功".equals(toast()));
        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The scan icon opens the scanner and finishes the typing screen, mirroring the link in
        // the scan test.
        a.findViewById(R.id.iv_scan).performClick();
        assertEquals(QRCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void scanEntryAsksForTheCameraAndActsOnTheAnswer() throws Exception {
        // The camera is denied while storage is granted, so the request the tap raises asks for
        // the camera alone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        login("13910011022");
        MyTabTest.switches(); // what the splash saves before the main screen opens
        MainActivity main = MyTabTest.start();
        View scanEntry = MyTabTest.tab(main).findViewById(R.id.iv_scan);

        scanEntry.performClick();
        // A denial shows the permission toast and starts no further screen.
        answerCameraRequest(main, false);
        assertEquals("请授予扫码必要权限!", toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        scanEntry.performClick();
        answerCameraRequest(main, true);
        assertEquals(QRCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The system's answer to the permission screen that the tap opened. */
    private static void answerCameraRequest(MainActivity main, boolean grant) {
        // Expects the tap to have started the utility library's permission activity and builds it
        // from that intent. It checks that only the camera was requested and that the system
        // request-permissions intent was fired, then delivers the chosen result. A grant is
        // applied to the application before the callback, so any permission check made then sees
        // it.
        ShadowToast.reset();
        Intent asking = shadowOf(main).getNextStartedActivity();
        assertEquals(UtilsTransActivity.class.getName(), asking.getComponent().getClassName());
        UtilsTransActivity screen = Robolectric.buildActivity(UtilsTransActivity.class, asking).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(request.requestedPermissions));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Calls waitFor with a condition that already holds before the next check.
        waitFor(() -> true);
    }

    /**
     * Passes a QR result with the given text directly to the scanner callback, with no camera
     * involved; toasts are cleared first so toast() reflects only this scan.
     */
    private static void scan(QRCodeActivity a, String code) {
        ShadowToast.reset();
        a.onScanResultCallback(new Result(code, null, null, BarcodeFormat.QR_CODE));
    }

    /**
     * Clears toasts, types the code and taps the claim button, then calls waitFor with a condition
     * that already holds.
     */
    private static void type(InputCodeActivity a, String code) {
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_change_num)).setText(code);
        a.findViewById(R.id.btn_exchange).performClick();
        waitFor(() -> true);
    }

    /**
     * Returns the fragment added under the empty tag, or null when there is none.
     */
    private static DialogFragment dialog(FragmentActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("");
    }

    /**
     * Reads the latest toast's toast_tv text, or null when none has appeared since the last reset.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(com.ralmetec.core_base.R.id.toast_tv)).getText().toString();
    }
}
