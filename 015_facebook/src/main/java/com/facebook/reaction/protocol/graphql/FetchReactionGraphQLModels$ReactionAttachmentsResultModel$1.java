/*
 * Parcelable creator for ReactionAttachmentsResultModel. createFromParcel and newArray forward to
 * the typed create and newTypedArray, so callers can get the concrete model type instead of
 * Object.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionAttachmentsResultModel$1 implements Parcelable.Creator {
    FetchReactionGraphQLModels$ReactionAttachmentsResultModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public FetchReactionGraphQLModels$ReactionAttachmentsResultModel create(Parcel parcel) {
        // All field reading is left to the model's parcel constructor, so the read order lives
        // with that model.
        return new FetchReactionGraphQLModels$ReactionAttachmentsResultModel(parcel);
    }

    public FetchReactionGraphQLModels$ReactionAttachmentsResultModel[] newTypedArray(int i) {
        return new FetchReactionGraphQLModels$ReactionAttachmentsResultModel[i];
    }
}
