/*
 * Turns the FetchImageParams for an image into a pipeline image request and hands it to the
 * orchestrator as a low-priority full fetch, so the image is loaded before it is needed. One
 * shared instance is built lazily by getInstance from an injected request builder factory,
 * orchestrator and Resources. preprocess is the only entry point for work, and it passes the
 * orchestrator's future straight back to the caller.
 */
package com.facebook.feed.ui.imageloader;

import android.content.res.Resources;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Preprocessor that prefetches image requests into the new pipeline.
 */
@Singleton
public class NewPipelinePrefetcher implements ImagePreprocessor {

    /**
     * Shared instance set by getInstance; it stays null until a call supplies a non-null injector.
     */
    private static NewPipelinePrefetcher instance;
    private final ImageRequestBuilderFactory requestBuilderFactory;
    private final Orchestrator orchestrator;
    private final Resources resources;

    private static NewPipelinePrefetcher createInstance(InjectorLike injector) {
        return new NewPipelinePrefetcher(
                ImageRequestBuilderFactory.getInstance(injector),
                Orchestrator.getInstance(injector),
                ResourcesMethodAutoProvider.getInstance(injector));
    }

    /**
     * Builds the shared instance once under the class lock, so concurrent callers get the same
     * object. If there is no instance yet and the injector is null, it returns null. The singleton
     * scope set and the SingletonScope thread stack are entered before construction and left in
     * finally blocks in reverse order, so both are restored even if construction throws.
     */
    public static NewPipelinePrefetcher getInstance(@Nullable InjectorLike injector) {
        synchronized (NewPipelinePrefetcher.class) {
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

    @Inject
    public NewPipelinePrefetcher(
            ImageRequestBuilderFactory requestBuilderFactory,
            Orchestrator orchestrator,
            Resources resources) {
        this.requestBuilderFactory = requestBuilderFactory;
        this.orchestrator = orchestrator;
        this.resources = resources;
    }

    @Override
    public ListenableFuture<?> preprocess(
            FetchImageParams params,
            AnalyticsTagContext analyticsTagContext) {
        // The builder is configured from the params, the Resources and the tag context together
        // before the request is built.
        ImageRequestBuilder requestBuilder = requestBuilderFactory.newRequestBuilderFromParams(
                params,
                resources,
                analyticsTagContext);
        // The caller's context comes from the tag context, and the future is returned as the
        // orchestrator gives it.
        return orchestrator.fetchFuture(
                requestBuilder.buildRequest(),
                Orchestrator.lowPriorityFullFetch,
                analyticsTagContext.callerContext);
    }
}
