/*
 * Represents one sticker in the search-with-previews results. It combines the sticker fields
 * (pack, thread image, animated image, id) with a preview image, which is why it implements both
 * the PreviewFields and StickerFields interfaces and reuses their nested model types. All five
 * values are set once, from a Builder, from JSON through the named deserializer, or from a Parcel.
 * accept walks the four nested models in a fixed order. writeToParcel and the Parcel constructor
 * must keep the same five-field order.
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

import lombok.SneakyThrows;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModel_NodesModelSerializer.class)
public final class FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel implements FetchStickersGraphQLInterfaces$PreviewFields, FetchStickersGraphQLInterfaces$SearchTaggedStickersWithPreviewsQuery$StickerResults$Nodes, FetchStickersGraphQLInterfaces$StickerFields, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel> CREATOR = new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel$1();
    public int state = 0;
    /**
     * This and the two image fields below reuse the nested types of StickerFieldsModel, so their
     * values have the same classes as in the plain sticker model.
     */
    @Nullable
    @JsonProperty("pack")
    final FetchStickersGraphQLModels$StickerFieldsModel$PackModel pack;
    @Nullable
    @JsonProperty("thread_image")
    final FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel threadImage;
    @Nullable
    @JsonProperty("animated_image")
    final FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel animatedImage;
    /**
     * Uses the nested image type of PreviewFieldsModel, so a preview image from either model is
     * the same class.
     */
    @Nullable
    @JsonProperty("preview_image")
    final FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel previewImage;
    /**
     * The only plain value here, the only field with its own accessor, and the only field accept
     * does not visit.
     */
    @Nullable
    @JsonProperty("id")
    final String id;

    /**
     * With no builder given, all five fields take whatever a fresh Builder holds.
     */
    private FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel() {
        this(new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel$Builder());
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the deserializer.
        return FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModel_NodesModelDeserializer.fieldsByJsonName;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns false, none of the four children is visited. Otherwise they are
        // visited in the order pack, thread image, animated image, preview image, and each is
        // skipped if null.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.pack != null) {
                this.pack.accept(graphQLModelVisitor);
            }
            if (this.threadImage != null) {
                this.threadImage.accept(graphQLModelVisitor);
            }
            if (this.animatedImage != null) {
                this.animatedImage.accept(graphQLModelVisitor);
            }
            if (this.previewImage != null) {
                this.previewImage.accept(graphQLModelVisitor);
            }
        }
        // Runs whether or not the children were visited, pairing each visitModel call on this
        // model with a closing call.
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Copies all five values directly from the builder with no defaults, so any of them may be
     * null.
     */
    private FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel$Builder builder) {
        this.pack = builder.pack;
        this.threadImage = builder.threadImage;
        this.animatedImage = builder.animatedImage;
        this.previewImage = builder.previewImage;
        this.id = builder.id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is pack, thread image, animated image, preview image, then id. The
        // Parcel constructor reads in exactly this order, and swapping two writes would make each
        // read return the other field's data.
        parcel.writeParcelable(this.pack, i);
        parcel.writeParcelable(this.threadImage, i);
        parcel.writeParcelable(this.animatedImage, i);
        parcel.writeParcelable(this.previewImage, i);
        parcel.writeString(this.id);
    }

    FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel(Parcel parcel) {
        // Each parcelable is read with its own class's loader; for example, the thread image below
        // uses the ThreadImageModel loader. A null written earlier comes back as null.
        this.pack = (FetchStickersGraphQLModels$StickerFieldsModel$PackModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$PackModel.class.getClassLoader());
        this.threadImage = (FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel.class.getClassLoader());
        this.animatedImage = (FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel.class.getClassLoader());
        this.previewImage = (FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel) parcel.readParcelable(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class.getClassLoader());
        // Read last to match the final writeString. A null id written by writeString reads back as
        // null.
        this.id = parcel.readString();
    }

    @Override
    @SneakyThrows
    public final Object clone() {
        // Shallow copy: the clone shares all four nested models and the id string.
        return super.clone();
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports the Sticker type, the same constant PreviewFieldsModel returns.
        return GraphQLObjectType.ObjectType.Sticker;
    }
}
