/*
 * Declares the same optional URI and integer dimensions as the icon contract, plus a GraphQLImage
 * view of the same data, in a model that is parcelable and visitable.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface ConvertibleGraphQLInterfaces$ConvertibleImageFields extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract String getUri();

  public abstract int getHeight();

  public abstract int getWidth();

  public abstract GraphQLImage getImage();
}
