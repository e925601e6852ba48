/*
 * Rebuilds EdgesModel instances from a Parcel and allocates typed arrays of them, as Android's
 * Parcelable.Creator contract requires.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of EdgesModel: createFromParcel reads one model per call.
 */
final class FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel$1 implements Parcelable.Creator {
  FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel$1() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The model's Parcel constructor does all the reading and must consume values in the order
    // they were written.
    return new FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel(parcel, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    // Every slot of the returned array starts as null.
    return new FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel[size];
  }
}
