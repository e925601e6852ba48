/*
 * Holds paging state for the context items connection; hasNextPage returns a primitive boolean and
 * so is never null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields$PageInfo extends Parcelable, GraphQLVisitableModel {
    boolean hasNextPage();
}
