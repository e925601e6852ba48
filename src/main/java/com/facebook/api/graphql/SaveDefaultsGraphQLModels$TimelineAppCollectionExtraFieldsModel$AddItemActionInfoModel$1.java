/*
 * A Parcelable.Creator for the timeline app collection's add-item action info model:
 * createFromParcel builds the model through its parcel constructor, and newArray makes a typed
 * array of the given size for Android's parcel array reads.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel parcels.
 */
final class SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel$1 implements Parcelable.Creator<SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel> {
  @Override
  public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel createFromParcel(Parcel source) {
    return new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel(source);
  }

  /**
   * Every slot of the returned array starts as null.
   */
  @Override
  public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel[] newArray(int size) {
    return new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel[size];
  }
}
