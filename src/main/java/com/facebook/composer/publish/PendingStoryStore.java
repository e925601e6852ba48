package com.facebook.composer.publish;

import com.facebook.composer.publish.common.PendingStory;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The stories being posted, by composer session id. A story stays here from its hand-over until
 * the server has it (or the post is given up); an upload's success ends it, a failure that will
 * be retried leaves it waiting.
 */
@Singleton
public class PendingStoryStore {
  private static volatile PendingStoryStore instance;

  private final Map<String, PendingStory> pendingStories = new HashMap<>();

  @Inject
  public PendingStoryStore() {
  }

  public static PendingStoryStore getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PendingStoryStore.class) {
        if (instance == null) {
          instance = new PendingStoryStore();
        }
      }
    }
    return instance;
  }

  public synchronized void put(PendingStory pendingStory) {
    pendingStories.put(pendingStory.getSessionId(), pendingStory);
  }

  public synchronized Optional<PendingStory> getPendingStory(@Nullable String sessionId) {
    return Optional.fromNullable(sessionId == null ? null : pendingStories.get(sessionId));
  }

  public synchronized void remove(String sessionId) {
    pendingStories.remove(sessionId);
  }

  /** The upload of the session's media is on the server: its story is posted. */
  public synchronized void handleUploadSuccess(String sessionId) {
    pendingStories.remove(sessionId);
  }

  /** The upload of the session's media failed and will be retried: the story waits. */
  public synchronized void handleUploadFailure(String sessionId) {
    PendingStory pendingStory = pendingStories.get(sessionId);
    if (pendingStory != null) {
      pendingStory.setInProgress(false);
    }
  }
}
