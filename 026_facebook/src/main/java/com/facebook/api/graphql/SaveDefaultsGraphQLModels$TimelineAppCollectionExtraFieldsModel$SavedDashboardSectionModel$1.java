/*
 * Parcelable factory for SavedDashboardSectionModel: Android's Parcel calls createFromParcel and
 * newArray, which forward to the typed createModel and createModelArray.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel$1 implements Parcelable.Creator {
    SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel$1() {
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
     * Builds the model through its protected parcel constructor, which reads the section type back
     * as a serialized value.
     */
    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel createModel(Parcel parcel) {
        return new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel(parcel);
    }

    /**
     * Returns a new array of length i that holds only nulls.
     */
    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel[] createModelArray(int i) {
        return new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel[i];
    }
}
