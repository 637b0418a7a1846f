/*
 * Lower page of the book detail screen: a LinearLayout around a WebView. init takes the outer
 * BookDetailView and configures the WebView for single-column, wide-viewport, JavaScript-enabled
 * display without caching. It also installs a touch listener that decides during each gesture
 * whether the outer ScrollView may intercept. The web page keeps the drag unless it is scrolled to
 * its top and the finger has moved down by more than 50 pixels. Links the page opens are loaded
 * into the same WebView through loadurl.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.evdazo.f3.ec607713.android.R;

public class BookDetailSecondView extends LinearLayout {
    private WebView prodct_webView;
    /**
     * Y at touch-down; y2 holds the latest Y while moving.
     */
    private float y1 = 0;
    private float y2 = 0;
    /**
     * Outer scroll view whose interception is switched on and off; it is set in init, so the touch
     * listener relies on init having received a non-null view.
     */
    private BookDetailView mScrollView;

    private Context mContext;

    public BookDetailSecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void init(BookDetailView scrollView) {

        mScrollView = scrollView;

        // The layout must contain a WebView with this id; init runs from BookDetailView.initView
        // after inflation.
        prodct_webView = (WebView) findViewById(R.id.prodect_webview);
        prodct_webView.getSettings().setDefaultTextEncodingName("utf-8");
        prodct_webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应手机屏幕
        prodct_webView.getSettings().setLoadWithOverviewMode(true);
        prodct_webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        prodct_webView.getSettings().setLoadWithOverviewMode(true);
        prodct_webView.getSettings().setBlockNetworkImage(false);
        prodct_webView.getSettings().setAppCacheEnabled(true);
        prodct_webView.getSettings().setSupportMultipleWindows(false);
        prodct_webView.getSettings().setRenderPriority(
                WebSettings.RenderPriority.HIGH);
        prodct_webView.getSettings().setCacheMode(
                WebSettings.LOAD_NO_CACHE);// 设置不使用缓存
        prodct_webView.getSettings().setJavaScriptEnabled(true);
        prodct_webView.getSettings().setBuiltInZoomControls(false);
        prodct_webView.getSettings().setSupportZoom(true);// 是否支持缩放

        prodct_webView.getSettings().setUseWideViewPort(true);
        prodct_webView.getSettings().setDefaultZoom(
                WebSettings.ZoomDensity.CLOSE);// 默认缩比例放倍数

        prodct_webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View mView, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y1 = event.getY();
                    // The gesture is claimed at touch-down so the outer view does not take the
                    // first move events.
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    y2 = event.getY();

                    // Example: y1 200 and y2 260 with the page at its top give 60 > 50, so the
                    // outer view may intercept; y2 240 gives 40, so the WebView keeps the drag.
                    if (prodct_webView.getScrollY() == 0
                            && y2 - y1 > 50){// 允许父级使用
                        mScrollView.requestDisallowInterceptTouchEvent(false);
                    }else{
                        mScrollView.requestDisallowInterceptTouchEvent(true);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP){
                    // The restriction is lifted when the finger leaves the screen.
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the WebView's own touch handling run for every event, so
                // scrolling and taps still work.
                return false;
            }
        });
        prodct_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is loaded into this same WebView, and returning true tells the WebView
                // the host has handled it.
                loadurl(view, url);

                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            public void onPageFinished(WebView view, String url) {
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

        });

    }

    public void setData(String mData){

    }

    private void loadurl(final WebView view, String url) {
        view.loadUrl(url);

    }
}
