/*
 * Android Parcelable.Creator for GraphQLStoryAttachment: createFromParcel and newArray delegate to
 * typed methods that call the Parcel constructor or allocate an array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is generated. Do not modify.
 */
final class GeneratedGraphQLStoryAttachmentCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel source) {
    return create(source);
  }

  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }

  public GraphQLStoryAttachment[] createArray(int size) {
    return new GraphQLStoryAttachment[size];
  }

  public GraphQLStoryAttachment create(Parcel source) {
    return new GraphQLStoryAttachment(source);
  }
}
