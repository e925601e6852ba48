/*
 * Android creator for the range entity model: createFromParcel hands the Parcel to the model's
 * protected constructor, and newArray returns a typed array, so a size of 2 yields two null slots.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel$1 implements Parcelable.Creator {
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel createFromParcel(Parcel parcel) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel(parcel);
  }

  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel[] newArray(int size) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel[size];
  }
}
