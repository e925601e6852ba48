/*
 * Holds the PendingStoryStore and ComposerActivityBroadcaster that the failure, progress and
 * success bus subscribers act on when upload events arrive. A single instance is created on the
 * first getInstance call that supplies an injector, inside the singleton scope. getLazy hands the
 * subscribers a deferred handle to that instance.
 */
package com.facebook.feed.util.composer;

import com.facebook.composer.publish.PendingStoryStore;
import com.facebook.composer.publish.optimistic.ComposerActivityBroadcaster;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Target of the subscribers to the events fired by {@link com.facebook.photos.upload.event.MediaUploadEventBus};
 * updates are sent to {@link com.facebook.composer.publish.optimistic.ComposerActivityBroadcaster}.
 */
@Singleton
public class MediaUploadActivityReceiver {
  private static MediaUploadActivityReceiver instance;
  /**
   * Package-private so the failure and success subscribers in this package can read it directly
   * and report upload outcomes by session id.
   */
  final PendingStoryStore pendingStoryStore;
  /**
   * Package-private so all three subscribers can broadcast through it directly.
   */
  final ComposerActivityBroadcaster composerActivityBroadcaster;

  /**
   * Both dependencies are looked up from the same injector that builds the receiver.
   */
  private static MediaUploadActivityReceiver createInstance(InjectorLike injector) {
    return new MediaUploadActivityReceiver(PendingStoryStore.getInstance(injector),
        ComposerActivityBroadcaster.getInstance(injector));
  }

  public static MediaUploadActivityReceiver getInstance(@Nullable InjectorLike injector) {
    synchronized (MediaUploadActivityReceiver.class) {
      // Creation needs an injector, so a call with null before creation returns null. Later calls
      // return the stored instance whatever injector they pass.
      if (instance == null && injector != null) {
        final ScopeSet $scopeSet = ScopeSet.get();
        // Saved so the outer finally can restore the caller's ScopeSet state after creation.
        final byte $previousScopeState = $scopeSet.getScope();
        try {
          final SingletonScope $scope = injector.getInstance(SingletonScope.class);
          final InjectorThreadStack $previousState = $scope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            $scope.exitScope($previousState);
          }
        } finally {
          $scopeSet.exitScope($previousScopeState);
        }
      }
      return instance;
    }
  }

  /**
   * Returns a new handle on each call; the receiver is reached through that handle rather than
   * built here.
   */
  public static Lazy<MediaUploadActivityReceiver> getLazy(InjectorLike injector) {
    return new Provider_MediaUploadActivityReceiver__com_facebook_feed_util_composer_MediaUploadActivityReceiver__INJECTED_BY_TemplateInjector(injector, true);
  }

  @Inject
  public MediaUploadActivityReceiver(final PendingStoryStore pendingStoryStore,
      final ComposerActivityBroadcaster composerActivityBroadcaster) {
    this.pendingStoryStore = pendingStoryStore;
    this.composerActivityBroadcaster = composerActivityBroadcaster;
  }
}
