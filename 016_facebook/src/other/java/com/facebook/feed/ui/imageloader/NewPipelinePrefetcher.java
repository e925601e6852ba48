/*
 * Prefetches an image through the image-pipeline orchestrator. preprocess turns FetchImageParams
 * into a pipeline request using resources and the analytics context, then starts a full fetch and
 * returns its future. One shared instance is kept per process, built lazily from the application
 * injector by getInstance.
 */
package com.facebook.feed.ui.imageloader;

import android.content.res.Resources;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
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

@Singleton
public class NewPipelinePrefetcher implements ImagePreprocessor {
    private static NewPipelinePrefetcher instance;
    private final Orchestrator orchestrator;
    private final ImageRequestBuilderFactory imageRequestBuilderFactory;
    private final Resources resources;

    private static NewPipelinePrefetcher createInstance(InjectorLike injectorLike) {
        return new NewPipelinePrefetcher((ImageRequestBuilderFactory) ImageRequestBuilderFactory.getInstance(injectorLike), (Orchestrator) Orchestrator.getInstance(injectorLike), ResourcesMethodAutoProvider.getResources(injectorLike));
    }

    @Inject
    public NewPipelinePrefetcher(ImageRequestBuilderFactory imageRequestBuilderFactory, Orchestrator orchestrator, Resources resources) {
        this.orchestrator = orchestrator;
        this.imageRequestBuilderFactory = imageRequestBuilderFactory;
        this.resources = resources;
    }

    @Override
    public ListenableFuture<?> preprocess(FetchImageParams fetchImageParams, AnalyticsTagContext analyticsTagContext) {
        // The analytics context is used twice, once to build the request and once as the fetch's
        // caller context; the orchestrator's full-fetch flagged context constant is passed as the
        // fetch context.
        return this.orchestrator.fetchFuture(this.imageRequestBuilderFactory.buildForParams(fetchImageParams, this.resources, analyticsTagContext).build(), Orchestrator.FULL_FETCH_FLAGGED_CONTEXT, analyticsTagContext.callerContext);
    }

    /**
     * Synchronized on the class, so concurrent first calls create just one instance; a null
     * injector returns the current instance, which is null before any call with an injector.
     */
    public static NewPipelinePrefetcher getInstance(@Nullable InjectorLike injectorLike) {
        NewPipelinePrefetcher newPipelinePrefetcher;
        synchronized (NewPipelinePrefetcher.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The previous scope byte is restored in the outer finally and the singleton
                // scope's thread stack in the inner one, so they unwind in reverse order of entry
                // even if creation throws.
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // Dependencies come from the application injector rather than from the
                        // injector passed in.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            newPipelinePrefetcher = instance;
        }
        return newPipelinePrefetcher;
    }
}
