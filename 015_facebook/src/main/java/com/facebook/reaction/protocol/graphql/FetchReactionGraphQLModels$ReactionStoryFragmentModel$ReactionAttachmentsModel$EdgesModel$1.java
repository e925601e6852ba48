/*
 * Rebuilds EdgesModel instances for Android; EdgesModel's CREATOR field points here.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel$1 implements Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel> {
  FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel$1() {
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel createFromParcel(Parcel parcel) {
    // The Parcel constructor reads back the single node that writeToParcel wrote, using the node
    // class's loader.
    return new FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel(parcel);
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel[] newArray(int i) {
    // Only allocates the array; every slot stays null.
    return new FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel[i];
  }
}
