/*
 * Supplies one fixed gatekeeper name to the gatekeeper system, either as an injected singleton or
 * through a static getInstance that lazily builds one shared object under the class lock and keeps
 * it for later calls.
 */
package com.facebook.video.server;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideoGatekeeperSetProvider implements GatekeeperSetProvider {

  /**
   * Static and immutable, so every provider object hands out the same one-element set and no
   * caller can change it.
   */
  private static final ImmutableSet<String> gatekeepers =
      ImmutableSet.of("android_video_server_whitelist");

  @Inject
  public VideoGatekeeperSetProvider() {}

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return gatekeepers;
  }
  
  private static VideoGatekeeperSetProvider instance;
  /**
   * Returns null while nothing is cached and the injector is null; once an instance exists, later
   * calls return it and ignore their injector argument.
   */
  public static VideoGatekeeperSetProvider getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoGatekeeperSetProvider.class) {
      if (instance == null && injector != null) {
        // Build the singleton inside the singleton scope, then restore the scope state.
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeSetIndex = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = scope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(scopeSetIndex);
        }
      }
    }
    return instance;
  }

  /**
   * The injector goes unused because the constructor takes no dependencies.
   */
  private static VideoGatekeeperSetProvider createInstance(InjectorLike injector) {
    return new VideoGatekeeperSetProvider();
  }
}
