/*
 * Builds a ReviewComposerTextQE on each get call, passing the injector's Android Context as its
 * only constructor argument.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for ReviewComposerTextQE
 */
public final class ReviewComposerTextQEAutoProvider extends AbstractProvider<ReviewComposerTextQE> {
  @Override
  public ReviewComposerTextQE get() {
    return new ReviewComposerTextQE(
        getInstance(android.content.Context.class));
  }
}
