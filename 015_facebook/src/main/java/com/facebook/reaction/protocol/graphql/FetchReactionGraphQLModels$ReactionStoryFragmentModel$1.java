/*
 * Android's Parcelable.Creator for ReactionStoryFragmentModel: createFromParcel hands the Parcel
 * to the model's Parcel constructor, and newArray returns a typed array of the requested size with
 * every slot null.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionStoryFragmentModel$1 implements Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryFragmentModel> {
  FetchReactionGraphQLModels$ReactionStoryFragmentModel$1() {
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionStoryFragmentModel createFromParcel(Parcel parcel) {
    return new FetchReactionGraphQLModels$ReactionStoryFragmentModel(parcel);
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionStoryFragmentModel[] newArray(int i) {
    return new FetchReactionGraphQLModels$ReactionStoryFragmentModel[i];
  }
}
