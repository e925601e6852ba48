/*
 * Lazily created singleton that holds an image pipeline and a multi-size image URI chooser from
 * the injector and implements the image preprocessor hook. The instance is built once under a
 * class lock, inside the injector's singleton scope, and is then shared. Its preprocess method
 * returns null without using either dependency.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.module.ImagePipelineMethodAutoProvider;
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

@Singleton
public class NewPipelineWarmer implements ImagePreprocessor {
    /**
     * Volatile so that the first check in getInstance, made without the lock, sees a fully
     * published instance.
     */
    private static volatile NewPipelineWarmer instance = null;
    private final ImagePipeline imagePipeline;
    private final MultiSizeImageUrisChooser multiSizeImageUrisChooser;

    private static NewPipelineWarmer createInstance(InjectorLike injectorLike) {
        return new NewPipelineWarmer(MultiSizeImageUrisChooser.getInstance(injectorLike), ImagePipelineMethodAutoProvider.a(injectorLike));
    }

    @Inject
    public NewPipelineWarmer(MultiSizeImageUrisChooser multiSizeImageUrisChooser, ImagePipeline imagePipeline) {
        this.imagePipeline = imagePipeline;
        this.multiSizeImageUrisChooser = multiSizeImageUrisChooser;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building it twice. With a null
     * injector and no instance yet, nothing is built and null is returned.
     */
    public static NewPipelineWarmer getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (NewPipelineWarmer.class) {
                if (instance == null) {
                    if (injectorLike != null) {
                        // Build the singleton inside the singleton scope, then restore the previous scope state.
                        ScopeSet scopeSet = ScopeSet.get();
                        byte previousScope = scopeSet.enterSingletonScope();
                        // The nested try/finally blocks exit both scopes in reverse order even if
                        // construction throws, and instance stays null so a later call can try
                        // again.
                        try {
                            InjectorThreadStack threadStack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                            try {
                                instance = NewPipelineWarmer.createInstance(injectorLike.getApplicationInjector());
                            } finally {
                                SingletonScope.exitScope(threadStack);
                            }
                        } finally {
                            scopeSet.exitScope(previousScope);
                        }
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public final ListenableFuture<?> preprocess(FetchImageParams fetchImageParams, CallerContext callerContext) {
        return null;
    }
}
