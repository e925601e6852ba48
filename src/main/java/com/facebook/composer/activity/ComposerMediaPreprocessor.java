package com.facebook.composer.activity;

import com.facebook.ipc.composer.intent.ComposerPageData;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

import javax.annotation.Nullable;

/**
 * Starts the upload preparation of the composer's media once face detection is done, so posting
 * is quicker; cancelled when the composer is left.
 */
class ComposerMediaPreprocessor {
  @Nullable private String sessionId;
  private ImmutableSet<Long> taggedUserIds = ImmutableSet.of();
  @Nullable private ComposerPageData pageData;

  void startPreprocessing(Collection<Long> taggedUserIds, String sessionId,
      @Nullable ComposerPageData pageData) {
    this.taggedUserIds = ImmutableSet.copyOf(taggedUserIds);
    this.sessionId = sessionId;
    this.pageData = pageData;
  }

  boolean isPreprocessing() {
    return sessionId != null;
  }

  void cancelPreprocessing() {
    sessionId = null;
    taggedUserIds = ImmutableSet.of();
    pageData = null;
  }
}
