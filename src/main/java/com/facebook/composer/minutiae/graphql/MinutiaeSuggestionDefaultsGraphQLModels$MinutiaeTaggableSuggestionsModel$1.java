/*
 * Creator that Android's Parcel machinery calls to restore suggestion models and to size typed
 * arrays of them.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel through its Parcel constructor.
 */
final class MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$1 implements Parcelable.Creator<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel> {
  @Override
  public MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel createFromParcel(Parcel source) {
    // Reading order is set entirely by the model's Parcel constructor.
    return new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel(source);
  }

  @Override
  public MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel[] newArray(int size) {
    // The array holds size null entries; the caller fills them.
    return new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel[size];
  }
}
