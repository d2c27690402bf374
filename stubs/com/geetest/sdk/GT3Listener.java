// Stand-in for Geetest GT3 GT3Listener.
package com.geetest.sdk;

public abstract class GT3Listener {

    public void onButtonClick() {
    }

    public void onDialogReady(String duration) {
    }

    /** The verification result: JSON with geetest_challenge, geetest_validate and geetest_seccode. */
    public void onDialogResult(String result) {
    }

    public void onReceiveCaptchaCode(int code) {
    }

    public void onStatistics(String info) {
    }

    public void onClosed(int num) {
    }

    public void onSuccess(String result) {
    }

    public void onFailed(GT3ErrorBean errorBean) {
    }
}
