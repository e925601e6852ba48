/*
 * Creates the ImageCacheExperimentConfigHolder from the injected FbSharedPreferences, and
 * ImageModule binds the result as a singleton.
 */
package com.facebook.ui.images.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.images.cache.ImageCacheExperimentConfigHolder;

class ImageModule$ImageCacheExperimentConfigHolderProvider extends AbstractProvider<ImageCacheExperimentConfigHolder> {
    ImageModule$ImageCacheExperimentConfigHolderProvider() {
    }

    @Override
    public ImageCacheExperimentConfigHolder get() {
        return getConfigHolder();
    }

    public ImageCacheExperimentConfigHolder getConfigHolder() {
        return new ImageCacheExperimentConfigHolder(getInstance(FbSharedPreferences.class));
    }
}
