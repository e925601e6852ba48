/*
 * Top of the chat contexts query answer: the viewer's friends connection, which may be null.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ChatContextsGraphQLInterfaces$FetchChatContextsQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ChatContextsGraphQLInterfaces$FetchChatContextsQuery$Friends getFriends();
}
