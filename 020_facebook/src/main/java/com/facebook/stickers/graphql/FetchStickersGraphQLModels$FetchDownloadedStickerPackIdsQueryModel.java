/*
 * Serves as the root of the downloaded-pack-ids query result, reported as the Viewer object type
 * and carrying one optional sticker store. The tree runs from this root to the sticker store, then
 * the tray packs, then the pack nodes. Parceling and visiting both start here and move down one
 * level at a time through each child's own writeToParcel or accept. Jackson builds the tree
 * through the generated deserializer, while the parcel path rebuilds it through CREATOR.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel implements FetchStickersGraphQLInterfaces$FetchDownloadedStickerPackIdsQuery, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel>() {
        public FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel(parcel);
        }

        public FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel[size];
        }
    };
    /**
     * Not written to the parcel, so a rebuilt root starts at 0.
     */
    public int modelVersion = 0;
    @Nullable
    @JsonProperty("sticker_store")
    final FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel stickerStore;

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel() {
        // Field values come from a fresh Builder, so stickerStore may be null here.
        this(new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Viewer;
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$Builder builder) {
        // Copies the builder's stickerStore reference directly; a null store is kept as null.
        this.stickerStore = builder.stickerStore;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writing the store as a Parcelable also writes everything beneath it, because the store's
        // writeToParcel writes its own tray packs in turn.
        out.writeParcelable(this.stickerStore, flags);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone points at the same stickerStore subtree as the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // The whole subtree is skipped when visitModel returns false or no store is present;
        // afterVisitModel still runs either way.
        if (modelVisitor.visitModel(this) && this.stickerStore != null) {
            this.stickerStore.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel(Parcel parcel) {
        // The StickerStoreModel class loader is needed so readParcelable can find the class name
        // stored by writeToParcel; a null marker gives a null store.
        this.stickerStore = (FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel.class.getClassLoader());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
