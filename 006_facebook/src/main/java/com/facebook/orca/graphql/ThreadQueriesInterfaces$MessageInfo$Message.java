/*
 * Empty type that adds no members; it only combines Parcelable with GraphQLVisitableModel.
 */
package com.facebook.orca.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$MessageInfo$Message extends Parcelable, GraphQLVisitableModel {
}
