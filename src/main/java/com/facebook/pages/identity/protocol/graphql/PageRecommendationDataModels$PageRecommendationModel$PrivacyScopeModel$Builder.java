package com.facebook.pages.identity.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the PrivacyScopeModel constructor.
 * Every field starts at its Java default.
 */
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$Builder {
    @Nullable
    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel iconImage;
    @Nullable
    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel privacyOptions;
}
