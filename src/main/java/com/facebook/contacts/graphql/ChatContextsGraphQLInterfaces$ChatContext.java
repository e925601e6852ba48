/*
 * Read side of one chat context in the chat contexts query answer: its type and its status, either
 * of which may be null.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLUserChatContextType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ChatContextsGraphQLInterfaces$ChatContext extends Parcelable, GraphQLVisitableModel {
  @Nullable
  GraphQLUserChatContextType getContextType();

  @Nullable
  ChatContextsGraphQLInterfaces$ChatContext$ContextStatus getContextStatus();
}
