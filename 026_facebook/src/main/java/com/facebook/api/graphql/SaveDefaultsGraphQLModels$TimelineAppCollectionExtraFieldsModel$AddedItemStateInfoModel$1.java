/*
 * Parcelable factory for AddedItemStateInfoModel: Android's Parcel calls createFromParcel to
 * rebuild one instance and newArray to size arrays, and both delegate to the typed helpers below.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel$1 implements Parcelable.Creator {
    SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createModelArray(i);
    }

    /**
     * Uses the model's protected parcel constructor, which is reachable because both classes share
     * a package.
     */
    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel createModel(Parcel parcel) {
        return new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel(parcel);
    }

    /**
     * Returns an array of length i whose slots are all null.
     */
    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel[] createModelArray(int i) {
        return new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel[i];
    }
}
