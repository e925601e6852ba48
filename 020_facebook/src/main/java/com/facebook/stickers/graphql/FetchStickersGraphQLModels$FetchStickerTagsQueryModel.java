/*
 * Forms the root of the sticker-tags query result, tagged as a Viewer, holding one nullable
 * sticker_store child. It shares the shape of the owned-packs root but points to a different store
 * type, whose tree ends in tag nodes and their thumbnails. Parcel writing and reading each move
 * only that child, and cacheFlags stays out of the parcel. Calling accept here starts the
 * traversal that can reach every layer below.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStickerTagsQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStickerTagsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStickerTagsQueryModel implements FetchStickersGraphQLInterfaces$FetchStickerTagsQuery, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStickerTagsQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchStickerTagsQueryModel>() {
        public final FetchStickersGraphQLModels$FetchStickerTagsQueryModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchStickerTagsQueryModel(parcel);
        }

        public final FetchStickersGraphQLModels$FetchStickerTagsQueryModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchStickerTagsQueryModel[size];
        }
    };
    /**
     * Both constructors that set fields put 0 here, and writeToParcel omits it.
     */
    public int cacheFlags;
    @JsonProperty("sticker_store")
    @Nullable
    final FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel stickerStore;

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel() {
        this(new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel(Parcel parcel) {
        this.cacheFlags = 0;
        // Rebuilds the whole store subtree from the parcel, or gives null if a null store was
        // written.
        this.stickerStore = (FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The single nested parcelable carries the entire tree below: store, tag list, nodes and
        // thumbnails.
        parcel.writeParcelable(this.stickerStore, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies field references, so the clone points at the same store subtree.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$Builder builder) {
        this.cacheFlags = 0;
        this.stickerStore = builder.stickerStore;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // If visitModel returns true at every level, the walk reaches the store, the tag list,
        // each node and each thumbnail. If it returns false here, the whole subtree is skipped.
        if (visitor.visitModel(this) && this.stickerStore != null) {
            this.stickerStore.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by every instance.
        return FetchStickersGraphQLModels_FetchStickerTagsQueryModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Viewer;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
