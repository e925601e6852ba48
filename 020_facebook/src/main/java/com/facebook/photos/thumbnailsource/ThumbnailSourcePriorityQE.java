/*
 * Defines the quick experiment that switches ThumbnailSource to its priority decode queue. It
 * reads one boolean parameter that defaults to false, and it shares a single lazily created
 * instance.
 */
package com.facebook.photos.thumbnailsource;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThumbnailSourcePriorityQE implements QuickExperiment<ThumbnailSourcePriorityQE$Config> {
  private static final String EXPERIMENT_ID = "thumbnail_priority_queue_v01";
  private static ThumbnailSourcePriorityQE instance;

  @Inject
  public ThumbnailSourcePriorityQE() {
  }

  /**
   * Creates the instance at most once, under the class lock, inside singleton scope and from the
   * application injector. When no instance exists yet and the injector is null, it returns null.
   */
  public static ThumbnailSourcePriorityQE getInstance(@Nullable InjectorLike injector) {
    synchronized (ThumbnailSourcePriorityQE.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            // Both scopes are left in the reverse order of entry, inside finally blocks, so a
            // failing construction still restores them.
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static ThumbnailSourcePriorityQE createInstance(InjectorLike injector) {
    return new ThumbnailSourcePriorityQE();
  }

  @Override
  public ThumbnailSourcePriorityQE$Config getConfig(QuickExperimentParameters params) {
    // A missing parameter leaves the priority queue off.
    return new ThumbnailSourcePriorityQE$Config(params.getBoolean(EXPERIMENT_ID, false));
  }
}
