/*
 * Declares a parcelable, visitable icon model that exposes an optional URI with integer height and
 * width.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface ConvertibleGraphQLInterfaces$ConvertibleIconFields extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract String getUri();

  public abstract int getHeight();

  public abstract int getWidth();
}
