/*
 * Android creator for the long text-with-entities model: createFromParcel defers to the model's
 * Parcel constructor, and newArray returns a typed array of the given size holding nulls.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$1 implements Parcelable.Creator {
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel createFromParcel(Parcel parcel) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel(parcel);
  }

  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel[] newArray(int size) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel[size];
  }
}
