package com.facebook.common.uri;

import android.content.Intent;

/**
 * Hears of each link that {@link DefaultUriIntentMapper} turned into an intent.
 */
public interface UriIntentListener {
  void onIntentForUri(String uri, Intent intent);
}
