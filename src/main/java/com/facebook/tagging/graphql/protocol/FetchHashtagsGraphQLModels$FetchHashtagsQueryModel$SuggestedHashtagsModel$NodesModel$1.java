/*
 * Parcelable creator for one hashtag NodesModel, holding an id, url and name, when it is read back
 * from a parcel.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code NodesModel} from its parcel.
 */
class FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel$1 implements Parcelable.Creator<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel> {
  @Override
  public FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel createFromParcel(Parcel parcel) {
    // The model's parcel constructor does the reading, in the order the values were written.
    return new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel(parcel);
  }

  @Override
  public FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel[] newArray(int size) {
    // Returns an array of the given size whose slots start null.
    return new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel[size];
  }
}
