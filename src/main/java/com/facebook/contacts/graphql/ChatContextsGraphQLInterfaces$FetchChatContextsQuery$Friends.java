/*
 * The viewer's friends in the chat contexts answer: the list of their nodes, each a
 * ChatContextForUser, or null when absent.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface ChatContextsGraphQLInterfaces$FetchChatContextsQuery$Friends extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends ChatContextsGraphQLInterfaces$ChatContextForUser> getNodes();
}
