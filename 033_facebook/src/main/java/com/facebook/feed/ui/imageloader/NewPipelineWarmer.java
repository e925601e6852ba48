/*
 * Supplies an ImagePreprocessor whose preprocess returns null instead of a future, so callers get
 * no pending work to wait on. It holds a URI chooser, a request builder factory and an
 * orchestrator. Like the prefetcher, it gets them through a shared instance that is built lazily
 * in getInstance.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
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
 * Preprocessor for warming the new pipeline; currently performs no work.
 */
@Singleton
public class NewPipelineWarmer implements ImagePreprocessor {

    /**
     * Set once by getInstance; it stays null until a call passes a non-null injector.
     */
    private static NewPipelineWarmer instance;
    private final MultiSizeImageUrisChooser imageUrisChooser;
    private final ImageRequestBuilderFactory requestBuilderFactory;
    private final Orchestrator orchestrator;

    private static NewPipelineWarmer createInstance(InjectorLike injector) {
        return new NewPipelineWarmer(
                MultiSizeImageUrisChooser.getInstance(injector),
                ImageRequestBuilderFactory.getInstance(injector),
                Orchestrator.getInstance(injector));
    }

    @Inject
    public NewPipelineWarmer(
            MultiSizeImageUrisChooser imageUrisChooser,
            ImageRequestBuilderFactory requestBuilderFactory,
            Orchestrator orchestrator) {
        this.imageUrisChooser = imageUrisChooser;
        this.requestBuilderFactory = requestBuilderFactory;
        this.orchestrator = orchestrator;
    }

    /**
     * Creates the shared instance once under the class lock, inside both the singleton scope set
     * and the SingletonScope thread stack. Both are unwound in finally blocks even if construction
     * throws. If there is no instance yet and the injector is null, it returns null.
     */
    public static NewPipelineWarmer getInstance(@Nullable InjectorLike injector) {
        synchronized (NewPipelineWarmer.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte scopeType = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(scopeType);
                }
            }
        }
        return instance;
    }

    @Override
    public ListenableFuture<?> preprocess(
            FetchImageParams params,
            AnalyticsTagContext analyticsTagContext) {
        // The arguments are never read. Callers get null, not a completed future, so they have to
        // handle a null result.
        return null;
    }
}
