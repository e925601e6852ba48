/*
 * Gathers a selected flag and a privacy option node for one edge, then passes itself to the edge
 * model's constructor in build; both setters return the same builder so calls can be chained.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the EdgesModel constructor.
 * Every field starts at its Java default.
 */
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$Builder {
    /**
     * A primitive, so an unset flag reads as false rather than null.
     */
    public boolean isCurrentlySelected;
    /**
     * Null until setNode or a direct assignment gives it a value.
     */
    @Nullable
    public GraphQLPrivacyOption node;

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$Builder setIsCurrentlySelected(boolean isCurrentlySelected) {
        this.isCurrentlySelected = isCurrentlySelected;
        return this;
    }

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$Builder setNode(GraphQLPrivacyOption node) {
        this.node = node;
        return this;
    }

    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel build() {
        return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel(this);
    }
}
