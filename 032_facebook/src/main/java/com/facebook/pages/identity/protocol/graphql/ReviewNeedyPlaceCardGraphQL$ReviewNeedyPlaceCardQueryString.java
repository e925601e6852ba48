/*
 * Describes the ReviewNeedyPlaceCardQuery GraphQL request, which looks up a node by page_id and
 * returns its review-needy place card title and subtitle plus the viewer's page rating. The
 * constructor passes the query text and its single parameter name to TypedGraphQlQueryString.
 * normalizeVariableName turns a name with the one listed hash into "0" and leaves others
 * unchanged, and getFragments supplies the two fragments the text references by @ name.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.google.common.collect.ImmutableSet;

public class ReviewNeedyPlaceCardGraphQL$ReviewNeedyPlaceCardQueryString extends TypedGraphQlQueryString<ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel> {
  public ReviewNeedyPlaceCardGraphQL$ReviewNeedyPlaceCardQueryString()
  {
    super(ReviewNeedyPlaceCardGraphQLModels.getReviewNeedyPlaceCardQueryType(), false, "ReviewNeedyPlaceCardQuery", "Query ReviewNeedyPlaceCardQuery {node(<page_id>){review_needy_place_card{title{@DefaultTextWithEntitiesFields},subtitle{@ReviewWithPillTextWithEntitiesFields}},viewer_recommendation{page_rating}}}", "cd3798374b4c9d8b79abb2080ee243f1", "node", "10153663479641729", ImmutableSet.of(), new String[] { "page_id" });
  }

  protected final String normalizeVariableName(String paramName)
  {
    switch (paramName.hashCode())
    {
    case -803548981:
    	paramName = "0";
    }
    return paramName;
  }

  protected final GraphQlFragmentString[] getFragments()
  {
    return new GraphQlFragmentString[] { CommonGraphQL2.defaultTextWithEntitiesFields(), ReviewNeedyPlaceCardGraphQL.reviewWithPillTextWithEntitiesFieldsString() };
  }
}
