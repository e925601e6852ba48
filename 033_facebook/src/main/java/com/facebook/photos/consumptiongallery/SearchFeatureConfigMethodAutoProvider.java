/*
 * Provides SearchFeatureConfig by handing each get to
 * ConsumptionPhotoModule.provideSearchFeatureConfig; this class keeps no cached value.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.inject.AbstractProvider;
import com.facebook.search.interfaces.SearchFeatureConfig;

public final class SearchFeatureConfigMethodAutoProvider extends AbstractProvider<SearchFeatureConfig> {
    @Override
    public SearchFeatureConfig get() {
        return getSearchFeatureConfig();
    }

    public SearchFeatureConfig getSearchFeatureConfig() {
        return ConsumptionPhotoModule.provideSearchFeatureConfig();
    }
}
