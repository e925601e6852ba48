/*
 * Pairs a nullable photo view with a nullable two-dimensional focus to form a recent-photo entry.
 * Either one may be missing without the other.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleVect2Fields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields$Photo getPhoto();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getFocus();
}
