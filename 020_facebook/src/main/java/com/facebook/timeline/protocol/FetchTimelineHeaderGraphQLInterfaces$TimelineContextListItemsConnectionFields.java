/*
 * Wraps one page of context list items: the items themselves, plus the page info that tells
 * whether more pages exist.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields> getNodes();

    /**
     * Nullable, so check for a missing page info before calling hasNextPage on it.
     */
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields$PageInfo getPageInfo();
}
