/*
 * Creator Android uses for requestable field models: createFromParcel rebuilds one from its
 * parcel, and newArray makes a typed array for a batch of them.
 */
package com.facebook.profile.inforequest.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ProfileRequestableFieldModel} from its parcel.
 */
class ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$1 implements Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel> {
  @Override
  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel createFromParcel(Parcel parcel) {
    // The model's Parcel constructor reads the fields, and its reads must come in the order the
    // model wrote them.
    return new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel(parcel);
  }

  @Override
  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel[] newArray(int size) {
    // Slots start as null; a negative size throws NegativeArraySizeException.
    return new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel[size];
  }
}
