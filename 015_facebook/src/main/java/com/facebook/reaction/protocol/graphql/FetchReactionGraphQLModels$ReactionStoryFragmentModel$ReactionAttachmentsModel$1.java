/*
 * Android's Parcelable.Creator for ReactionAttachmentsModel, which that class holds in its CREATOR
 * field.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$1 implements Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel> {
  FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$1() {
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel createFromParcel(Parcel parcel) {
    // All reading is left to the model's Parcel constructor, which reads fields in the order the
    // model's writeToParcel writes them.
    return new FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel(parcel);
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel[] newArray(int i) {
    // Returns an array of i null slots for Android to fill when it unparcels arrays.
    return new FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel[i];
  }
}
