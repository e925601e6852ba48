package com.facebook.feedback.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lists the feedback experiments for the registry and passes config reads on to the shared
 * cache.
 */
@Singleton
public class AutoQESpecForFeedbackTestModule implements QuickExperimentSpecificationHolder {
  private static volatile AutoQESpecForFeedbackTestModule instance;
  /** Each name equals what the matching class returns from getExperimentName. */
  private static final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_permalink")
              .setExperimentClass(GeneratedPermalinkQE.class)
              .setFlag(false)
              .build());
  private final Lazy<AutoQECacheForFeedbackTestModule> cache;

  @Inject
  public AutoQESpecForFeedbackTestModule(Lazy<AutoQECacheForFeedbackTestModule> cache) {
    this.cache = cache;
  }

  /** A null injector only returns an instance that already exists, or null. */
  public static AutoQESpecForFeedbackTestModule getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQESpecForFeedbackTestModule.class) {
        if (instance == null && injector != null) {
          // The cache is built on first use only: it needs the quick-experiment controller, and
          // the controller is built from the set this holder belongs to.
          instance = new AutoQESpecForFeedbackTestModule(
              new Lazy<AutoQECacheForFeedbackTestModule>() {
                @Override
                public AutoQECacheForFeedbackTestModule get() {
                  return AutoQECacheForFeedbackTestModule.getInstance(injector);
                }
              });
        }
      }
    }
    return instance;
  }

  public final GeneratedPermalinkQE$Config getPermalinkExperiment() {
    return cache.get().getPermalinkConfig();
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
