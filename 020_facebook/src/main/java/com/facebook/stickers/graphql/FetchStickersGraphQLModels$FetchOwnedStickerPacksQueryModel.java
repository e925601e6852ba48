/*
 * Holds the result of an owned-sticker-packs query as a wrapper around one nullable sticker_store
 * child. The model is filled from a builder, from JSON through the generated serializer and
 * deserializer named in its annotations, or from an Android Parcel. writeToParcel and the Parcel
 * constructor move only that child, so the two must stay in step, and cacheFlags is never
 * parcelled. accept hands a GraphQL model visitor down into the child, and getObjectType tags the
 * model as a Viewer.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel implements FetchStickersGraphQLInterfaces$FetchOwnedStickerPacksQuery, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel>() {
        public final FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel(parcel);
        }

        public final FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel[size];
        }
    };
    /**
     * Public and mutable, unlike the data fields. Every constructor sets it to 0 and writeToParcel
     * skips it, so a parcelled copy comes back with 0, while clone keeps the current value.
     */
    public int cacheFlags;
    @JsonProperty("sticker_store")
    @Nullable
    final FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel stickerStore;

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel() {
        this(new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel(Parcel parcel) {
        this.cacheFlags = 0;
        // readParcelable returns null when a null stickerStore was written, so a missing store
        // survives the round trip. The child's class loader is passed so its CREATOR can be found.
        this.stickerStore = (FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.stickerStore, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same stickerStore
            // instance. The catch only rethrows, unchecked, whatever escapes.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$Builder builder) {
        this.cacheFlags = 0;
        this.stickerStore = builder.stickerStore;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The child is visited only when visitModel returns true and the store is present.
        // afterVisitModel runs whether or not the child was visited.
        if (visitor.visitModel(this) && this.stickerStore != null) {
            this.stickerStore.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance hands out the same shared
        // object.
        return FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Viewer;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
