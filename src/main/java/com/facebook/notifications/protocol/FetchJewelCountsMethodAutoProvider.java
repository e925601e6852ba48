package com.facebook.notifications.protocol;

import com.facebook.inject.AbstractProvider;

/**
 * Creates a new FetchJewelCountsMethod on every get; it has no dependencies.
 */
public final class FetchJewelCountsMethodAutoProvider extends AbstractProvider<FetchJewelCountsMethod> {
  @Override
  public FetchJewelCountsMethod get() {
    return new FetchJewelCountsMethod();
  }
}
