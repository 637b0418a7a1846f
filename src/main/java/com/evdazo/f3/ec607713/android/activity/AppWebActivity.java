/*
 * Shows a web page in a WebView with a loading bar, a title from the intent and a drop-down menu
 * for refresh and share. Callers pass the URL, the title and an optional menu-visibility flag
 * under the public key constants. initUI binds the views and sets up the WebView. initData reads
 * the extras, shows the menu icon and loads the URL. The back key steps back through the page
 * history before it closes the screen.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.dialog.ShareWebDialog;

public class AppWebActivity extends BaseActivity  {
    /**
     * Intent extra keys read in initData.
     */
    public static final String INTENT_URL = "url";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_MORE_VISIBLE = "more_visible";
    WebView mActivityWeb;
    ProgressBar mActivityWebPr;
    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    ImageView mTitleRightIv;
    RelativeLayout mTitleRightRl;
    RelativeLayout mTitleRoot;

    private String mUrl;
    private String mTitle;
    private ShareWebDialog mShareWebDialog;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initWebView();
        mShareWebDialog = new ShareWebDialog(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        titleExitOnclick(mTitleLeftBack);
        mTitleRightIv.setImageResource(R.mipmap.framework_webview_threepoint);
    }

    private void initWebView() {


        mActivityWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mActivityWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it and updates its position.
                if (newProgress == 100) {
                    mActivityWebPr.setVisibility(View.GONE);
                } else {
                    mActivityWebPr.setVisibility(View.VISIBLE);
                    mActivityWebPr.setProgress(newProgress);
                }
            }
        });
        WebSettings webSettings = mActivityWeb.getSettings();
        // JavaScript is enabled, and overview mode zooms out so the page fits the view's width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(INTENT_URL);
        mTitle = intent.getStringExtra(INTENT_TITLE);
        // Defaults to true. When false, the menu views keep whatever visibility the layout gives
        // them.
        boolean visible = intent.getBooleanExtra(INTENT_MORE_VISIBLE, true);
        if (visible) {
            mTitleRightRl.setVisibility(View.VISIBLE);
            mTitleRightIv.setVisibility(View.VISIBLE);
        }
        mTitleTvName.setText(mTitle);
        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(mUrl))
            mActivityWeb.loadUrl(mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops web history first, and only leaves the screen when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && mActivityWeb.canGoBack()) {//按下返回键且网页可以后退
            mActivityWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick() {
        PopupWindow popWindow = createPopWindow();
        // The 2000 px horizontal offset pushes the popup toward the right of the title bar.
        popWindow.showAsDropDown(mTitleRoot, 2000, 0);
    }

    private PopupWindow createPopWindow() {
        final View view = View.inflate(this, R.layout.framework_webview_popwindow, null);
        // The last argument makes the popup focusable, so it takes key events such as back.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is dismissed before acting on the choice.
                popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.tv_refresh:
                        mActivityWeb.reload();
                        break;
                    case R.id.share:
                       // Shares the title and URL from the intent, not the page reached by later
                       // navigation.
                       mShareWebDialog.show(mTitle,mUrl);
                        break;
                }
            }
        };

        view.findViewById(R.id.tv_refresh).setOnClickListener(onClick);
        view.findViewById(R.id.share).setOnClickListener(onClick);
        return popupWindow;
    }

}
