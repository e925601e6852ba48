/*
 * Exposes the user bylines of a parcelable, visitable model as a Guava ImmutableList of byline
 * field views.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineBylines extends Parcelable, GraphQLVisitableModel {
    /**
     * Annotated non-null, so callers can iterate without a null check, though the list may be
     * empty.
     */
    @Nonnull
    ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelineUserBylineFields> getUserBylines();
}
