package com.facebook.pages.identity.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the IconImageModel constructor.
 * Every field starts at its Java default.
 */
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel$Builder {
    @Nullable
    public String name;

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel$Builder setName(String name) {
        this.name = name;
        return this;
    }

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel build() {
        return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel(this);
    }
}
