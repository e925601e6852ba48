/*
 * Assisted factory that builds a PendingAndSentDrawable from two given layers and resolves the
 * error reporter through this provider.
 */
package com.facebook.orca.threadview;

import android.graphics.drawable.Drawable;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.AbstractAssistedProvider;

public class PendingAndSentDrawableProvider
    extends AbstractAssistedProvider<PendingAndSentDrawable> {

  public final PendingAndSentDrawable createDrawable(Drawable pendingDrawable, Drawable sentDrawable) {
    // Every call creates a new drawable, so callers do not share instances.
    return new PendingAndSentDrawable(pendingDrawable, sentDrawable,
        (FbErrorReporter) FbErrorReporterImpl.getInstance(this));
  }
}
