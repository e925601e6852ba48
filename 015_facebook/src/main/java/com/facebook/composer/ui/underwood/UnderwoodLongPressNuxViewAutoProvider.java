/*
 * Injects into an existing UnderwoodLongPressNuxView by assigning the SpringSystem straight to its
 * field, not through a setter. Any two instances of this provider compare equal.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.springs.SpringSystem;

/**
 * Auto generated provider for {@link UnderwoodLongPressNuxView}
 */
public final class UnderwoodLongPressNuxViewAutoProvider
  extends AbstractComponentProvider<UnderwoodLongPressNuxView> {
  @SuppressWarnings("unchecked")
  @Override
  public void injectComponent(UnderwoodLongPressNuxView instance) {
    instance.springSystem = getInstance(
        SpringSystem.class);
  }

  @Override
  public boolean equals(Object rhs) {
    return rhs instanceof UnderwoodLongPressNuxViewAutoProvider;
  }
}
