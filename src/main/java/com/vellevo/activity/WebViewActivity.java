/*
 * Displays a document whose address arrives in the "url" intent extra. It URL-encodes that address
 * and loads it in a WebView through the Google Docs embedded viewer. Links followed inside the
 * page load in the same WebView, with a progress bar shown while they load and hidden when a page
 * finishes.
 */
package com.vellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.main_progress)
    ProgressBar mainProgress;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    /**
     * Stays empty when the intent has no "url" extra, and the viewer is then loaded with an empty
     * url parameter.
     */
    private String url = "";
    TockenDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("url") != null) {
                url = intent.getStringExtra("url");
            }
        }
        initView();
    }

    private void initView() {
        txtHeaderTitle.setText("Pdf Viewer");
        dialog = new TockenDialog(this);
        webview.setWebViewClient(new WebViewActivity.AppWebViewClients());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        try {
            // Encoding turns the address into a single query value; for example, a/b c.pdf becomes
            // a%2Fb+c.pdf. UTF-8 is a charset every Java platform must support, so the catch is
            // not expected to run.
            url = URLEncoder.encode(url, "UTF-8");
            webview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public class AppWebViewClients extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            mainProgress.setVisibility(View.VISIBLE);
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            mainProgress.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.ivBack, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
        }

    }
}
