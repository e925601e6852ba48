/*
 * Empty type joining Parcelable and GraphQLVisitableModel; the message info type extends it.
 */
package com.facebook.orca.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$SnippetField extends Parcelable, GraphQLVisitableModel {
}
