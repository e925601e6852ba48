package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the EdgesModel constructor.
 * Every field starts at its Java default.
 */
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$Builder {
    public boolean isCurrentlySelected;
    @Nullable
    public GraphQLPrivacyOption node;
}
