/*
 * Lists featured about-profile nodes, each a facepile with a featured flag, in a non-null Guava
 * ImmutableList that callers can iterate without a null check.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfileFields> getNodes();
}
