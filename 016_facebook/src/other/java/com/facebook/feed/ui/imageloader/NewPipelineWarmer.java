/*
 * Holds the new-pipeline warmer as one process-wide ImagePreprocessor, built from the application
 * injector with a URI chooser, a request-builder factory and the orchestrator. getInstance creates
 * it lazily under a class lock. getLazy returns a scoped provider that defers that creation until
 * first use.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.MultiSizeImageUrisChooser;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewPipelineWarmer implements ImagePreprocessor {
    private static NewPipelineWarmer instance;
    private final MultiSizeImageUrisChooser multiSizeImageUrisChooser;
    private final ImageRequestBuilderFactory imageRequestBuilderFactory;
    private final Orchestrator orchestrator;

    private static NewPipelineWarmer createInstance(InjectorLike injectorLike) {
        return new NewPipelineWarmer((MultiSizeImageUrisChooser) MultiSizeImageUrisChooser.getInstance(injectorLike), (ImageRequestBuilderFactory) ImageRequestBuilderFactory.getInstance(injectorLike), (Orchestrator) Orchestrator.getInstance(injectorLike));
    }

    @Inject
    public NewPipelineWarmer(MultiSizeImageUrisChooser multiSizeImageUrisChooser, ImageRequestBuilderFactory imageRequestBuilderFactory, Orchestrator orchestrator) {
        this.multiSizeImageUrisChooser = multiSizeImageUrisChooser;
        this.imageRequestBuilderFactory = imageRequestBuilderFactory;
        this.orchestrator = orchestrator;
    }

    @Override
    public ListenableFuture<?> preprocess(FetchImageParams fetchImageParams, AnalyticsTagContext analyticsTagContext) {
        return null;
    }

    /**
     * A null injector never creates the instance; it only returns the current one or null, which
     * is how the lazy provider checks for an existing singleton.
     */
    public static NewPipelineWarmer getInstance(@Nullable InjectorLike injectorLike) {
        NewPipelineWarmer newPipelineWarmer;
        synchronized (NewPipelineWarmer.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // Both scopes are entered before createInstance and left in finally blocks, so an
                // exception during creation leaves the thread's scopes as they were and instance
                // stays null.
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // Built against the application injector rather than the caller's.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            newPipelineWarmer = instance;
        }
        return newPipelineWarmer;
    }

    /**
     * Scoping is turned on, so the provider wraps creation in its scope-aware injector's scope; no
     * instance is built until get is called.
     */
    public static Lazy<NewPipelineWarmer> getLazy(InjectorLike injectorLike) {
        return new Provider_NewPipelineWarmer__com_facebook_feed_ui_imageloader_NewPipelineWarmer__INJECTED_BY_TemplateInjector(injectorLike, true);
    }
}
