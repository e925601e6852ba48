/*
 * Exposes a user's context items connection through one nullable getter, the same shape the
 * high-quality variant declares.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextUserFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields getTimelineContextItems();
}
