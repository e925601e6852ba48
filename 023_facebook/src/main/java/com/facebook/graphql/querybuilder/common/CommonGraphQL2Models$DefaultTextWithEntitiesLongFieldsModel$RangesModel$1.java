/*
 * Android creator for the ranges model: createFromParcel passes the Parcel to the model's
 * protected constructor, and newArray allocates a typed array of the requested size with null
 * slots.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$1 implements Parcelable.Creator {
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel createFromParcel(Parcel parcel) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel(parcel);
  }

  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel[] newArray(int size) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel[size];
  }
}
