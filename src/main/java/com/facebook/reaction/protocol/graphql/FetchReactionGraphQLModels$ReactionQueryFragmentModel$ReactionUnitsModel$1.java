package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for ReactionUnitsModel. It hands the whole parcel to the model's Parcel constructor, which defines
 * the read order.
 */
final class FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$1 implements Parcelable.Creator<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel> {
  FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$1() {
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel createFromParcel(Parcel parcel) {
    return new FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel(parcel);
  }

  @Override
  public final FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel[] newArray(int i) {
    return new FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel[i];
  }
}
