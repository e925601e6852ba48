/*
 * Empty type that combines Parcelable, GraphQLVisitableModel and the persistable node type, adding
 * no members of its own.
 */
package com.facebook.orca.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$ThreadInfo extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
