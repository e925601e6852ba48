/*
 * Extends a facepile with a featured flag; isFeatured is a primitive boolean and never null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfileFields extends Parcelable, GraphQLVisitableModel, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields {
    boolean isFeatured();
}
