// Stand-in for Geetest GT3 GT3GeetestUtils: no captcha is shown; the challenge from api1 passes at once.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public class GT3GeetestUtils {

    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** The user pressed the button that needs verification: the app fetches api1, then calls getGeetest(). */
    public void startCustomFlow() {
        config.getListener().onButtonClick();
    }

    /** Verifies with config.api1Json and reports the result as the real captcha would after the user solved it. */
    public void getGeetest() {
        GT3Listener listener = config.getListener();
        JSONObject api1 = config.getApi1Json();
        String challenge = api1 == null ? "" : api1.optString("challenge");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (challenge.isEmpty()) {
                listener.onFailed(new GT3ErrorBean("-1", "api1Json has no challenge"));
                return;
            }
            listener.onDialogReady("0");
            try {
                String validate = UUID.nameUUIDFromBytes(challenge.getBytes("UTF-8")).toString().replace("-", "");
                JSONObject result = new JSONObject();
                result.put("geetest_challenge", challenge);
                result.put("geetest_validate", validate);
                result.put("geetest_seccode", validate + "|jordan");
                listener.onDialogResult(result.toString());
            } catch (Exception e) {
                listener.onFailed(new GT3ErrorBean("-2", String.valueOf(e)));
            }
        });
    }

    public void showSuccessDialog() {
        config.getListener().onSuccess("");
    }

    /** No captcha dialog is shown here, so there is no failed state to show in it. */
    public void showFailedDialog() {
    }

    /** Holds no dialog or request, so there is nothing to release. */
    public void destory() {
    }
}
