/*
 * Root model of the downloaded-sticker-packs query, typed as Viewer, holding an optional
 * sticker-store model. Data moves down a fixed chain of nested models: this root, the store, then
 * the tray-packs connection. At each level the Parcel and visitor code hand off to the next
 * level's own methods.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel implements FetchStickersGraphQLInterfaces$FetchDownloadedStickerPacksQuery, Cloneable {
    /**
     * Parcel factory found by the name CREATOR. It hands off to the private Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel[] newArray(int i) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel[i];
        }
    };
    public int cachedHashCode = 0;
    /**
     * May be null. Builder and Parcel paths copy it unchanged, and accept tests it before
     * descending.
     */
    @JsonProperty("sticker_store")
    @Nullable
    final FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel stickerStore;

    /**
     * An empty builder leaves stickerStore null.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel() {
        this(new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$Builder());
    }

    /**
     * Reads back the one nested model that writeToParcel wrote, using the store class's loader.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel(Parcel parcel) {
        this.stickerStore = (FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the whole store subtree in one call, passing the flags i on to it.
        parcel.writeParcelable(this.stickerStore, i);
    }

    /**
     * Shallow copy: the clone shares the same stickerStore object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$Builder builder) {
        // Copied as is, so a builder without a store gives a root whose store is null.
        this.stickerStore = builder.stickerStore;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the generated deserializer's static field map.
        return FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports Viewer whatever the contents.
        return GraphQLObjectType.ObjectType.Viewer;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The store subtree is walked only if visitModel returns true and the store is present.
        // afterVisitModel(this) always runs last.
        if (visitor.visitModel(this) && this.stickerStore != null) {
            this.stickerStore.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
