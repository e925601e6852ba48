package com.facebook.common.uri;

import android.content.Context;
import android.content.Intent;

import javax.annotation.Nullable;

/**
 * Turns an app link ("fb://...") into the intent that opens its screen.
 */
public interface UriIntentMapper {
  /**
   * The intent for the link, or null when no screen handles it.
   */
  @Nullable
  Intent getIntentForUri(Context context, String uri);
}
