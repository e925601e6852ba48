package com.facebook.ui.edithistory.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The versions of an edited post or comment, newest first. The query id is the MD5 of the query
 * text; the query has no persisted id.
 */
public class FetchEditHistoryGraphQL$FetchEditHistoryQueryString
    extends TypedGraphQlQueryString<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel> {
  public FetchEditHistoryGraphQL$FetchEditHistoryQueryString() {
    super(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel.class, false, "FetchEditHistoryQuery", "Query FetchEditHistoryQuery {node(<node_id>){__type__{name},edit_history{count,nodes{id,url,time,message{text,ranges{entity{__type__{name},id,name,tag,url},offset,length}}}}}}", "3cb646ce11f462e8245967c181cbfee9", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
