/*
 * Carries one nullable uri string for an image. It is the innermost model of the sticker-tags
 * query tree, reached through a tag node's thumbnail_image field. It can be filled from a builder,
 * from JSON through the annotated generated serializer and deserializer, or from a Parcel. In a
 * parcel the uri is the only value written and read. accept has no children to descend into, and
 * getObjectType tags the model as an Image.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModel_StickerTagsModel_NodesModel_ThumbnailImageModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModel_StickerTagsModel_NodesModel_ThumbnailImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel implements FetchStickersGraphQLInterfaces$FetchStickerTagsQuery$StickerStore$StickerTags$Nodes$ThumbnailImage, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel>() {
        public final FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel(parcel);
        }

        public final FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel[size];
        }
    };
    /**
     * Set to 0 by each constructor and left out of the parcel, so an unparcelled copy always
     * starts at 0. clone copies whatever value it holds at the time.
     */
    public int cacheFlags;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Starts from a new, untouched builder, so uri takes whatever that builder holds before any
     * setter runs.
     */
    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel() {
        this(new FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel(Parcel parcel) {
        this.cacheFlags = 0;
        // readString returns null for a string that was written as null, so a missing uri comes
        // back as null rather than as an empty string.
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parcel carries no file descriptors, which fits a model whose only
        // content is a string.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This single write is the whole parcel layout for this model, and the Parcel constructor
        // reads it back with one matching readString.
        parcel.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        try {
            // The shallow copy shares the uri String, which cannot change because Java strings are
            // immutable.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel$NodesModel$ThumbnailImageModel$Builder builder) {
        this.cacheFlags = 0;
        this.uri = builder.uri;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The boolean from visitModel is ignored because there is no child to skip.
        // afterVisitModel still follows, so the visitor sees a matched pair of calls.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Hands back the deserializer's static field map, which is shared by every instance.
        return FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModel_StickerTagsModel_NodesModel_ThumbnailImageModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
