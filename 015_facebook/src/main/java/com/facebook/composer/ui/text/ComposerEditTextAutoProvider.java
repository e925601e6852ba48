/*
 * Injects the analytics text watcher into a ComposerEditText through its setter, during that
 * view's constructor. Any two instances of this provider compare equal.
 */
package com.facebook.composer.ui.text;

import com.facebook.analytics.AnalyticsTextWatcher;
import com.facebook.inject.AbstractComponentProvider;

/**
 * Auto generated provider for {@link ComposerEditText}
 */
public final class ComposerEditTextAutoProvider
extends AbstractComponentProvider<ComposerEditText> {
  @SuppressWarnings("unchecked")
  @Override
  public void injectComponent(ComposerEditText instance) {
    instance.setTextWatcher(getInstance(
        AnalyticsTextWatcher.class));
  }

  @Override
  public boolean equals(Object rhs) {
    return rhs instanceof ComposerEditTextAutoProvider;
  }
}
