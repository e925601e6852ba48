/*
 * Android Parcelable creator that rebuilds GraphQLSavedCollectionFeedUnitItem objects from a
 * Parcel and allocates typed arrays; the framework's createFromParcel and newArray calls forward
 * to create and createArray, which do the work.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSavedCollectionFeedUnitItem$1 implements Parcelable.Creator<GraphQLSavedCollectionFeedUnitItem> {
  public final GraphQLSavedCollectionFeedUnitItem createFromParcel(Parcel parcel) {
    return create(parcel);
  }
  public final GraphQLSavedCollectionFeedUnitItem[] newArray(int size) {
    return createArray(size);
  }
  public GraphQLSavedCollectionFeedUnitItem create(Parcel parcel) {
    return new GraphQLSavedCollectionFeedUnitItem(parcel);
  }
  public GraphQLSavedCollectionFeedUnitItem[] createArray(int size) {
    return new GraphQLSavedCollectionFeedUnitItem[size];
  }
}
