/*
 * An activity listener that may start a blocking configuration fetch when an activity is created.
 * onCreate ignores activities whose class carries AuthNotRequired and does nothing unless the
 * coordinator reports blocking enabled. It then waits for shared preferences to load, through a
 * reload listener if they are not ready yet, before calling refreshConfigForActivity. For a
 * logged-in user, that method picks the first component in the RequiresBlockingRefresh set that
 * needs a blocking refresh, starts a blocking fetch for its class and launches the auth activity;
 * otherwise it tells the coordinator to skip. One instance is shared process-wide through
 * getInstance.
 */
package com.facebook.config.background.blockstartup;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.login.ipc.LaunchAuthActivityUtil;
import com.facebook.common.activitylistener.AbstractFbActivityListener;
import com.facebook.common.activitylistener.annotations.AuthNotRequired;
import com.facebook.common.annotationcache.AnnotationCache;
import com.facebook.common.annotationcache.AnnotationCacheMethodAutoProvider;
import com.facebook.config.background.ConfigurationComponent;
import com.facebook.config.background.RequiresBlockingRefresh;
import com.facebook.config.background.STATICDI_MULTIBIND_PROVIDER;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.DefaultLaunchAuthActivityUtilMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Blocks startup if a component requests that execution is blocked
 * until a config is available.  The process of waiting for the configurations
 * is handled by {@link BlockingConfigFetchCoordinator}.
 */
@Singleton
public class BlockStartupForConfigFetchListener extends AbstractFbActivityListener {

  /**
   * Resolved lazily, so the component set is first fetched in findBlockingComponent, which runs
   * only after the login check passes.
   */
  private final Lazy<Set<ConfigurationComponent>> configurationComponents;
  private final LaunchAuthActivityUtil launchAuthActivityUtil;
  private final AnnotationCache annotationCache;
  private final BlockingConfigFetchCoordinator configFetchCoordinator;
  private final FbSharedPreferences sharedPreferences;
  private final LoggedInUserAuthDataStore authDataStore;

  @Inject
  public BlockStartupForConfigFetchListener(
      @RequiresBlockingRefresh Lazy<Set<ConfigurationComponent>> configurationComponents,
      LaunchAuthActivityUtil launchAuthActivityUtil,
      AnnotationCache annotationCache,
      BlockingConfigFetchCoordinator configFetchCoordinator,
      FbSharedPreferences sharedPreferences,
      LoggedInUserAuthDataStore authDataStore) {
    this.configurationComponents = configurationComponents;
    this.launchAuthActivityUtil = launchAuthActivityUtil;
    this.annotationCache = annotationCache;
    this.configFetchCoordinator = configFetchCoordinator;
    this.sharedPreferences = sharedPreferences;
    this.authDataStore = authDataStore;
  }

  public final void onCreate(final Activity activity, final Bundle savedInstanceState) {
    if (!annotationCache.hasClassAnnotation(activity.getClass(), AuthNotRequired.class)) {
      if (configFetchCoordinator.isBlockingEnabled()) {
        // Until preferences are loaded the refresh is deferred, not dropped; the callback captures
        // this activity and refreshes it on reload.
        if (sharedPreferences.isInitialized()) {
          refreshConfigForActivity(activity);
        } else {
          // Each onCreate that arrives before loading registers one more listener, each bound to
          // its own activity.
          sharedPreferences.registerOnReloadListener(
              new FbSharedPreferences.OnReloadListener() {
                @Override
                public void onReload() {
                  refreshConfigForActivity(activity);
                }
              });
        }
      }
    }
  }

  /**
   * If the user is not logged in, neither startBlockingFetch nor skipBlockingFetch is called, so
   * the coordinator hears nothing about this activity.
   */
  final void refreshConfigForActivity(Activity activity) {
    // Only block when the user is logged in.
    if (authDataStore.isLoggedIn()) {
      ConfigurationComponent component = findBlockingComponent();
      if (component != null) {
        // The coordinator gets the component's runtime class, not the instance, and only the first
        // match is passed even when several components need a blocking refresh.
        configFetchCoordinator.startBlockingFetch(
            (Class<? extends ConfigurationComponent>) component.getClass());
        // The auth activity is launched only after the blocking fetch has been started.
        launchAuthActivityUtil.launchAuthActivity(activity);
      } else {
        configFetchCoordinator.skipBlockingFetch();
      }
    }
  }

  /**
   * The result follows the injected set's iteration order, so with several matches the one
   * returned depends on that order; an empty set or no match gives null, which leads to
   * skipBlockingFetch.
   */
  private ConfigurationComponent findBlockingComponent() {
    Set<ConfigurationComponent> components = configurationComponents.get();
    for (ConfigurationComponent component : components) {
      if (component.needsBlockingRefresh()) {
        return component;
      }
    }

    return null;
  }

  /**
   * Volatile so the unsynchronized first check in getInstance sees a fully published instance.
   */
  private static volatile BlockStartupForConfigFetchListener INSTANCE;

  private static BlockStartupForConfigFetchListener buildInstance(
      InjectorLike injector) {
    return new BlockStartupForConfigFetchListener(
        STATICDI_MULTIBIND_PROVIDER.ConfigurationComponent__com_facebook_config_background_RequiresBlockingRefresh.getLazySet(injector),
        (LaunchAuthActivityUtil) DefaultLaunchAuthActivityUtilMethodAutoProvider.getInstance(injector),
        (AnnotationCache) AnnotationCacheMethodAutoProvider.getInstance(injector),
        (BlockingConfigFetchCoordinator) BlockingConfigFetchCoordinator.getInstance(injector),
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
        (LoggedInUserAuthDataStore) LoggedInUserSessionManager.getInstance(injector));
  }

  public static BlockStartupForConfigFetchListener getInstance(
      @Nullable InjectorLike injector) {

    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the class lock keeps two threads from each building an instance.
    if (INSTANCE == null) {
      synchronized (BlockStartupForConfigFetchListener.class) {
        if (INSTANCE == null) {

          // With a null injector and no instance yet, null is returned and nothing is built.
          if (injector != null) {
            final ScopeSet scopeSet = ScopeSet.get();
            final byte previousState = scopeSet.getScope();
            try {
              // The nested finally blocks leave singleton scope first and then restore the
              // thread's earlier ScopeSet state, even if construction throws; INSTANCE then stays
              // null and a later call tries again.
              final InjectorThreadStack threadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();

              try {
                // Built from the application injector rather than the injector the caller passed.
                return INSTANCE = buildInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(threadStack);
              }
            } finally {
              scopeSet.exitScope(previousState);
            }
          } else {
            return INSTANCE;
          }
        } else {
          return INSTANCE;
        }
      }
    } else {
      return INSTANCE;
    }
  }
}
