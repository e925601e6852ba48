/*
 * Holds one sticker entry in a tagged-stickers-with-previews result: an id string plus four
 * nullable nested models for the pack, thread image, animated image and preview image. It carries
 * the fields of both the sticker and preview fragments, which is why it implements both fragment
 * interfaces besides the node interface. Instances come from a Builder, from JSON through the
 * generated deserializer, or from a Parcel, and writeToParcel and the Parcel constructor share one
 * field order. accept passes a GraphQLModelVisitor into each present nested model, so this class
 * is the per-sticker step of the walk started by the parent connection.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel implements FetchStickersGraphQLInterfaces$FetchTaggedStickersWithPreviewsQuery$TaggedStickers$Nodes, FetchStickersGraphQLInterfaces$PreviewFields, FetchStickersGraphQLInterfaces$StickerFields, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> CREATOR = new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("animated_image")
    @Nullable
    final FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel animatedImage;
    /**
     * A plain string, so unlike the pack and image models it takes no part in accept and is
     * parcelled with writeString rather than writeParcelable.
     */
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("pack")
    @Nullable
    final FetchStickersGraphQLModels$StickerFieldsModel$PackModel pack;
    @JsonProperty("preview_image")
    @Nullable
    final FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel previewImage;
    @JsonProperty("thread_image")
    @Nullable
    final FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel threadImage;

    private FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel() {
        // Delegates to a fresh Builder, so every field here starts from whatever the Builder holds
        // by default.
        this(new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel$Builder());
    }

    /**
     * Assignment order here is free; only the Parcel read and write orders are tied to each other.
     */
    private FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel$Builder builder) {
        this.pack = builder.pack;
        this.threadImage = builder.threadImage;
        this.animatedImage = builder.animatedImage;
        this.previewImage = builder.previewImage;
        this.id = builder.id;
    }

    /**
     * Reads pack, thread image, animated image, preview image and then id, exactly the order
     * writeToParcel uses; adding a field to only one of the two methods would shift every later
     * read, and the id string would be read from the wrong position.
     */
    FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel(Parcel parcel) {
        this.pack = (FetchStickersGraphQLModels$StickerFieldsModel$PackModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$PackModel.class.getClassLoader());
        this.threadImage = (FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel.class.getClassLoader());
        this.animatedImage = (FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel.class.getClassLoader());
        this.previewImage = (FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel) parcel.readParcelable(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class.getClassLoader());
        this.id = parcel.readString();
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // writeParcelable records the class of each non-null model and a null marker for absent
        // ones, so null fields survive the round trip and read back as null.
        out.writeParcelable(this.pack, i);
        out.writeParcelable(this.threadImage, i);
        out.writeParcelable(this.animatedImage, i);
        out.writeParcelable(this.previewImage, i);
        out.writeString(this.id);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone gives a shallow copy: the clone shares the same pack, image models and
            // id string.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static field map held by the generated deserializer.
        return FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer.fieldsByKey;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Each node reports Sticker, unlike the Node type reported by the query root.
        return GraphQLObjectType.ObjectType.Sticker;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // Children are visited in the fixed order pack, thread image, animated image, preview
        // image, each only when non-null; if visitModel returns false none of them are visited,
        // yet afterVisitModel below still runs.
        if (modelVisitor.visitModel(this)) {
            if (this.pack != null) {
                this.pack.accept(modelVisitor);
            }
            if (this.threadImage != null) {
                this.threadImage.accept(modelVisitor);
            }
            if (this.animatedImage != null) {
                this.animatedImage.accept(modelVisitor);
            }
            if (this.previewImage != null) {
                this.previewImage.accept(modelVisitor);
            }
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the declared return type only
        // lets clone write throw rethrow(...).
        throw (T) thrown;
    }
}
