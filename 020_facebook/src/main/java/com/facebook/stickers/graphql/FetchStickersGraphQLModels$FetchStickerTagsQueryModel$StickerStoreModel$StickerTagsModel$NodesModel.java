/*
 * Represents one sticker tag: its id, name, color code, featured flag, order number and an
 * optional thumbnail image child. It is built from a builder, from JSON through the generated
 * serializer and deserializer, or from a Parcel. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them, with the boolean carried as a single byte. accept
 * descends into the thumbnail when the visitor asks for it. getId exposes the nullable id, and
 * getObjectType tags the model as a StickerTag.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModel_StickerTagsModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModel_StickerTagsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel implements FetchStickersGraphQLInterfaces$FetchStickerTagsQuery$StickerStore$StickerTags$Nodes, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel>() {
        public final FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel(parcel);
        }

        public final FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel[size];
        }
    };
    /**
     * Reset to 0 by both real constructors and never parcelled, so it does not survive a trip
     * through a Parcel.
     */
    public int cacheFlags;
    @JsonProperty("color_code")
    @Nullable
    final String colorCode;
    @JsonProperty("id")
    @Nullable
    final String id;
    /**
     * Primitive, so it can't be null. In a parcel it takes one byte rather than a boolean slot.
     */
    @JsonProperty("is_featured")
    final boolean isFeatured;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("order")
    final int order;
    @JsonProperty("thumbnail_image")
    @Nullable
    final FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel thumbnailImage;

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel() {
        this(new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel(Parcel parcel) {
        // featured starts as true and is switched off unless the byte read is exactly 1. For
        // example, byte 1 gives true, while 0, or any other value such as 2, gives false.
        boolean featured = true;
        this.cacheFlags = 0;
        // The reads follow the write order exactly: id, name, colorCode, featured byte, order,
        // thumbnail. Swapping two of them would load one field's bytes into another.
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.colorCode = parcel.readString();
        if (parcel.readByte() != (byte) 1) {
            featured = false;
        }
        this.isFeatured = featured;
        this.order = parcel.readInt();
        // A thumbnail written as null comes back as null. The thumbnail's class loader lets its
        // CREATOR be located.
        this.thumbnailImage = (FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Holds the byte for isFeatured: true writes 1 and false writes 0, which is the only
        // encoding the read side accepts as true.
        int featuredByte;
        // This write sequence defines the layout that the Parcel constructor reads back. Any field
        // added must sit at the same position in both methods.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.colorCode);
        if (this.isFeatured) {
            featuredByte = 1;
        } else {
            featuredByte = 0;
        }
        parcel.writeByte((byte) featuredByte);
        parcel.writeInt(this.order);
        parcel.writeParcelable(this.thumbnailImage, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The shallow copy shares the same thumbnailImage object. The strings it shares are
            // immutable.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$Builder builder) {
        this.cacheFlags = 0;
        this.id = builder.id;
        this.name = builder.name;
        this.colorCode = builder.colorCode;
        this.isFeatured = builder.isFeatured;
        this.order = builder.order;
        this.thumbnailImage = builder.thumbnailImage;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The thumbnail is visited only if visitModel returns true and the thumbnail is present.
        // The closing afterVisitModel call runs either way.
        if (visitor.visitModel(this) && this.thumbnailImage != null) {
            this.thumbnailImage.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Nullable
    public final String getId() {
        // Can be null, for example when a null id was written into the parcel.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the deserializer's single static map.
        return FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModel_StickerTagsModel_NodesModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StickerTag;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
