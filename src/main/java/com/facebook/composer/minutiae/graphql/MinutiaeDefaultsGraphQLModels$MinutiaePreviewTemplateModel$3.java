/*
 * Parcelable creator for MinutiaePreviewTemplateModel: createFromParcel leaves all reading to the
 * model's Parcel constructor, and newArray supplies typed arrays when lists are unparceled.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel through its Parcel constructor.
 */
final class MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$3 implements Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel> {
  @Override
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel createFromParcel(Parcel source) {
    return new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel(source);
  }

  @Override
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel[] newArray(int size) {
    // Elements start as null, and the caller supplies the size.
    return new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel[size];
  }
}
