/*
 * Holds a context list item's subtitle text; getText is nullable, so a missing subtitle string
 * must be handled.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Subtitle extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
