/*
 * A parcelable, visitable model with a nullable accessor for its photos connection, whose nodes
 * are the photo field models.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewPhotos extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewPhotosConnectionFields getPhotosConnection();
}
