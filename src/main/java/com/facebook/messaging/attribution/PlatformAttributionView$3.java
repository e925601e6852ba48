package com.facebook.messaging.attribution;

import android.net.Uri;

import com.facebook.debug.log.BLog;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

/**
 * Shows the fetched app logo in the icon view. Runs on the UI executor; a null URL leaves the icon
 * as it is.
 */
class PlatformAttributionView$3 implements FutureCallback<String> {
  final PlatformAttributionView view;

  PlatformAttributionView$3(PlatformAttributionView view) {
    this.view = view;
  }

  @Override
  public void onSuccess(@Nullable String logoUrl) {
    if (logoUrl != null) {
      this.view.appIconView.setImageURI(Uri.parse(logoUrl), PlatformAttributionView.CALLER_CONTEXT);
    }
  }

  @Override
  public void onFailure(Throwable thrown) {
    BLog.error(PlatformAttributionView.class.getSimpleName(), "Failed to fetch the app logo", thrown);
  }
}
