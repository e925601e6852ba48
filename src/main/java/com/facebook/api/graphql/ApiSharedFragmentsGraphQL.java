package com.facebook.api.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;

/**
 * Fragments that several API queries share (ApiSharedFragmentsGraphQLModels are read from them).
 */
public final class ApiSharedFragmentsGraphQL {
  private ApiSharedFragmentsGraphQL() {
  }

  /**
   * Text with its entity ranges and its aggregated ranges; read into
   * DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.
   */
  public static final GraphQlFragmentString defaultTextWithEntitiesWithAggregatedRangesFieldsFragment() {
    return new GraphQlFragmentString("DefaultTextWithEntitiesWithAggregatedRangesFields", "QueryFragment DefaultTextWithEntitiesWithAggregatedRangesFields : TextWithEntities {@DefaultTextWithEntitiesLongFields,aggregated_ranges{@TextWithEntitiesAggregatedRangeFields}}");
  }

  /**
   * The privacy scope fragment of the composer privacy options.
   */
  public static final GraphQlFragmentString privacyScopeFieldsFragment() {
    return FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment();
  }
}
