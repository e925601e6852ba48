/*
 * Parcelable creator used as GeneratedGraphQLAttributionEntry.CREATOR. It rebuilds a
 * GraphQLAttributionEntry through that class's Parcel constructor and allocates typed arrays for
 * the platform.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLAttributionEntry$1 implements Parcelable.Creator {
  GeneratedGraphQLAttributionEntry$1() {
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return createModel(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newModelArray(size);
  }

  public GraphQLAttributionEntry createModel(Parcel source) {
    // Field order is set by the model's Parcel constructor.
    return new GraphQLAttributionEntry(source);
  }

  /**
   * Returns an array with every slot null.
   */
  public GraphQLAttributionEntry[] newModelArray(int size) {
    return new GraphQLAttributionEntry[size];
  }
}
