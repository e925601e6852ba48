/*
 * One friend node of the chat contexts answer, persistable as a graph node, giving that friend's
 * chat context or null.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ChatContextsGraphQLInterfaces$ChatContextForUser extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  ChatContextsGraphQLInterfaces$ChatContext getChatContext();
}
