package com.facebook.orca.sync.connection.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The viewer's message threads: their count and sync sequence id, the fields ThreadListQuery
 * also asks for. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class InitialThreadListDataQuery$InitialThreadListDataQueryString
    extends TypedGraphQlQueryString<InitialThreadListDataQueryModels$InitialThreadListDataQueryModel> {
  public InitialThreadListDataQuery$InitialThreadListDataQueryString() {
    super(InitialThreadListDataQueryModels$InitialThreadListDataQueryModel.class, false, "InitialThreadListDataQuery", "Query InitialThreadListDataQuery {viewer(){message_threads{count,sync_sequence_id}}}", "5e144d5d2a11ad94038f171d75e8ce84", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
