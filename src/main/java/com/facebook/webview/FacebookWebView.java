package com.facebook.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: the pages it loads, and the links followed in them, stay inside it.
 */
public class FacebookWebView extends WebView {
  public FacebookWebView(Context context) {
    super(context);
    init();
  }

  public FacebookWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FacebookWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setWebViewClient(new WebViewClient());
  }
}
