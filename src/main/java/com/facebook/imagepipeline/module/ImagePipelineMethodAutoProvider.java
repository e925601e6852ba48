/*
 * Builds the pipeline once, lazily, from a lazy producer sequence builder and a lazy listener
 * manager creator, and keeps it in a static field. getInstance guards creation with the class lock
 * and enters the singleton scope around it. Both get and getLazy go through getInstance.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.imagepipeline.request.StreamedRequestListenerManagerCreator;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProviderLazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provides the process's {@link ImagePipeline}, made once by
 * {@link ImagePipelineModule#provideImagePipeline} inside the singleton scope.
 */
public final class ImagePipelineMethodAutoProvider extends AbstractProvider<ImagePipeline> {
  /**
   * Set once under the class lock and never reset.
   */
  private static ImagePipeline INSTANCE;

  @Override
  public ImagePipeline get() {
    return getInstance(this);
  }

  private static ImagePipeline createInstance(InjectorLike injector) {
    return ImagePipelineModule.provideImagePipeline(
        ProducerSequenceBuilder.getLazyInstance(injector),
        StreamedRequestListenerManagerCreator.getLazy(injector));
  }

  /**
   * Returns null while nothing is built and the injector is null.
   */
  public static ImagePipeline getInstance(@Nullable InjectorLike injector) {
    synchronized (ImagePipelineMethodAutoProvider.class) {
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The ScopeSet is entered first and the SingletonScope second. The finally blocks exit
        // them in reverse order, so a throw from createInstance still restores both.
        byte savedState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // Built with the application injector rather than the injector passed in.
            INSTANCE = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
      return INSTANCE;
    }
  }

  /**
   * Nothing is built until the returned Lazy is asked for its value. The injector is captured for
   * that later getInstance call.
   */
  public static Lazy<ImagePipeline> getLazy(final InjectorLike injector) {
    return ProviderLazy.of(new Provider<ImagePipeline>() {
      @Override
      public ImagePipeline get() {
        return getInstance(injector);
      }
    });
  }
}
