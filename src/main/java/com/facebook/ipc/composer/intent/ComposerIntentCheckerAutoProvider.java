package com.facebook.ipc.composer.intent;

import com.facebook.inject.AbstractProvider;

/**
 * Gives a new checker on each get; the checker keeps no state.
 */
public final class ComposerIntentCheckerAutoProvider extends AbstractProvider<ComposerIntentChecker> {
  @Override
  public ComposerIntentChecker get() {
    return new ComposerIntentChecker();
  }
}
