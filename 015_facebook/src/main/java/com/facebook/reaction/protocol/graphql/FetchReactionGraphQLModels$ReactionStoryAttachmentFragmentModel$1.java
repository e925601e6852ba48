/*
 * A raw Parcelable.Creator for ReactionStoryAttachmentFragmentModel: createFromParcel forwards to
 * fromParcel, which calls the model's protected Parcel constructor, and newArray forwards to
 * newTypedArray.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel fromParcel(Parcel parcel) {
        return new FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel(parcel);
    }

    public FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel[] newTypedArray(int i) {
        // Returns i null slots; a negative i throws NegativeArraySizeException.
        return new FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel[i];
    }
}
