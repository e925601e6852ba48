/*
 * Empty type joining Parcelable and GraphQLVisitableModel; the message attachment dimensions type
 * extends it.
 */
package com.facebook.orca.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$MessageImageAttachment$OriginalDimensions extends Parcelable, GraphQLVisitableModel {
}
