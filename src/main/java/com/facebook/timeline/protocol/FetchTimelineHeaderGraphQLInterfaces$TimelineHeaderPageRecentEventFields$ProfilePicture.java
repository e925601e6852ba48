/*
 * Adds no getters; implementers need only be Parcelable and accept a GraphQL model visitor.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderPageRecentEventFields$ProfilePicture extends Parcelable, GraphQLVisitableModel {
}
