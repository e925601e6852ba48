/*
 * Routes photo links to the consumption photo gallery activity, but only while the media gallery
 * experiment is enabled. The constructor registers two URI templates for the same activity: one
 * with a photo id plus a photoset token query, and one with only the photo id. getInstance builds
 * one shared instance under a class lock and enters the singleton scope around its creation.
 */
package com.facebook.photos.consumptiongallery.intent;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoGalleryActivity;
import com.facebook.photos.experiments.MediaGalleryExperimentManager;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConsumptionPhotoUriIntentBuilder extends UriIntentBuilder {
    private static ConsumptionPhotoUriIntentBuilder instance;
    private MediaGalleryExperimentManager experimentManager;

    private static ConsumptionPhotoUriIntentBuilder createInstance(InjectorLike injector) {
        return new ConsumptionPhotoUriIntentBuilder(MediaGalleryExperimentManager.getInstance(injector));
    }

    @Inject
    public ConsumptionPhotoUriIntentBuilder(MediaGalleryExperimentManager experimentManager) {
        this.experimentManager = experimentManager;
        // The two names fill the %s slots in order, so the first template ends with a path
        // placeholder for photo_fbid and a set query placeholder for photoset_token.
        registerUri(StringLocaleUtil.format(FBLinks.build("photo/{#%s}/?set={%s}"), new Object[]{"photo_fbid", "photoset_token"}), ConsumptionPhotoGalleryActivity.class);
        registerUri(StringLocaleUtil.format(FBLinks.build("photo/{#%s}/"), new Object[]{"photo_fbid"}), ConsumptionPhotoGalleryActivity.class);
    }

    public static ConsumptionPhotoUriIntentBuilder getInstance(@Nullable InjectorLike injector) {
        synchronized (ConsumptionPhotoUriIntentBuilder.class) {
            // With no instance yet and a null injector, nothing is built and null is returned.
            if (instance == null && injector != null) {
                ScopeSet set = ScopeSet.get();
                byte scopeState = set.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    // The scopes are entered in order and left in reverse through nested finally
                    // blocks, so both are restored even if createInstance throws.
                    InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(injectorThreadStack);
                    }
                } finally {
                    set.exitScope(scopeState);
                }
            }
        }
        return instance;
    }

    @Override
    protected boolean isEnabled() {
        // The templates only route while the media gallery experiment is enabled.
        return this.experimentManager.isMediaGalleryEnabled();
    }
}
