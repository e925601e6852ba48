/*
 * Holds the image fetch retry policy, backed by shared preferences so a value set from an
 * experiment survives restarts. getInstance lazily creates one shared instance. getConfig builds
 * the config from stored preferences once they are initialized, using defaults for missing keys,
 * and then keeps it in memory. setConfig replaces the in-memory value immediately and writes all
 * five fields back once preferences are ready.
 */
package com.facebook.ui.media.fetch.experiments;

import com.facebook.http.common.retry.policy.ImageFetchRetryPolicyConfig;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

//￥￥￥￥￥ 重要 图片访问失败的重试策略配置 ￥￥￥￥￥
@Singleton
public class ImageFetchRetryPolicyConfigProvider {

  private static ImageFetchRetryPolicyConfigProvider createInstance(InjectorLike injector) {
    return new ImageFetchRetryPolicyConfigProvider(
        injector.getInstance(FbSharedPreferences.class));
  }
  /**
   * Same lazy singleton pattern as the other providers: it returns null when no instance exists
   * yet and injector is null.
   */
  public static ImageFetchRetryPolicyConfigProvider getInstance(@Nullable InjectorLike injector) {
    synchronized (ImageFetchRetryPolicyConfigProvider.class) {
      if (instance == null) {
        if (injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeStatus = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
            try {
              instance = createInstance(injector.getInjector());
            } finally {
              singletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeStatus);
          }
        }
      }
      return instance;
    }
  }

  private static ImageFetchRetryPolicyConfigProvider instance;
  /**
   * There is one key per config field. getConfig reads them and setConfig writes them, so a new
   * field needs a key used in both places.
   */
  private static final PrefKey shouldRetryKey = SharedPrefKeys.ROOT.extend("image_fetch_retry_should_retry");
  static final PrefKey maxRetriesKey = SharedPrefKeys.ROOT.extend("image_fetch_retry_max_retries");
  static final PrefKey backOffMultiplierKey = SharedPrefKeys.ROOT.extend("image_fetch_retry_back_off_multiplier");
  private static final PrefKey socketTimeoutKey = SharedPrefKeys.ROOT.extend("image_fetch_retry_initial_socket_timeout");
  private static final PrefKey connectionTimeoutKey = SharedPrefKeys.ROOT.extend("image_fetch_retry_initial_connection_timeout");
  /**
   * Stays null until it is built from preferences or set through setConfig.
   */
  private ImageFetchRetryPolicyConfig config;

  final FbSharedPreferences prefs;

  @Inject
  public ImageFetchRetryPolicyConfigProvider(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  @Nullable
  public ImageFetchRetryPolicyConfig getConfig() {
    // While preferences are uninitialized, this returns null and retries on the next call. Once
    // the config is built it is cached, and later preference changes are not reread; only
    // setConfig replaces it. With empty preferences it yields (false, 2, 2, 10000, 1000).
    if ((this.config == null) && (prefs.isInitialized()))
      this.config = new ImageFetchRetryPolicyConfig(
          prefs.getBoolean(shouldRetryKey, false),
          prefs.getInt(maxRetriesKey, 2),
          prefs.getInt(backOffMultiplierKey, 2),
          prefs.getInt(socketTimeoutKey, 10000),
          prefs.getInt(connectionTimeoutKey, 1000));
    return this.config;
  }

  public void setConfig(ImageFetchRetryPolicyConfig config) {
    // The field is assigned before the deferred write, so getConfig returns the new value even
    // before preferences are written.
    this.config = config;
    // The runnable uses the config parameter, not the field, so a later setConfig call cannot
    // change what this pending write stores.
    prefs.runWhenInitialized(
        new Runnable() {
          public void run() {
            // All five fields go into one edit and a single commit.
            prefs.edit()
                .putBoolean(shouldRetryKey, config.shouldRetry())
                .putInt(maxRetriesKey, config.getMaxRetries())
                .putInt(backOffMultiplierKey, config.getBackOffMultiplier())
                .putInt(socketTimeoutKey, config.getSocketTimeout())
                .putInt(connectionTimeoutKey, config.getConnectionTimeout())
                .commit();
          }
        });
  }
}
