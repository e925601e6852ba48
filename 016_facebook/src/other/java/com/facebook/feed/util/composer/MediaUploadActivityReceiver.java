/*
 * Holds the pending story store and composer activity broadcaster, which the media failure
 * subscriber reads directly when an upload fails. getInstance builds a single shared instance
 * under the class lock, inside the injector's singleton scope. Each dependency is resolved through
 * its own class's getInstance on the application injector. getLazy wraps an injector in the Lazy
 * form that the subscriber's constructor takes.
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
 * Holds the dependencies that MediaFailedBusSubscriber uses when a media upload fails.
 */
@Singleton
public class MediaUploadActivityReceiver {

  /**
   * Package-private so the subscriber in this package can read it directly. It removes a cancelled
   * upload's story by session ID.
   */
  final PendingStoryStore pendingStoryStore;
  /**
   * The subscriber uses it to send the upload's result and error details.
   */
  final ComposerActivityBroadcaster composerActivityBroadcaster;

  @Inject
  public MediaUploadActivityReceiver(
      PendingStoryStore pendingStoryStore,
      ComposerActivityBroadcaster composerActivityBroadcaster) {
    this.pendingStoryStore = pendingStoryStore;
    this.composerActivityBroadcaster = composerActivityBroadcaster;
  }

  public static Lazy<MediaUploadActivityReceiver> getLazy(InjectorLike injector) {
    return new Provider_MediaUploadActivityReceiver__com_facebook_feed_util_composer_MediaUploadActivityReceiver__INJECTED_BY_TemplateInjector(injector, true);
  }

  private static MediaUploadActivityReceiver instance;
  public static MediaUploadActivityReceiver getInstance(@Nullable InjectorLike injector) {
    synchronized (MediaUploadActivityReceiver.class) {
      // Before an instance exists, a null injector makes this return null. After that, every call
      // returns the first instance, whatever injector is passed.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope is saved so the outer finally restores it, even if creation or a
        // dependency lookup throws.
        byte savedScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // The application injector is passed on, so both dependencies are looked up against it
            // rather than against the caller's injector.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScope);
        }
      }
    }
    return instance;
  }
  private static MediaUploadActivityReceiver createInstance(com.facebook.inject.InjectorLike injector) {
    return new MediaUploadActivityReceiver(((PendingStoryStore)com.facebook.composer.publish.PendingStoryStore.getInstance(injector)), ((ComposerActivityBroadcaster)com.facebook.composer.publish.optimistic.ComposerActivityBroadcaster.getInstance(injector)));
  }
}
