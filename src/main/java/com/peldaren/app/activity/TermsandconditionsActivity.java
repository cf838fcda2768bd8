/*
 * Shows the terms page in a WebView. onCreate reads the stored language id, opens a progress
 * dialog and loads a server page built from the base URL. The WebViewClient closes the dialog when
 * the page finishes loading. onDestroy closes the dialog if it is still showing, for example when
 * the user leaves before loading completes.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.utils.PrefConnect;

public class TermsandconditionsActivity extends AppCompatActivity {
    @BindView(R.id.btn_back_arrow)
    ImageView btnBackArrow;
    @BindView(R.id.webview)
    WebView webview;
    Context context;
    ProgressDialog progressDialog;
    /**
     * language falls back to "1" when no language id is stored.
     */
    String language = "1", type = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc);
        ButterKnife.bind(this);
        context = this;
        language = PrefConnect.readString(context,PrefConnect.LANGUAGE_ID,"1");
        // The dialog is shown before its content is swapped for a custom layout on a transparent
        // background.
        progressDialog = ProgressDialog.show(context, "", getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // JavaScript is enabled so scripts in the loaded page can run.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("i am in","onPageStarted");
            }

            // Fires once the page has loaded and closes the dialog opened in onCreate;
            // onPageStarted only logs.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("i am in","onPageFinished");
                progressDialog.dismiss();
            }
        });
        // language is the stored LANGUAGE_ID, "1" or "2", and type is "1" (PrivacyPolicyActivity sets "2").
        webview.loadUrl(RetrofitSingleton.baseUrl() + "TermsPrivacy?language="+language+"&type="+type);
    }
    @OnClick(R.id.btn_back_arrow)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void onDestroy() {
        // The isShowing check avoids dismissing a dialog that onPageFinished has already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
