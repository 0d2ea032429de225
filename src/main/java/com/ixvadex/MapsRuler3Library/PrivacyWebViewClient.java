/*
 * Web view client for PrivacyActivity that shows a Loading progress dialog while a page loads and
 * keeps link navigation inside the same web view. The dialog is created on the first resource load
 * and cleared when the page finishes, so the next page gets a new one.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PrivacyWebViewClient extends WebViewClient {
    final PrivacyActivity activity;
    ProgressDialog progressDialog;

    PrivacyWebViewClient(PrivacyActivity activity) {
        this.activity = activity;
    }

    // Shows a progress dialog when the first resource starts loading
    @Override
    public void onLoadResource(WebView view, String url) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
    }

    // This method will be triggered when the Page loading is completed
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The clicked URL is loaded into this same view rather than handed to another app.
        view.loadUrl(url);
        return false;
    }
}
