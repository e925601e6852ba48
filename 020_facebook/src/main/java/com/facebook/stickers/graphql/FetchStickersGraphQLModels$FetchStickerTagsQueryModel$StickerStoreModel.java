/*
 * Forms the middle layer of the sticker-tags query tree, holding one nullable sticker_tags child
 * that carries the tag list. It is built from a builder, from JSON through the annotated generated
 * serializer and deserializer, or from a Parcel. In a parcel the child is the only content, so
 * writeToParcel and the Parcel constructor each move just that one value. accept passes a visitor
 * down to the child, and getObjectType tags the model as a StickerStore.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel implements FetchStickersGraphQLInterfaces$FetchStickerTagsQuery$StickerStore, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel>() {
        public final FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel(parcel);
        }

        public final FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel[size];
        }
    };
    /**
     * Reset to 0 whenever the model is constructed and not written to the parcel, so it does not
     * cross process or bundle boundaries.
     */
    public int cacheFlags;
    @JsonProperty("sticker_tags")
    @Nullable
    final FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel stickerTags;

    /**
     * Delegates to the builder constructor with a fresh builder, so stickerTags takes that
     * builder's starting value.
     */
    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel() {
        this(new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel(Parcel parcel) {
        this.cacheFlags = 0;
        // If a null child was written, readParcelable returns null here. Otherwise the child's
        // CREATOR rebuilds it, including its full node list.
        this.stickerTags = (FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable writes the child's class name and then its own contents, so the whole
        // tag list is nested inside this one call.
        parcel.writeParcelable(this.stickerTags, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The clone is shallow and keeps a reference to the same stickerTags child.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$Builder builder) {
        this.cacheFlags = 0;
        this.stickerTags = builder.stickerTags;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The tag list is entered only when visitModel returns true and the child is present.
        // afterVisitModel runs in both cases.
        if (visitor.visitModel(this) && this.stickerTags != null) {
            this.stickerTags.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Fixed type tag, the same for every instance.
        return GraphQLObjectType.ObjectType.StickerStore;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
