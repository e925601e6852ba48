/*
 * Adds no members beyond the Parcelable and GraphQLVisitableModel contracts it extends.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface TimelinePivotToastGraphQLInterfaces$TimelinePivotToastIdsResults extends Parcelable, GraphQLVisitableModel {
}
