/*
 * Rebuilds GraphQLEventTimeRange objects from a Parcel through the model's parcel constructor and
 * allocates arrays of that model.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEventTimeRange$1 implements Parcelable.Creator  {
      @Override
      public GraphQLEventTimeRange createFromParcel(Parcel parcel) {
          return new GraphQLEventTimeRange(parcel);
      }
  @Override
  public GraphQLEventTimeRange[] newArray(int size) {
          return new GraphQLEventTimeRange[size];
      }
}
