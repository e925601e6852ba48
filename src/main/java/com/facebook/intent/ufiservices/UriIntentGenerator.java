package com.facebook.intent.ufiservices;

import android.content.Context;
import android.content.Intent;

import javax.annotation.Nullable;

/**
 * Makes the intent for a link of the feed and UFI text that the app's URI map does not route.
 */
public interface UriIntentGenerator {
  /**
   * The intent that opens the uri, or null when the uri is empty.
   */
  @Nullable
  Intent getIntentForUri(Context context, String uri);
}
