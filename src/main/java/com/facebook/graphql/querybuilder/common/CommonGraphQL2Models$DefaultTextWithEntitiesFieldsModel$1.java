package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. Unmarshalling goes through the model's Parcel constructor, and
 * newArray returns a typed array so casts to the model array succeed.
 */
final class CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel$1 implements Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel> {
  CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel$1() {
  }

  @Override
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel createFromParcel(Parcel source) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel(source);
  }

  @Override
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel[] newArray(int size) {
    return new CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel[size];
  }
}
