/*
 * Inflates cjjyw_activity_web_view and gives its web_view the string that the launching intent
 * holds under "webUrl". The consent dialog's links and the mine tab's rows start this activity.
 */
package com.caltavex.android.jieyawang.shell.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.caltavex.android.jieyawang.shell.R;

/**
 * Shows the page named by the "webUrl" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cjjyw_activity_web_view);
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
