/*
 * Pairs a cover photo with a two-dimensional vector twice over: getCoverPhoto with
 * getCoverPhotoOffset, and getPhoto with getFocus. All four getters are nullable, and the two
 * pairs share the same return types.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleVect2Fields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields getCoverPhoto();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getCoverPhotoOffset();

  /**
   * Has the same type as getCoverPhoto, so code reading one getter should check whether the value
   * arrives through the other.
   */
  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields getPhoto();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getFocus();
}
