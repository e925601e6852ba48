/*
 * Describes one sticker: a nullable id plus three nullable nested models for its pack, thread
 * image and animated image, all fixed at construction from a builder or a parcel. writeToParcel
 * and the parcel constructor share a fixed order, id then pack, thread image and animated image,
 * which differs from the field declaration order. accept walks the three children in that same
 * order, but only when the visitor agrees to descend, and always ends with afterVisitModel.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerFieldsModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerFieldsModel implements FetchStickersGraphQLInterfaces$StickerFields, Cloneable {
    /**
     * Android looks up this field by name to recreate stickers from parcels.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerFieldsModel> CREATOR = new FetchStickersGraphQLModels$StickerFieldsModel$1();
    public int cachedHash;
    @JsonProperty("animated_image")
    @Nullable
    final FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel animatedImage;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("pack")
    @Nullable
    final FetchStickersGraphQLModels$StickerFieldsModel$PackModel pack;
    @JsonProperty("thread_image")
    @Nullable
    final FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel threadImage;

    @Override
    public Object clone() {
        try {
            // The copy is shallow: its pack and image fields point at the same nested model
            // objects as the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchStickersGraphQLModels$StickerFieldsModel() {
        this(new FetchStickersGraphQLModels$StickerFieldsModel$Builder());
    }

    FetchStickersGraphQLModels$StickerFieldsModel(Parcel parcel) {
        this.cachedHash = 0;
        // These reads must match writeToParcel one for one; swapping two would make readParcelable
        // build an object of the other stored class and the cast would throw ClassCastException.
        this.id = parcel.readString();
        // Each nested null was written as a null marker and reads back as null.
        this.pack = (FetchStickersGraphQLModels$StickerFieldsModel$PackModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$PackModel.class.getClassLoader());
        this.threadImage = (FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel.class.getClassLoader());
        this.animatedImage = (FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here defines the parcel layout the constructor above relies on.
        parcel.writeString(this.id);
        parcel.writeParcelable(this.pack, i);
        parcel.writeParcelable(this.threadImage, i);
        parcel.writeParcelable(this.animatedImage, i);
    }

    private FetchStickersGraphQLModels$StickerFieldsModel(FetchStickersGraphQLModels$StickerFieldsModel$Builder builder) {
        this.cachedHash = 0;
        this.id = builder.id;
        this.pack = builder.pack;
        this.threadImage = builder.threadImage;
        this.animatedImage = builder.animatedImage;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_StickerFieldsModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getType() {
        // The type tag is the same whichever nested fields are present.
        return GraphQLObjectType.ObjectType.Sticker;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visitModel returns false, none of the children are visited, yet afterVisitModel still
        // runs for this sticker.
        if (graphQLModelVisitor.visitModel(this)) {
            // Each child is checked separately, so a missing pack does not stop the images from
            // being visited.
            if (this.pack != null) {
                this.pack.accept(graphQLModelVisitor);
            }
            if (this.threadImage != null) {
                this.threadImage.accept(graphQLModelVisitor);
            }
            if (this.animatedImage != null) {
                this.animatedImage.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declaring throws T with an inferred unchecked T lets checked throwables pass through
        // clone without wrapping.
        throw (T) thrown;
    }
}
