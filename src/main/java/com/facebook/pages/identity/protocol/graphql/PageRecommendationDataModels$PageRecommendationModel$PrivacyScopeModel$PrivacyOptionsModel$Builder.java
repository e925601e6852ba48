/*
 * Holds the list of privacy option edges for building a privacy options model. setEdges stores the
 * list and returns the same builder for chaining, and build passes the builder to the model's
 * constructor.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the PrivacyOptionsModel constructor.
 * Every field starts at its Java default.
 */
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$Builder {
    /**
     * Null until setEdges is called or the field is assigned directly, which is a different state
     * from an empty list.
     */
    @Nullable
    public ImmutableList<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> edges;

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$Builder setEdges(ImmutableList<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> edges) {
        this.edges = edges;
        return this;
    }

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel build() {
        return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel(this);
    }
}
