/*
 * Holds the sticker_store object of the owned sticker packs query, with one nullable owned_packs
 * connection. The connection in turn carries page info and the pack nodes. accept descends into
 * that connection only when visitModel returns true and the child is present, and always ends with
 * afterVisitModel. Parcelling writes only the child as a parcelable, and the Parcel constructor
 * reads it back with the connection class's loader. clone makes a shallow copy that shares the
 * connection.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel implements FetchStickersGraphQLInterfaces$FetchOwnedStickerPacksQuery$StickerStore, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel> CREATOR;
    public int modelVersion = 0;
    /**
     * Nullable. A store with no owned packs object still visits, parcels and clones without error.
     */
    @JsonProperty("owned_packs")
    @Nullable
    final FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel ownedPacks;

    /**
     * Takes the builder's reference into a final field, fixing the child for this model's life.
     */
    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$Builder builder) {
        this.ownedPacks = builder.ownedPacks;
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel() {
        this(new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$Builder());
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // The same StickerStore type as the pack-ids store model, though the child type differs.
        return GraphQLObjectType.ObjectType.StickerStore;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Both conditions must hold to descend. A null child skips the connection's page info and
        // nodes as well.
        if (visitor.visitModel(this) && this.ownedPacks != null) {
            this.ownedPacks.accept(visitor);
        }
        // Closes the visit on every path, matching the visitModel call above.
        visitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sole parcelled value. Its class and data, or a null marker, go out as one
        // parcelable.
        dest.writeParcelable(this.ownedPacks, flags);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the same connection object backs both the clone and the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The deserializer's static field map, one object for all instances.
        return FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModelDeserializer.jsonFieldMap;
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel(Parcel in) {
        // Reads the connection written by writeToParcel, using the connection class's loader so it
        // resolves while unparcelling.
        this.ownedPacks = (FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel) in.readParcelable(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel.class.getClassLoader());
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // After erasure this throws the original throwable with no wrapping.
        throw (T) thrown;
    }

    static {
        // Assigned in the static initializer, so it is ready before any Parcel read.
        CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel>() {
            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel createFromParcel(Parcel in) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel(in);
            }

            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel[] newArray(int size) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel[size];
            }
        };
    }
}
