/*
 * Has the same shape as the context user fields: one nullable getter that returns the context
 * items connection, kept here as a separate interface type.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHighQualityContextUserFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields getTimelineContextItems();
}
