/*
 * Declares no members; combines Parcelable with both GraphQL persistable node and visitable model
 * interfaces.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$ThreadInfo extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
