/*
 * Empty type joining Parcelable, GraphQLVisitableModel and the snippet field type, with no
 * members.
 */
package com.facebook.orca.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$MessageInfo extends Parcelable, GraphQLVisitableModel, ThreadQueriesInterfaces$SnippetField {
}
