/*
 * Fills the ImagePreprocessor role on the warming path of FeedImagePreloader, but preprocess
 * returns null and makes no request, so addFuture there adds nothing. A single shared instance is
 * either injected or built lazily by getInstance with the same double-checked, scope-restoring
 * steps as the prefetcher.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.MultiSizeImageUrisChooser;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Image preprocessor used for cache warming; it currently does no work.
 */
@Singleton
public class NewPipelineWarmer implements ImagePreprocessor {

  /**
   * Volatile so the first, unlocked null check in getInstance sees a fully built instance.
   */
  private static volatile NewPipelineWarmer INSTANCE;

  private final MultiSizeImageUrisChooser imageUrisChooser;
  private final Orchestrator orchestrator;

  /**
   * Returns null if no instance exists yet and the injector is null; otherwise the instance is
   * created once under the class lock inside the singleton scope, and the scope state is restored
   * even if creation fails.
   */
  public static NewPipelineWarmer getInstance(@Nullable InjectorLike injector) {
    try {
      if (INSTANCE == null) {
        synchronized (NewPipelineWarmer.class) {
          if (INSTANCE == null && injector != null) {
            ScopeSet ss = ScopeSet.get();
            byte ssInitialState = ss.getScope();
            try {
              SingletonScope scope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = scope.enterScope();
              try {
                INSTANCE = createInstance(injector.getScopeAwareInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              ss.exitScope(ssInitialState);
            }
          }
        }
      }
      return INSTANCE;
    } finally {
    }
  }

  private static NewPipelineWarmer createInstance(InjectorLike injector) {
    return new NewPipelineWarmer(MultiSizeImageUrisChooser.getInstance(injector),
        Orchestrator.getInstance(injector));
  }

  @Override
  public final ListenableFuture<?> preprocess(FetchImageParams fetchImageParams,
      CallerContext callerContext) {
    // FeedImagePreloader.addFuture drops a null future, so a warm pass leaves nothing to wait on.
    return null;
  }

  @Inject
  public NewPipelineWarmer(MultiSizeImageUrisChooser imageUrisChooser,
      Orchestrator orchestrator) {
    this.imageUrisChooser = imageUrisChooser;
    this.orchestrator = orchestrator;
  }
}
