/*
 * Supplies Android's parcel machinery with news-feed models and typed arrays. The model's
 * parcel-reading constructor has to read its fields in the order the model wrote them.
 */
package com.facebook.feed.viewstate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel: rebuilds each object with its parcel-reading constructor.
 */
final class ParcelCreator implements Parcelable.Creator<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel> {
  @Override
  public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel createFromParcel(Parcel parcel) {
    return new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel(parcel);
  }

  @Override
  public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel[] newArray(int size) {
    // Every slot starts out null.
    return new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel[size];
  }
}
