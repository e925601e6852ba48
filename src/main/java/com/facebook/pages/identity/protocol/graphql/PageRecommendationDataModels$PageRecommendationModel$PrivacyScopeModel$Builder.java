/*
 * Collects an icon image and privacy options for a privacy scope model. Each setter stores its
 * argument, null included, and returns the same builder so calls can be chained before build.
 */
package com.facebook.pages.identity.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the PrivacyScopeModel constructor.
 * Every field starts at its Java default.
 */
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$Builder {
    /**
     * These fields are public, so callers may also assign them directly; both stay null until set.
     */
    @Nullable
    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel iconImage;
    @Nullable
    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel privacyOptions;

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$Builder setIconImage(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$Builder setPrivacyOptions(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel privacyOptions) {
        this.privacyOptions = privacyOptions;
        return this;
    }

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel build() {
        // Hands this builder itself to the model's constructor, so calling build again passes the
        // same builder with whatever values it holds at that point.
        return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel(this);
    }
}
