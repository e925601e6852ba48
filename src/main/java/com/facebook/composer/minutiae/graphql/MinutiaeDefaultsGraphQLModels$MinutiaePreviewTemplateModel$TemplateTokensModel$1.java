/*
 * Parcelable creator for a template token model. Each createFromParcel call builds a new
 * TemplateTokensModel from the Parcel's current read position through the model's Parcel
 * constructor, and newArray returns a typed array of the requested length with null entries.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel through its Parcel constructor.
 */
final class MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$1 implements Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel> {
  @Override
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel createFromParcel(Parcel source) {
    return new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel(source);
  }

  @Override
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel[] newArray(int size) {
    return new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel[size];
  }
}
