/*
 * Caches two image-pipeline switches read from injected boolean providers and serves them through
 * the PipelineChooser getters. The constructor reads both providers once through updateFlags, and
 * the getters only return the cached fields. A changed provider value therefore shows up only
 * after updateFlags runs again. The drawable-hierarchy switch depends on the new-pipeline switch
 * and is never on without it. getInstance keeps one shared copy per process, built lazily under a
 * class lock.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.abtest.drawablehierarchy.IsDrawableHierarchyEnabled;
import com.facebook.ui.images.abtest.module.Boolean_IsDrawableHierarchyEnabledMethodAutoProvider;
import com.facebook.ui.images.abtest.module.Boolean_IsNewPipelineEnabledForUrlImageMethodAutoProvider;
import com.facebook.ui.images.abtest.newpipeline.IsNewPipelineEnabledForUrlImage;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class FeedPipelineChooser implements PipelineChooser {
    private static FeedPipelineChooser instance;
    private final Provider<Boolean> newPipelineEnabledProvider;
    private final Provider<Boolean> drawableHierarchyEnabledProvider;
    /**
     * Written only by updateFlags; the getters read these without touching the providers.
     */
    private boolean drawableHierarchyEnabled;
    private boolean newPipelineEnabled;

    private static FeedPipelineChooser createInstance(InjectorLike injectorLike) {
        return new FeedPipelineChooser(Boolean_IsNewPipelineEnabledForUrlImageMethodAutoProvider.createProvider(injectorLike), Boolean_IsDrawableHierarchyEnabledMethodAutoProvider.getProvider(injectorLike));
    }

    @Inject
    public FeedPipelineChooser(@IsNewPipelineEnabledForUrlImage Provider<Boolean> newPipelineEnabledProvider, @IsDrawableHierarchyEnabled Provider<Boolean> drawableHierarchyEnabledProvider) {
        this.newPipelineEnabledProvider = newPipelineEnabledProvider;
        this.drawableHierarchyEnabledProvider = drawableHierarchyEnabledProvider;
        updateFlags();
    }

    @Override
    public boolean isNewPipelineEnabledForUrlImage() {
        // Reads the same field as isNewPipelineEnabled, so both answers are always equal.
        return this.newPipelineEnabled;
    }

    @Override
    public boolean isDrawableHierarchyEnabled() {
        return this.drawableHierarchyEnabled;
    }

    @Override
    public boolean isNewPipelineEnabled() {
        return this.newPipelineEnabled;
    }

    /**
     * With a null injector this returns the existing instance or null; the first call with an
     * injector builds it, and later calls ignore their injector.
     */
    public static FeedPipelineChooser getInstance(@Nullable InjectorLike injectorLike) {
        FeedPipelineChooser feedPipelineChooser;
        synchronized (FeedPipelineChooser.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // Singleton scope is entered before creation and exited in finally blocks in
                // reverse order, so a throwing constructor still restores the caller's scope.
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            feedPipelineChooser = instance;
        }
        return feedPipelineChooser;
    }

    public void updateFlags() {
        this.newPipelineEnabled = this.newPipelineEnabledProvider.get().booleanValue();
        // Example: providers giving false and true yield newPipelineEnabled false and
        // drawableHierarchyEnabled false; the previous line must run first because this one reads
        // its result.
        this.drawableHierarchyEnabled = this.drawableHierarchyEnabledProvider.get().booleanValue() && this.newPipelineEnabled;
    }
}
