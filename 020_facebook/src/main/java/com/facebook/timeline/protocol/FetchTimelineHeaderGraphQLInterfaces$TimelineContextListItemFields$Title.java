/*
 * Holds a context list item's title text; getText is nullable, so a missing title string must be
 * handled.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Title extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
