package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for ReactionQueryFragmentModel. It hands the whole parcel to the model's Parcel constructor, which defines
 * the read order.
 */
final class FetchReactionGraphQLModels$ReactionQueryFragmentModel$1 implements Parcelable.Creator<FetchReactionGraphQLModels$ReactionQueryFragmentModel> {
  FetchReactionGraphQLModels$ReactionQueryFragmentModel$1() {
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionQueryFragmentModel createFromParcel(Parcel parcel) {
    return new FetchReactionGraphQLModels$ReactionQueryFragmentModel(parcel);
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionQueryFragmentModel[] newArray(int i) {
    return new FetchReactionGraphQLModels$ReactionQueryFragmentModel[i];
  }
}
