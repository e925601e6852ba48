/*
 * Provides a new TipManager on each get, with nothing injected into it.
 */
package com.facebook.composer.ui.dialog;

import com.facebook.inject.AbstractProvider;

public final class TipManagerAutoProvider extends AbstractProvider<TipManager> {
  @Override
  public TipManager get() {
    return new TipManager();
  }
}
