package com.facebook.ufiservices.cache;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the unsent comment draft of each post (by legacy api post id), so the draft comes back
 * when the viewer returns to that post's comments.
 */
@Singleton
public class PendingCommentInputCache {
  private static PendingCommentInputCache sInstance;

  private final Map<String, PendingCommentInputEntry> entries = Maps.newHashMap();

  @Inject
  public PendingCommentInputCache() {
  }

  public static synchronized PendingCommentInputCache getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new PendingCommentInputCache();
    }
    return sInstance;
  }

  /** Keeps the draft of a post, replacing an earlier one. */
  public synchronized void put(String legacyApiPostId, PendingCommentInputEntry entry) {
    this.entries.put(legacyApiPostId, entry);
  }

  /** Takes the draft of a post out of the cache; null when there is none. */
  @Nullable
  public synchronized PendingCommentInputEntry remove(@Nullable String legacyApiPostId) {
    return this.entries.remove(legacyApiPostId);
  }
}
