/*
 * Wraps a WebView with a progress bar child and two client objects that forward page events to
 * optional listeners. The WebViewClient keeps an error flag that is reset when a page starts and
 * passed on when it finishes, while the WebChromeClient drives the progress bar and forwards
 * titles and custom views. URL overrides go to the listener, and which of its methods is called
 * depends on whether pay headers are set.
 */
package com.ralmetec.core_base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Map;

/**
 * WebView with a thin progress line at its top while a page loads. Page events go to a
 * LoadFinishedListener, full-screen (video) views to an OnCustomViewVisibilityListener.
 */
public class LoadingWebView extends WebView {

    private final ProgressBar mProgressBar;
    private LoadFinishedListener mLoadFinishedListener;
    private OnCustomViewVisibilityListener mCustomViewVisibilityListener;
    /**
     * Its null state selects which listener method decides URL overrides.
     */
    private Map<String, String> mWxPayHeaders;
    /**
     * True once the main frame has failed during the current load.
     */
    private boolean mError;

    public LoadingWebView(Context context) {
        this(context, null);
    }

    public LoadingWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public LoadingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Two dp tall at x 0, y 0, laid over the page content as an absolute child.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(2), 0, 0));
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener, returning false lets the WebView load the URL itself.
                if (mLoadFinishedListener == null) return false;
                // While a WeChat pay page is open the listener decides with its pay rules.
                return mWxPayHeaders != null ? mLoadFinishedListener.notOverrideUrlLoading(view, url)
                        : mLoadFinishedListener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared here so that an error from a previous page is not reported for this one.
                mError = false;
                mProgressBar.setVisibility(VISIBLE);
                if (mLoadFinishedListener != null) mLoadFinishedListener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(GONE);
                // The error flag travels with the finish event, so the listener can hear of a
                // failed page both from onPageError and here.
                if (mLoadFinishedListener != null) mLoadFinishedListener.onLoadFinished(view, url, mError);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images, scripts and other subresources are ignored; only main-frame
                // errors mark the page as failed.
                if (!request.isForMainFrame()) return;
                mError = true;
                if (mLoadFinishedListener != null) mLoadFinishedListener.onPageError(view);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden at 100 even if onPageFinished has not run yet.
                mProgressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mLoadFinishedListener != null) mLoadFinishedListener.onReceivedTitle(title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (mCustomViewVisibilityListener != null) mCustomViewVisibilityListener.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                if (mCustomViewVisibilityListener != null) mCustomViewVisibilityListener.onHideCustomView();
            }
        });
    }

    public void setLoadFinishedListener(LoadFinishedListener listener) {
        mLoadFinishedListener = listener;
    }

    public void setCustomViewVisibilityListener(OnCustomViewVisibilityListener listener) {
        mCustomViewVisibilityListener = listener;
    }

    public void setWxPayHeaders(Map<String, String> headers) {
        mWxPayHeaders = headers;
    }

    /**
     * Enables JavaScript; called before a JavaScript interface is added.
     */
    public void jsInvokeMethod() {
        // Until this runs, JavaScript keeps the WebView default of disabled.
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Calls the page function methodName with each argument as a JavaScript string.
     */
    public void invokeJsMethod(String methodName, ValueCallback<String> callback, String... args) {
        // Wraps each argument in single quotes: the arguments x and it's give
        // methodName('x','it\'s').
        StringBuilder js = new StringBuilder(methodName).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) js.append(',');
            // Backslashes are doubled first, so the backslashes added for quotes and line breaks
            // are not doubled again; a null argument throws NullPointerException.
            js.append('\'').append(args[i].replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r")).append('\'');
        }
        // Runs asynchronously, and the callback, if there is one, receives the result as JSON.
        evaluateJavascript(js.append(')').toString(), callback);
    }

    /**
     * Calls the page function functionName without arguments.
     */
    public void invokeJsCall(String functionName) {
        // There is no quoting and no callback, so functionName must be a plain expression and any
        // result is discarded.
        evaluateJavascript(functionName + "()", null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scroll offsets are forwarded after the WebView has handled them.
        if (mLoadFinishedListener != null) mLoadFinishedListener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface LoadFinishedListener {
        /**
         * Used instead of shouldOverrideUrlLoading while WeChat pay headers are set.
         */
        boolean notOverrideUrlLoading(WebView view, String url);

        /**
         * Returning true stops the WebView from loading the URL; returning false lets it load.
         */
        boolean shouldOverrideUrlLoading(WebView view, String url);

        /**
         * error is true when the main frame failed during this load.
         */
        void onLoadFinished(WebView view, String url, boolean error);

        void onPageError(WebView view);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onReceivedTitle(String title);
    }

    public interface OnCustomViewVisibilityListener {
        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();
    }
}
