/*
 * A raw Parcelable.Creator whose untyped methods forward to typed helpers: fromParcel calls the
 * model's protected Parcel constructor, and newTypedArray allocates a model array.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionStoryActionFragmentModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public FetchReactionGraphQLModels$ReactionStoryActionFragmentModel fromParcel(Parcel parcel) {
        return new FetchReactionGraphQLModels$ReactionStoryActionFragmentModel(parcel);
    }

    public FetchReactionGraphQLModels$ReactionStoryActionFragmentModel[] newTypedArray(int i) {
        // Slots start null; a negative i throws NegativeArraySizeException.
        return new FetchReactionGraphQLModels$ReactionStoryActionFragmentModel[i];
    }
}
