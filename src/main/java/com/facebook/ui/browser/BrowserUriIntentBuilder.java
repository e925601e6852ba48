/*
 * Turns an in-app external link into an intent that views the page in a browser. It takes only
 * strings that start with the external prefix, reads their url query parameter, and returns an
 * ACTION_VIEW intent only for http or https addresses; any other input, or a disabled builder,
 * gives null.
 */
package com.facebook.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link that opens an outside web page (FBLinks.EXTERNAL_URL_LINK: "fb://external/?url=" and
 * the encoded address) in the browser.
 */
@Singleton
public class BrowserUriIntentBuilder extends UriIntentBuilder {
  private static final String EXTERNAL_PREFIX = FBLinks.build("external/?url=");

  @Inject
  public BrowserUriIntentBuilder() {
  }

  public static BrowserUriIntentBuilder createInstance(InjectorLike injector) {
    return new BrowserUriIntentBuilder();
  }

  @Override
  @Nullable
  public Intent getIntentForUri(Context context, String uri) {
    if (uri == null || !isEnabled() || !uri.startsWith(EXTERNAL_PREFIX)) {
      return null;
    }
    String url = Uri.parse(uri).getQueryParameter("url");
    if (url == null || url.isEmpty()) {
      return null;
    }
    Uri target = Uri.parse(url);
    String scheme = target.getScheme();
    // A url with no scheme has a null scheme, which both equalsIgnoreCase checks reject, so it is
    // refused as well.
    if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
      return null;
    }
    return new Intent(Intent.ACTION_VIEW, target);
  }
}
