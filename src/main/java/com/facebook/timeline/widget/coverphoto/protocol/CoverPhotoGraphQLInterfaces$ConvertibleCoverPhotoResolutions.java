/*
 * Declares a model that can be parcelled and walked by a GraphQL visitor, and that exposes two
 * cover images, one low and one high resolution; either image may be null.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface CoverPhotoGraphQLInterfaces$ConvertibleCoverPhotoResolutions extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getLowResImage();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getHighResImage();
}
