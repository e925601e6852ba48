/*
 * Parcelable creator for GraphQLAttachmentProperty, whose untyped callbacks forward to typed
 * helpers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLAttachmentProperty$1 implements Parcelable.Creator {
  GeneratedGraphQLAttachmentProperty$1() {
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return createModel(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newModelArray(size);
  }

  public GraphQLAttachmentProperty createModel(Parcel source) {
    // Unlike the sibling creators, this one does not call a Parcel constructor and hands reading
    // to the model class's own CREATOR.
    return GraphQLAttachmentProperty.CREATOR.createFromParcel(source);
  }

  public GraphQLAttachmentProperty[] newModelArray(int size) {
    return new GraphQLAttachmentProperty[size];
  }
}
