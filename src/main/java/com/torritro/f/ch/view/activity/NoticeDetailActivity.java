/*
 * Displays one notice passed in the launching intent: its title, stripped of HTML, goes to the
 * navigation bar, and its HTML content is rendered in a WebView. The content is wrapped in a
 * minimal document with a script that stretches every image to full width. It is then loaded
 * against the app's new base host, so relative URLs resolve there.
 */
package com.torritro.f.ch.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.newModel.NoticeResponse;
import com.torritro.f.ch.view.activity.base.BaseActivity;

/**
 * @Description 公告详情页面
 */
public class NoticeDetailActivity extends BaseActivity {

    private NavigationBar mNav;
    private WebView wvContent;
    private NoticeResponse.DataBean dataBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Requires the intent to carry extras holding a serializable NoticeResponse.DataBean under
        // "info"; without them this line throws.
        dataBean = (NoticeResponse.DataBean) getIntent().getExtras().getSerializable("info");
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        // Html.fromHtml(...).toString() drops tags and decodes entities, so the bar shows plain
        // text.
        mNav.setTitleString(Html.fromHtml(dataBean.getNoticeTitle()).toString());
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wvContent = (WebView) findViewById(R.id.wv_content);
        WebSettings settings = wvContent.getSettings();

        settings.setLoadWithOverviewMode(true);
        wvContent.setVerticalScrollBarEnabled(false); // 禁用垂直滚动条
        wvContent.setHorizontalScrollBarEnabled(false); // 禁用水平滚动条
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 禁止文件访问
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);

        //支持javascript
        wvContent.getSettings().setJavaScriptEnabled(true);
        // JavaScript, enabled just above, is needed for the image-resizing script. The plain
        // WebViewClient keeps link navigation inside this WebView instead of handing it to a
        // browser.
        wvContent.setWebViewClient(new WebViewClient());

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        String htmlHead = "<html><body>";
        String htmlEnd = "</body></html>";

        String main = htmlHead + dataBean.getNoticeContent() + htmlEnd;
        // 图片宽度自适应屏幕
        String newConten = main + "<script type=\"text/javascript\">var" +
                " imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){" +
                "imgs[i].style.width = '100%';" +
                "imgs[i].style.height = 'auto';" +
                "}</script>";

        // Loading with a base URL, unlike plain loadData, lets relative image and link paths
        // resolve against the server host.
        wvContent.loadDataWithBaseURL(AppEnvironment.baseHostNew(), newConten, "text/html; charset=UTF-8", "utf-8", null);
    }
}
