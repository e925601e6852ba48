/*
 * Fills in an already built RidgeRefreshableViewItem by giving it the
 * RefreshableViewQuickExperimentController instance from the injector. Any two instances of this
 * provider class compare equal.
 */
package com.facebook.composer.minutiae.view;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.widget.refreshableview.abtest.RefreshableViewQuickExperimentController;

public final class RidgeRefreshableViewItemAutoProvider extends AbstractComponentProvider<RidgeRefreshableViewItem> {
  @Override
  public void injectComponent(RidgeRefreshableViewItem instance) {
    instance.setRefreshableViewQuickExperimentController(getInstance(RefreshableViewQuickExperimentController.class));
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof RidgeRefreshableViewItemAutoProvider;
  }
}
