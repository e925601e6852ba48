package com.facebook.intent.ufiservices;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.annotation.Nullable;

/**
 * Views the uri inside this app: the intent names the app's own package, so a link that no
 * screen of the app takes opens nowhere else.
 */
public class DefaultUriIntentGenerator implements UriIntentGenerator {
  @Override
  @Nullable
  public Intent getIntentForUri(Context context, String uri) {
    if (uri == null || uri.length() == 0) {
      return null;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    intent.setPackage(context.getPackageName());
    return intent;
  }
}
