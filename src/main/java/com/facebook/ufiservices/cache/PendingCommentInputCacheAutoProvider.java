/*
 * Supplies PendingCommentInputCache; each get builds a new, empty cache, apart from the one
 * getInstance keeps.
 */
package com.facebook.ufiservices.cache;

import com.facebook.inject.AbstractProvider;

public final class PendingCommentInputCacheAutoProvider extends AbstractProvider<PendingCommentInputCache> {
  @Override
  public PendingCommentInputCache get() {
    return new PendingCommentInputCache();
  }
}
