/*
 * Publishes the registry entries for the thread-view experiments and forwards config lookups to
 * the cache module. getSpecifications returns a fixed set of two specifications, each pairing an
 * experiment name with its experiment class and marked as disabled. getCreateGroupIconConfig
 * delegates to AutoQECacheForThreadViewExperimentsModule, which this class obtains from that
 * class's getInstance while building its own singleton.
 */
package com.facebook.orca.threadview.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQESpecForThreadViewExperimentsModule implements QuickExperimentSpecificationHolder {
  /**
   * Volatile for the unlocked first check in getInstance.
   */
  private static volatile AutoQESpecForThreadViewExperimentsModule INSTANCE;
  private final AutoQECacheForThreadViewExperimentsModule cacheModule;

  /**
   * Runs inside this class's singleton scopes. The cache module singleton is therefore created
   * there too if it does not exist yet.
   */
  private static AutoQESpecForThreadViewExperimentsModule createInstance(InjectorLike injector) {
    return new AutoQESpecForThreadViewExperimentsModule(AutoQECacheForThreadViewExperimentsModule.getInstance(injector));
  }

  @Inject
  public AutoQESpecForThreadViewExperimentsModule(AutoQECacheForThreadViewExperimentsModule cacheModule) {
    this.cacheModule = cacheModule;
  }

  public final ThreadViewCreateGroupIconExperiment$Config getCreateGroupIconConfig() {
    // Each call goes through the cache module, so the experiment is prepared before its config is
    // read.
    return this.cacheModule.getCreateGroupIconConfig();
  }

  /**
   * Same double-checked pattern as the cache module. A null injector before first creation yields
   * null.
   */
  public static AutoQESpecForThreadViewExperimentsModule getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (AutoQESpecForThreadViewExperimentsModule.class) {
        // The second check under the lock stops two threads that both saw null from building two
        // instances.
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack = (injector.getInstance(SingletonScope.class)).enterScope();
            try {
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Built once when the class loads. The first name equals the one
   * ThreadViewCreateGroupIconExperiment reports from getExperimentName, which ties this spec to
   * that class.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_messenger_add_group_threadview").setExperimentClass(ThreadViewCreateGroupIconExperiment.class).setEnabled(false).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_hide_cancel_video_upload").setExperimentClass(ThreadViewCancelVideoUploadQuickExperiment.class).setEnabled(false).build());
  /**
   * Returns the same immutable set on every call, so callers cannot change the registry contents.
   */
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
