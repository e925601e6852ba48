/*
 * Parcelable creator used as the vector model's CREATOR: createFromParcel and newArray delegate to
 * createModel and createArray, which call the model's Parcel constructor and allocate an array of
 * the requested size whose slots start null.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

final class ConvertibleGraphQLModels$ConvertibleVect2FieldsModel$1
    implements Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleVect2FieldsModel> {
  @Override
  public final ConvertibleGraphQLModels$ConvertibleVect2FieldsModel createFromParcel(Parcel source) {
    return createModel(source);
  }

  @Override
  public final ConvertibleGraphQLModels$ConvertibleVect2FieldsModel[] newArray(int size) {
    return createArray(size);
  }

  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel createModel(Parcel source) {
    return new ConvertibleGraphQLModels$ConvertibleVect2FieldsModel(source);
  }

  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel[] createArray(int size) {
    return new ConvertibleGraphQLModels$ConvertibleVect2FieldsModel[size];
  }
}
