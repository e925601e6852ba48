/*
 * Builds the query object that asks for the viewer's predownload video items. For each node it
 * requests the video id and playable URL, the valid connection types and the time range, and it
 * also requests a should_update_list flag.
 */
package com.facebook.videoads.api;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.GraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchPduVideoAdGraphQL {
  public static FetchPduVideoAdQueryString createQuery() {
    return new FetchPduVideoAdQueryString();
  }

  public static class FetchPduVideoAdQueryString extends GraphQlQueryString {
    public FetchPduVideoAdQueryString() {
      // The requested field names match the JSON keys bound by the PDU video deserializers.
      super("FetchPduVideoAdQuery", "Query FetchPduVideoAdQuery {viewer(){predownload_video_items{nodes{video{id,playable_url},valid_connection_types,time_range{start,end}},should_update_list}}}", "e96ad71fd7fab0a873a71554bffbf779", "10152728401741729", ImmutableSet.of(), (String[]) null);
    }

    @Override
    protected GraphQlFragmentString[] getFragments() {
      // This query supplies no fragments.
      return null;
    }
  }
}
