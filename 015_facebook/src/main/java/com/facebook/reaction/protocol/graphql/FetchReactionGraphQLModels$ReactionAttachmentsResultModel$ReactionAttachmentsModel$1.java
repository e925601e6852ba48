/*
 * Rebuilds ReactionAttachmentsModel instances from a Parcel for Android. The Object-typed
 * createFromParcel and newArray overrides forward to create and newTypedArray, which return the
 * concrete model and model array.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$1 implements Parcelable.Creator {
    FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel create(Parcel parcel) {
        // All field reading is delegated to the model's parcel constructor, so the read order is
        // kept next to the model's writeToParcel.
        return new FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel(parcel);
    }

    public FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel[] newTypedArray(int i) {
        return new FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel[i];
    }
}
