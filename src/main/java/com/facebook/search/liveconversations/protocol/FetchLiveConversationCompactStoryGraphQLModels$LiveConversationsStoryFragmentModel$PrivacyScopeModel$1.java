/*
 * Rebuilds PrivacyScopeModel instances from a Parcel and allocates typed arrays of them, as
 * Android's Parcelable.Creator contract requires.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of PrivacyScopeModel: createFromParcel reads one model per call.
 */
final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel$1 implements Parcelable.Creator {
  FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel$1() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The model's Parcel constructor performs the reading and must consume values in the order
    // they were written.
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel(parcel, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    // Every slot of the new array starts as null.
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel[size];
  }
}
