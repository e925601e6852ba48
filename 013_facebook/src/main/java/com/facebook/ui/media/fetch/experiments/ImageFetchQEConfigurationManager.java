/*
 * Copies quick-experiment results into the two image retry providers whenever the experiment
 * memory cache refreshes. getInstance lazily builds one shared instance from the injector. init
 * then registers a QEListener with the memory cache. On each refresh, the listener asks the
 * controller for both experiments' parsed configs and hands them to
 * ImageFetchRetryPolicyConfigProvider and AutoRetryStrategyProvider. Until init has run, refreshes
 * do not reach the providers.
 */
package com.facebook.ui.media.fetch.experiments;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.common.init.INeedInit;
import com.facebook.http.common.retry.policy.ImageFetchRetryPolicyConfig;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.retry.AutoRetryStrategy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 使用了 AutoRetryStrategyProvider，ImageFetchRetryPolicyConfigProvider，
 * UrlImageAutoRetryExperiment，ImageFetchRetryPolicyExperiment 等多个类。
 */
@Singleton
public class  ImageFetchQEConfigurationManager implements INeedInit {

  /**
   * Each dependency comes from its own lazily created singleton, so this manager shares those
   * provider and experiment objects with any other caller of their getInstance methods.
   */
  private static ImageFetchQEConfigurationManager createInstance(InjectorLike injector) {
    return new ImageFetchQEConfigurationManager(
        ImageFetchRetryPolicyConfigProvider.getInstance(injector),
        ImageFetchRetryPolicyExperiment.getInstance(injector),
        AutoRetryStrategyProvider.getInstance(injector),
        UrlImageAutoRetryExperiment.getInstance(injector),
        injector.getInstance(QuickExperimentController.class),
        QuickExperimentMemoryCacheImpl.getInstance(injector));
  }
  
  /**
   * Creation runs at most once, under the class lock. If no instance exists yet and injector is
   * null, this returns null and caches nothing, so a later call with an injector can still create
   * it.
   */
  public static ImageFetchQEConfigurationManager getInstance(@Nullable InjectorLike injector) {
    synchronized (ImageFetchQEConfigurationManager.class) {
      if (instance == null) {
        if (injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The current scope status is saved first so the outer finally can restore it even if
          // creation throws.
          byte scopeStatus = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            // Creation runs inside the singleton scope. The inner finally exits that scope before
            // the outer finally restores the saved scope status, so the two exits unwind in
            // reverse order of entry.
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

  /**
   * Assigned only inside the synchronized block of getInstance.
   */
  private static ImageFetchQEConfigurationManager instance;

  final ImageFetchRetryPolicyConfigProvider retryPolicyConfigProvider;
  final ImageFetchRetryPolicyExperiment retryPolicyExperiment;
  final AutoRetryStrategyProvider autoRetryStrategyProvider;
  final UrlImageAutoRetryExperiment urlImageAutoRetryExperiment;
  final QuickExperimentController quickExperimentController;

  /**
   * Used only by init, to register the refresh listener.
   */
  private final QuickExperimentMemoryCache memoryCache;

  @Inject
  public ImageFetchQEConfigurationManager(
      ImageFetchRetryPolicyConfigProvider retryPolicyConfigProvider,
      ImageFetchRetryPolicyExperiment retryPolicyExperiment,
      AutoRetryStrategyProvider autoRetryStrategyProvider,
      UrlImageAutoRetryExperiment urlImageAutoRetryExperiment,
      QuickExperimentController quickExperimentController,
      QuickExperimentMemoryCache memoryCache) {
    this.retryPolicyConfigProvider = retryPolicyConfigProvider;
    this.retryPolicyExperiment = retryPolicyExperiment;
    this.autoRetryStrategyProvider = autoRetryStrategyProvider;
    this.urlImageAutoRetryExperiment = urlImageAutoRetryExperiment;
    this.quickExperimentController = quickExperimentController;
    this.memoryCache = memoryCache;
  }

  /**
   * Each call creates and registers a new listener object.
   */
  public void init() {
    this.memoryCache.registerObserver(new QEListener());
  }

  /**
   * Non-static inner class, so it reads the outer instance's controller, experiments and providers
   * directly.
   */
  class QEListener implements QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver {
    QEListener() {}

    @Override
    public void onCacheRefreshed() {
      ImageFetchRetryPolicyConfig config = 
          quickExperimentController.getConfig(retryPolicyExperiment);
      // setConfig updates the in-memory value at once and persists it to preferences, so it is
      // also the starting value the next time the provider reads preferences.
      retryPolicyConfigProvider.setConfig(config);

      AutoRetryStrategy strategy = 
          quickExperimentController.getConfig(urlImageAutoRetryExperiment);
      // Independent of the retry-policy update above; each experiment's result goes only to its
      // own provider.
      autoRetryStrategyProvider.setStrategy(strategy);
    }
  }
}
