/*
 * A parcelable, visitable model with one nullable accessor for its items connection, whose nodes
 * are the overview item fields.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewItems extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewItemsConnectionFields getItemsConnection();
}
