/*
 * Gives the quick-experiment registry the set of media picker experiment specifications: one entry
 * that names the purgeable bitmaps experiment and binds it to its experiment class. A single
 * process-wide instance is created lazily by getInstance, under the singleton scope, from the
 * application injector.
 */
package com.facebook.photos.mediapicker.experiment;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaPickerQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private static MediaPickerQuickExperimentSpecificationHolder instance;
    /**
     * Built once per instance and returned as is by getSpecifications; as an ImmutableSet it
     * cannot be changed by callers.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_purgeable_bitmaps_in_mediapicker").setQuickExperimentClass(PurgeableBitmapsQuickExperiment.class).build());

    private static MediaPickerQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
        return new MediaPickerQuickExperimentSpecificationHolder();
    }

    @Inject
    MediaPickerQuickExperimentSpecificationHolder() {
    }

    public static MediaPickerQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
        MediaPickerQuickExperimentSpecificationHolder mediaPickerQuickExperimentSpecificationHolder;
        synchronized (MediaPickerQuickExperimentSpecificationHolder.class) {
            // Checked under the class lock so concurrent callers create at most one instance; a
            // null injector before the first creation makes this return null.
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The current scope is saved so the outer finally can restore it even if creation
                // throws.
                byte previousScopes = scopeSet.getScope();
                try {
                    SingletonScope scope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = scope.enterScope();
                    try {
                        // Built from the application injector rather than the caller's injector.
                        instance = createInstance(injector.getApplicationInjector());
                    } finally {
                        // The singleton scope is exited before the saved scope set is restored,
                        // the reverse of entry order.
                        scope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            mediaPickerQuickExperimentSpecificationHolder = instance;
        }
        return mediaPickerQuickExperimentSpecificationHolder;
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
