/*
 * Is the root of the owned-pack-ids query result, reported as a Viewer object that holds one
 * nullable sticker_store child. The tree runs from here through the sticker store model to its
 * owned_packs child. Visiting, parcelling and cloning each handle only that one reference. Parcel
 * writes and reads use the same single-field order, so an unparcelled root holds an equal child
 * tree.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel implements FetchStickersGraphQLInterfaces$FetchOwnedStickerPackIdsQuery, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel> CREATOR;
    public int modelVersion = 0;
    /**
     * Nullable. Every method that touches it checks for null or lets the Parcel write a null
     * marker.
     */
    @JsonProperty("sticker_store")
    @Nullable
    final FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel stickerStore;

    /**
     * Copies the builder's reference once; the final field pins it for the object's life.
     */
    private FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$Builder builder) {
        this.stickerStore = builder.stickerStore;
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel() {
        this(new FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$Builder());
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports Viewer rather than a store type, because this node is the query root and not the
        // store itself.
        return GraphQLObjectType.ObjectType.Viewer;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // For example, if visitModel returns true and sticker_store is set, the visitor sees root,
        // store, owned_packs, and then their closing calls in reverse order. If it returns false,
        // only the root's closing call follows.
        if (visitor.visitModel(this) && this.stickerStore != null) {
            this.stickerStore.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field written, so the Parcel constructor must read exactly one parcelable back.
        dest.writeParcelable(this.stickerStore, flags);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original point at the same sticker_store model.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Same static map on every call, owned by the deserializer class.
        return FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelDeserializer.FIELDS;
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel(Parcel in) {
        // Passes the child's class loader so readParcelable can build the nested store model. A
        // null marker yields a null field.
        this.stickerStore = (FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel) in.readParcelable(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel.class.getClassLoader());
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns this into a plain rethrow of the original object, with no wrapping.
        throw (T) thrown;
    }

    static {
        // Set once in the static initializer, before any instance can be unparcelled.
        CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel>() {
            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel createFromParcel(Parcel in) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel(in);
            }

            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel[] newArray(int size) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel[size];
            }
        };
    }
}
