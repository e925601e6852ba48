/*
 * Rebuilds GraphQLEntityAtRange objects from a Parcel by passing it to the model's parcel
 * constructor, and allocates arrays of that model.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEntityAtRange$1 implements Parcelable.Creator  {
      @Override
      public GraphQLEntityAtRange createFromParcel(Parcel parcel) {
          return new GraphQLEntityAtRange(parcel);
      }
  @Override
  public GraphQLEntityAtRange[] newArray(int size) {
          return new GraphQLEntityAtRange[size];
      }
}
