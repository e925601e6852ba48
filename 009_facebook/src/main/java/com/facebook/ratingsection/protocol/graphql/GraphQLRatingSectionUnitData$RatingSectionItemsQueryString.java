/*
 * Describes the rating-section items query to the GraphQL layer: its name, query text, root field
 * "node", accepted parameter names and the fragments it needs. The query reads a collection node's
 * type and rating title, then one page of the viewer's non-rated items, starting after a cursor
 * and limited to a count. For each edge it reads the cursor, the rating prompt and the item's page
 * fields, directly and through its explicit place. normalizeVariableName turns known parameter
 * names into positions, and getFragments supplies the fragment bodies the query text refers to.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

public class GraphQLRatingSectionUnitData$RatingSectionItemsQueryString extends TypedGraphQlQueryString<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel> {
  public GraphQLRatingSectionUnitData$RatingSectionItemsQueryString() {
    // Each angle-bracket placeholder in the query text appears in the final parameter array, which
    // also lists picture_width and picture_height.
    super(GraphQLRatingSectionUnitDataModels.getRatingSectionItemsQueryModelType(), false, "RatingSectionItemsQuery", "Query RatingSectionItemsQuery {node(<collection_id>){__type__{name},rating_title{text},items.viewer_non_rated().after(<after_cursor_id>).first(<items_count>){viewer_non_rated_count,edges{cursor,node{rating_prompt{text},node{__type__{name},explicit_place{__type__{name},@RatingSectionUnitPageFields},@RatingSectionUnitPageFields}}}}}}", "319992fe1ebbe568232e5b95722c8fe1", "node", "10153666689966729", ImmutableSet.of(), new String[]{"collection_id", "after_cursor_id", "items_count", "picture_width", "picture_height"});
  }

  // Maps a parameter name to its position by hash code only
  @Override
  protected final String normalizeVariableName(String name) {
    // Each of the five hash constants yields a distinct position from "0" to "4"; a name whose
    // hash matches none of them is returned unchanged.
    switch (name.hashCode()) {
      case -821242276:
        return "0";
      case -400241712:
        return "2";
      case 379795336:
        return "4";
      case 1166341121:
        return "1";
      case 1411692357:
        return "3";
      default:
        return name;
    }
  }

  @Override
  protected final GraphQlFragmentString[] getFragments() {
    // The last entry supplies the @RatingSectionUnitPageFields spread used twice in the query
    // text; the four privacy fragments are returned alongside it.
    return new GraphQlFragmentString[]{FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyRowInputFragment(), GraphQLRatingSectionUnitData.getRatingSectionUnitPageFieldsFragment()};
  }
}
