/*
 * Parcelable factory for RemoveItemActionInfoModel, which Android's Parcel calls through
 * createFromParcel and newArray; those untyped overrides only forward to the typed createModel and
 * createModelArray.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel$1 implements Parcelable.Creator {
    SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel$1() {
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
     * Leaves all field reading to the model's protected parcel constructor.
     */
    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel createModel(Parcel parcel) {
        return new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel(parcel);
    }

    /**
     * The returned array has length i, with every slot null.
     */
    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel[] createModelArray(int i) {
        return new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel[i];
    }
}
