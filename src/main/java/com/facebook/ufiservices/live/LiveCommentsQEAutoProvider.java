package com.facebook.ufiservices.live;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new LiveCommentsQE on each call; its binding makes it a singleton.
 */
public final class LiveCommentsQEAutoProvider extends AbstractProvider<LiveCommentsQE> {
  @Override
  public LiveCommentsQE get() {
    return new LiveCommentsQE();
  }
}
