/*
 * Declares no members; joins Parcelable, GraphQL visitable model and persistable node behaviour,
 * unlike several sibling interfaces here.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$MessageInfo$MessageAttachments extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
