/*
 * Fills a ComposerStatusView's dependencies through its inject method. Three of them are instances
 * resolved by the injector, and the UnderwoodController is handed over as a provider so it is
 * fetched when needed.
 */
package com.facebook.composer.ui;

import android.view.inputmethod.InputMethodManager;

import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.ui.underwood.UnderwoodController;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.inject.AbstractComponentProvider;

public final class ComposerStatusViewAutoProvider extends AbstractComponentProvider<ComposerStatusView> {
  @Override
  public void injectComponent(ComposerStatusView instance) {
    instance.inject(
        getInstance(InputMethodManager.class),
        getInstance(UnderwoodQuickExperimentManager.class),
        this.getProvider(UnderwoodController.class),
        getInstance(PreFilledTagQEManager.class));
  }

  /**
   * Equality goes by type alone, so any two instances of this class compare equal.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof ComposerStatusViewAutoProvider;
  }
}
