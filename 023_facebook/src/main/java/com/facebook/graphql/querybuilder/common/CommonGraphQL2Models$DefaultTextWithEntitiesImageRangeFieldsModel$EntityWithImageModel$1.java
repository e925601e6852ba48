/*
 * Android creator for the entity-with-image model: createFromParcel passes the Parcel to the
 * model's protected constructor, and newArray allocates a typed array, so size 3 gives three null
 * slots ready to be filled.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

final class CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel$1 implements Parcelable.Creator {
  public CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel createFromParcel(Parcel parcel) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel(parcel);
  }

  public CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel[] newArray(int size) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel[size];
  }
}
