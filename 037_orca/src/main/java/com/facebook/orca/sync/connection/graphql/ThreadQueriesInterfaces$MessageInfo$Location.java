/*
 * Empty marker type combining Parcelable with GraphQL visitor support for models.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$MessageInfo$Location extends Parcelable, GraphQLVisitableModel {
}
