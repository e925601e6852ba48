/*
 * Empty type joining Parcelable and GraphQLVisitableModel, with no members of its own.
 */
package com.facebook.orca.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$ReceiptInfo extends Parcelable, GraphQLVisitableModel {
}
