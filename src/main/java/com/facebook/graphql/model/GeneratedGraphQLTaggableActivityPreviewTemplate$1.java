/*
 * Supplies the Parcelable.Creator held by CREATOR in
 * GeneratedGraphQLTaggableActivityPreviewTemplate, so Android can turn a Parcel back into a
 * GraphQLTaggableActivityPreviewTemplate or allocate an array of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTaggableActivityPreviewTemplate through its Parcel constructor.
 */
final class GeneratedGraphQLTaggableActivityPreviewTemplate$1 implements Parcelable.Creator<GraphQLTaggableActivityPreviewTemplate> {
  @Override
  public GraphQLTaggableActivityPreviewTemplate createFromParcel(Parcel source) {
    return new GraphQLTaggableActivityPreviewTemplate(source);
  }

  @Override
  public GraphQLTaggableActivityPreviewTemplate[] newArray(int size) {
    return new GraphQLTaggableActivityPreviewTemplate[size];
  }
}
