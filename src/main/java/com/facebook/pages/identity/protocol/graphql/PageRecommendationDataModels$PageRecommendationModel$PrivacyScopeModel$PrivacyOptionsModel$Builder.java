package com.facebook.pages.identity.protocol.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the PrivacyOptionsModel constructor.
 * Every field starts at its Java default.
 */
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$Builder {
    @Nullable
    public ImmutableList<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> edges;
}
