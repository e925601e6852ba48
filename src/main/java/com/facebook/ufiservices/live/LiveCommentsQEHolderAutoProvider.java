/*
 * Supplies a LiveCommentsQEHolder by building a new one on each get call.
 */
package com.facebook.ufiservices.live;

import com.facebook.inject.AbstractProvider;

public final class LiveCommentsQEHolderAutoProvider extends AbstractProvider<LiveCommentsQEHolder> {
  @Override
  public LiveCommentsQEHolder get() {
    return new LiveCommentsQEHolder();
  }
}
