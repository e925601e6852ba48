/*
 * Two-layer drawable that shows send progress by changing layer alpha, with the pending layer
 * under the sent layer. setProgress fades the sent layer in as progress grows and hides the
 * pending layer only at full progress.
 */
package com.facebook.orca.threadview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.MathUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

public class PendingAndSentDrawable extends LayerDrawable {
  private final Drawable pendingDrawable;
  private final Drawable sentDrawable;
  private FbErrorReporter errorReporter;

  @Inject
  public PendingAndSentDrawable(@Assisted Drawable pendingDrawable,
      @Assisted Drawable sentDrawable,
      FbErrorReporter errorReporter) {
    super(new Drawable[]{pendingDrawable, sentDrawable});
    this.pendingDrawable = pendingDrawable;
    this.sentDrawable = sentDrawable;
    this.errorReporter = errorReporter;
  }

  /**
   * Set the progress of the current pending/sent drawable
   *
   * @param progress The percent i.e. 0.1f means 10%
   */
  public final void setProgress(float progress) {
    // Out-of-range values are soft-reported but still applied below.
    if (progress < 0 || progress > 1) {
      errorReporter.softReport("PendingAndSentDrawable", StringLocaleUtil.format(
          "Progress percentage was not between 0 and 1. Actual value was: %f", progress));
    }
    // mutate keeps the alpha change from reaching other drawables that share the same state.
    pendingDrawable.mutate().setAlpha(progress < 1f ? 255 : 0);
    // For example, 0.5 gives 127. A value of 1.2 gives 306, clamped to 255, with pending hidden. A
    // value of -0.1 gives -25, clamped to 0, with pending still shown.
    sentDrawable.mutate().setAlpha(MathUtil.clamp((int) (progress * 255), 0, 255));
  }
}
