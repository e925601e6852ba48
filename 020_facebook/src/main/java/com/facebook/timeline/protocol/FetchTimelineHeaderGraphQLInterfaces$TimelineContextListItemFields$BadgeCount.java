/*
 * Carries a context list item's badge count as a primitive int, so it is never null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$BadgeCount extends Parcelable, GraphQLVisitableModel {
    int getCount();
}
