/*
 * Builds the thread-list GraphQL query: the constructor fixes its name, text and accepted
 * parameter names, setters fill parameters, and getFragments supplies the fragment bodies the text
 * references.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class ThreadQueries$ThreadListQueryString extends TypedGraphQlQueryString<ThreadQueriesModels$ThreadListQueryModel> {
  public ThreadQueries$ThreadListQueryString() {
    // msg_count does not appear in this text but is accepted because the ThreadInfo fragment uses
    // it; nodes expand only under include_thread_info.
    super(ThreadQueriesModels.getThreadListQueryModelClass(), false, "ThreadListQuery", "Query ThreadListQuery {viewer(){message_threads.first(<thread_count>){nodes.if(<include_thread_info>){@ThreadInfo},count,unseen_count,sync_sequence_id}}}", "e2492b20de60d83e0948f5a7d6193723", "10153362334401729", ImmutableSet.of(), new String[]{"thread_count", "include_thread_info", "msg_count"});
  }

  /**
   * Returns this so setters chain.
   */
  public final ThreadQueries$ThreadListQueryString setIncludeThreadInfo(String includeThreadInfo) {
    paramSet.set("include_thread_info", includeThreadInfo);
    return this;
  }

  /**
   * ThreadInfo pulls in the other three, directly or through Messages, so all four are needed.
   */
  protected final GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{ThreadQueries.messageInfoFragment(), ThreadQueries.messagesFragment(), ThreadQueries.participantInfoFragment(), ThreadQueries.threadInfoFragment()};
  }
}
