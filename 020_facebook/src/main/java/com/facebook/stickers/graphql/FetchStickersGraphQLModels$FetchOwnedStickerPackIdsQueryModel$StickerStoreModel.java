/*
 * Holds the sticker_store object of the owned-pack-ids query, with one nullable owned_packs child.
 * Instances come from a builder, from JSON through the deserializer and serializer named on the
 * class, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor handle the
 * same single field, so a parcel round trip rebuilds the same tree. accept descends into
 * owned_packs only when visitModel returns true and the child exists, then ends with
 * afterVisitModel.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel implements FetchStickersGraphQLInterfaces$FetchOwnedStickerPackIdsQuery$StickerStore, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel> CREATOR;
    public int modelVersion = 0;
    /**
     * Nullable. accept and writeToParcel both handle a missing child.
     */
    @JsonProperty("owned_packs")
    @Nullable
    final FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel ownedPacks;

    /**
     * Takes the builder's child reference as is into a final field, so the model never changes
     * after it is built.
     */
    private FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$Builder builder) {
        this.ownedPacks = builder.ownedPacks;
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel() {
        this(new FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$Builder());
    }

    /**
     * Fixed for the class: every instance reports StickerStore, whatever it holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StickerStore;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The boolean from visitModel decides whether to descend. A false return or a null child
        // skips owned_packs, but the visit still closes below.
        if (visitor.visitModel(this) && this.ownedPacks != null) {
            this.ownedPacks.accept(visitor);
        }
        // Runs on both paths, so each visitModel call on this node is paired with its closing
        // call.
        visitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the child's class before its data, or a null marker, so the
        // Parcel constructor can read back either case.
        dest.writeParcelable(this.ownedPacks, flags);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same owned_packs object.
            return super.clone();
        } catch (Throwable throwable) {
            // rethrow passes the throwable out unchanged, checked or not, so clone needs no throws
            // clause.
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the same static map for every instance.
        return FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModelDeserializer.FIELDS;
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel(Parcel in) {
        // Reads the single field writeToParcel wrote. The child's class loader is passed so its
        // class can be resolved while unparcelling.
        this.ownedPacks = (FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel) in.readParcelable(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel.class.getClassLoader());
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it neither checks nor wraps the throwable. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // Android finds this public static CREATOR to rebuild instances from a Parcel.
        CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel>() {
            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel createFromParcel(Parcel in) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel(in);
            }

            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel[] newArray(int size) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel[size];
            }
        };
    }
}
