/*
 * Read-only view of a high-resolution cover photo model that is Parcelable and can be visited as a
 * GraphQL model.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface CoverPhotoGraphQLInterfaces$ConvertibleHightResCoverPhotoPhotoResolution
    extends Parcelable, GraphQLVisitableModel {
  /**
   * Marked nullable, so callers must check for null before reading the image fields.
   */
  @Nullable ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage3();
}
