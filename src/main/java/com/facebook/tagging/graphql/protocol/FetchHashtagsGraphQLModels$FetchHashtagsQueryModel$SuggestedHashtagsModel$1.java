/*
 * Parcelable creator for SuggestedHashtagsModel, used when the hashtags list is read back from a
 * parcel.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code SuggestedHashtagsModel} from its parcel.
 */
class FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$1 implements Parcelable.Creator<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel> {
  @Override
  public FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel createFromParcel(Parcel parcel) {
    // The field reads are left to the model's parcel constructor, whose order must match what was
    // written.
    return new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel(parcel);
  }

  @Override
  public FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel[] newArray(int size) {
    // Returns an array of the given size with every slot null.
    return new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel[size];
  }
}
