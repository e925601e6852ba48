/*
 * The event's creator, as a parcelable, persistable GraphQL node; it declares no accessors of its
 * own.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface EventsGraphQLInterfaces$EventCommonFragment$EventCreator extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
