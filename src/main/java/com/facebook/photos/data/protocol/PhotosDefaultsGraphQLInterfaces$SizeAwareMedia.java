/*
 * Read-side contract for a media node that carries a focus point and one image per requested size.
 * Every getter is marked nullable, so callers check each image before use; Parcelable lets it
 * travel in a Bundle. getImage is the unsized image, requested without size arguments, unlike the
 * four sized ones.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleVect2Fields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosDefaultsGraphQLInterfaces$SizeAwareMedia extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getFocus();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageHigh();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageMedium();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageLow();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageTiny();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage();
}
