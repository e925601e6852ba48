/*
 * Typed GraphQL query that fetches the viewer's friends filtered by a canPost argument, returning
 * only their ids, and renames that argument before it is sent.
 */
package com.facebook.katana.activity.profilelist;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class CanViewerPostQuery$FetchCanViewerPostString extends TypedGraphQlQueryString<CanViewerPostQueryModels$FetchCanViewerPostModel> {
  public CanViewerPostQuery$FetchCanViewerPostString() {
    // Passes the model type, query name, query text, identifiers and the single variable name
    // canPost to the superclass.
    super(CanViewerPostQueryModels.fetchCanViewerPostModelType(), false, "FetchCanViewerPost", "Query FetchCanViewerPost {me(){__type__{name},friends.can_viewer_post(<canPost>){nodes{id}}}}", "23185a23058f16d7cc931322d704b444", "me", "10153084634676729", ImmutableSet.of(), new String[]{"canPost"});
  }

  protected final GraphQlFragmentString[] getFragments() {
    // No fragments are attached to this query.
    return null;
  }

  /**
   * canPost becomes "0"; any other name passes through unchanged.
   */
  protected final String normalizeVariableName(String paramName) {
    switch (paramName.hashCode()) {
      case 549659792: // "canPost".hashCode()
        return "0";
      default:
        return paramName;
    }
  }
}
