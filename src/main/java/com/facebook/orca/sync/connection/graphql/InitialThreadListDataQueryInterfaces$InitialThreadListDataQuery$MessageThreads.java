/*
 * Read-only view of the message_threads result: a count and a sync sequence id that may be null,
 * parcelable and visitable.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface InitialThreadListDataQueryInterfaces$InitialThreadListDataQuery$MessageThreads extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getSyncSequenceId();

  int getCount();
}
