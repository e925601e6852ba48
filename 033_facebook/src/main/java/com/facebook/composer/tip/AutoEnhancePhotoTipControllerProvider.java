/*
 * Assisted provider that builds a new auto-enhance tip controller for each container passed in. It
 * injects the tracker, Context, logger and a realtime-since-boot clock as the MonotonicClock.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.creativeediting.CreativeEditingLogger;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

public class AutoEnhancePhotoTipControllerProvider extends
    AbstractAssistedProvider<AutoEnhancePhotoTipController> {

  public AutoEnhancePhotoTipController createController(
      ViewGroup container) {
    // The dismiss listener measures the shown duration, and the 500 ms seen threshold, with this
    // clock.
    return new AutoEnhancePhotoTipController(
        container,
        TipSeenTracker.getInstance(this),
        getInstance(Context.class),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(this),
        CreativeEditingLogger.getInstance(this));
  }
}
