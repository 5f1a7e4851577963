/*
 * Shows a titled page either by loading a URL directly or by fetching HTML content from the server
 * and rendering it. The caller passes BANNER_URL, BANNER_TITLE and BANNER_TYPE as string extras.
 * Type "1" loads the URL, and any other non-null type requests agreement content using the title
 * as the only parameter. A null type leaves the web view empty.
 */
package com.live.jk.home.views.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.AgreementResponse;

import java.util.HashMap;
import java.util.Map;

public class WebviewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Requests dark status-bar text and adds top margin to the title bar so it sits below the
        // status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont( true, 0.2f)
                .titleBarMarginTop(findViewById(R.id.default_title))
                .init();

        webView = findViewById(R.id.webview);

        String url = getIntent().getStringExtra("BANNER_URL");
        String title = getIntent().getStringExtra("BANNER_TITLE");
        String type = getIntent().getStringExtra("BANNER_TYPE");

        findViewById(R.id.back).setOnClickListener(view -> finish());

        DefaultTitleLayout defaultTitle = findViewById(R.id.default_title);
        defaultTitle.setTitle(title);

        // The title is applied before this branch, so it is shown even when nothing is loaded.
        if (type != null) {
            if (type.equals("1")) {
                webView.loadUrl(url);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("title", title);

                // Content arrives asynchronously. The returned HTML is rendered with a null base
                // URL, so relative links inside it have no page to resolve against.
                ApiFactory.getInstance().getAgreement(params, new BaseEntityObserver<AgreementResponse>() {
                    @Override
                    protected void success(AgreementResponse response) {
                        webView.loadDataWithBaseURL(null, response.getContent(), "text/html", "utf-8", null);
                    }
                });
            }
        }

    }

}
