package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The query fragments of the review-needy place card query.
 */
public final class ReviewNeedyPlaceCardGraphQL {
  private ReviewNeedyPlaceCardGraphQL() {
  }

  /**
   * The card's subtitle: text whose ranges mark the rating pill shown inside it.
   */
  public static final GraphQlFragmentString reviewWithPillTextWithEntitiesFieldsString() {
    return new GraphQlFragmentString("ReviewWithPillTextWithEntitiesFields", "QueryFragment ReviewWithPillTextWithEntitiesFields : TextWithEntities {text,ranges{offset,length}}");
  }
}
