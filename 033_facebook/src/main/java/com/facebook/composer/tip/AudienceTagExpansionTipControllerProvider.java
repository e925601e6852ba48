/*
 * Assisted provider that builds a new tag-expansion tip controller for each container passed in,
 * using the injected Context and TipSeenTracker. The controller sets its own pref key as it is
 * built.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

public class AudienceTagExpansionTipControllerProvider
    extends AbstractAssistedProvider<AudienceTagExpansionTipController> {
  public AudienceTagExpansionTipController createController(ViewGroup container) {
    return new AudienceTagExpansionTipController(
        getInstance(Context.class),
        TipSeenTracker.getInstance(this),
        container);
  }
}
