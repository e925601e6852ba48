/*
 * Stores and removes a composer session's pending story as a filter in a service handler chain.
 * handleOperation checks the operation type against two fixed types. Each type is served by
 * reading the session id, and for stores the story, from the operation's bundle. The result is
 * then passed to the shared PendingStoryStore, and success comes back without calling the next
 * handler.
 */
package com.facebook.composer.publish;

import android.os.Bundle;

import com.facebook.composer.publish.common.ComposerPublishDbCacheOperationTypes;
import com.facebook.composer.publish.common.PendingStory;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The link of the feed's (and timeline's) handler chain that keeps the stories being posted:
 * "save_pending_story" stores the optimistic story of a composer session, "delete_pending_story"
 * drops it. Every other operation goes on to the next handler.
 */
public class ComposerPublishDbCacheServiceHandler implements BlueServiceHandler.Filter {
  /** The bundle keys of both operations. */
  public static final String SESSION_ID_KEY = "pendingStorySessionId";
  /**
   * Holds the GraphQLStory in the bundle for the store operation; the remove operation does not
   * read it.
   */
  public static final String STORY_KEY = "pendingStory";

  /**
   * Built once from the operation type constants so each call compares with equals instead of
   * building new types.
   */
  private static final OperationType ADD_PENDING_STORY =
      new OperationType(ComposerPublishDbCacheOperationTypes.ADD_PENDING_STORY);
  private static final OperationType REMOVE_PENDING_STORY =
      new OperationType(ComposerPublishDbCacheOperationTypes.REMOVE_PENDING_STORY);

  private final PendingStoryStore pendingStoryStore;

  @Inject
  public ComposerPublishDbCacheServiceHandler(PendingStoryStore pendingStoryStore) {
    this.pendingStoryStore = pendingStoryStore;
  }

  /**
   * Returns a new handler each call, wired to the store the injector provides.
   */
  public static ComposerPublishDbCacheServiceHandler getInstance(InjectorLike injector) {
    return new ComposerPublishDbCacheServiceHandler(PendingStoryStore.getInstance(injector));
  }

  /**
   * Defers creating the handler until get is first called, then returns that same handler; the
   * lock keeps two threads from creating two.
   */
  public static Lazy<ComposerPublishDbCacheServiceHandler> getLazyInstance(
      final InjectorLike injector) {
    return new Lazy<ComposerPublishDbCacheServiceHandler>() {
      private ComposerPublishDbCacheServiceHandler instance;

      @Override
      public synchronized ComposerPublishDbCacheServiceHandler get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationType type = params.getType();
    Bundle bundle = params.getBundle();
    // Handled here and not passed down the chain.
    if (ADD_PENDING_STORY.equals(type)) {
      String sessionId = bundle.getString(SESSION_ID_KEY);
      // getParcelable returns null when the key is absent, so a PendingStory may be built with a
      // null story.
      GraphQLStory story = bundle.getParcelable(STORY_KEY);
      pendingStoryStore.put(new PendingStory(sessionId, story));
      return OperationResult.forSuccess();
    } else if (REMOVE_PENDING_STORY.equals(type)) {
      // Removes by session id only; an absent key passes null to the store.
      pendingStoryStore.remove(bundle.getString(SESSION_ID_KEY));
      return OperationResult.forSuccess();
    }
    // Every type besides these two goes on to the next handler unchanged.
    return next.handleOperation(params);
  }
}
