/*
 * Publishes the photo reminder experiment's specification set and hands it out through a lazily
 * created singleton. The set is a static constant, so every instance returns the same object.
 * Building the holder also obtains the cache singleton, so the first call here creates both in
 * order. getInstance uses the same double-checked creation inside singleton scope as the cache
 * class.
 */
package com.facebook.feed.photoreminder;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQESpecForPhotoReminderModule implements QuickExperimentSpecificationHolder {
    private static volatile AutoQESpecForPhotoReminderModule instance;
    private final AutoQECacheForPhotoReminderModule autoQECache;
    /**
     * One specification, built once at class load: the named experiment, bound to
     * PhotoReminderQuickExperiment and marked disabled; ImmutableSet keeps callers from changing
     * it.
     */
    private static final ImmutableSet<QuickExperimentSpecification> SPECIFICATIONS = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fb4a_photo_reminder_v34").setExperimentClass(PhotoReminderQuickExperiment.class).setEnabled(false).build());

    private static AutoQESpecForPhotoReminderModule createInstance(InjectorLike injectorLike) {
        // Gets the cache singleton, which is created here if needed, so the holder and any other
        // user share one cache.
        return new AutoQESpecForPhotoReminderModule(AutoQECacheForPhotoReminderModule.getInstance(injectorLike));
    }

    @Inject
    public AutoQESpecForPhotoReminderModule(AutoQECacheForPhotoReminderModule autoQECacheForPhotoReminderModule) {
        this.autoQECache = autoQECacheForPhotoReminderModule;
    }

    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        return SPECIFICATIONS;
    }

    /**
     * Returns null when nothing has been created and injectorLike is null; after creation, later
     * calls ignore the argument.
     */
    public static AutoQESpecForPhotoReminderModule getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (AutoQESpecForPhotoReminderModule.class) {
                // The second null check runs under the class lock, so racing first callers
                // construct the holder only once.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        // Dependencies resolved while this scope is active are created as
                        // singletons; exitScope in the finally blocks undoes both scope changes
                        // even on failure.
                        InjectorThreadStack injectorThreadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return instance;
    }
}
