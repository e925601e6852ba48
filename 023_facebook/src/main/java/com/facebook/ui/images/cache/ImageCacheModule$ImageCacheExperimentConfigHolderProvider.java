/*
 * Builds a new ImageCacheExperimentConfigHolder on every get(), handing it the injected
 * FbSharedPreferences as its only dependency.
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

class ImageCacheModule$ImageCacheExperimentConfigHolderProvider extends AbstractProvider<ImageCacheExperimentConfigHolder>
{
    @Override
    public ImageCacheExperimentConfigHolder get()
    {
        return new ImageCacheExperimentConfigHolder(getInstance(FbSharedPreferences.class));
    }

    ImageCacheModule$ImageCacheExperimentConfigHolderProvider()
    {
    }
}
