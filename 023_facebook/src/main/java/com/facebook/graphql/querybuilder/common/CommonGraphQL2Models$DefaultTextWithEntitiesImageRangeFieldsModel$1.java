/*
 * Android creator for the image range model: createFromParcel hands the Parcel to the model's
 * protected constructor, and newArray returns a typed array of the requested size whose slots all
 * start as null.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

final class CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$1 implements Parcelable.Creator {
  public CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel createFromParcel(Parcel parcel) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel(parcel);
  }

  public CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel[] newArray(int size) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel[size];
  }
}
