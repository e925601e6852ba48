/*
 * Holds one sticker in the previews variant of the tagged-sticker query: its id, its pack, and its
 * thread, animated and preview images, with the pack and each image as its own nested model. It is
 * built from a builder that copies every field unchanged, from a Parcel through CREATOR, or from
 * JSON through the annotated deserializer. The Parcel layout is pack, thread image, animated
 * image, preview image, then id, which differs from the field declaration order. The reader
 * follows the written order. accept visits the four nested models in that same order and never the
 * id, which is a plain string.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel implements FetchStickersGraphQLInterfaces$FetchAvailableTaggedStickersWithPreviewsQuery$TaggedStickers$Nodes, FetchStickersGraphQLInterfaces$PreviewFields, FetchStickersGraphQLInterfaces$StickerFields, Cloneable {
  /**
   * Android looks up this exact field name to rebuild a sticker node from a Parcel.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel>() {
    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel(parcel);
    }

    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel[size];
    }
  };

  /**
   * Each field is bound to the JSON key in its JsonProperty annotation. The order of these
   * declarations has no effect on the Parcel layout.
   */
  @JsonProperty("thread_image")
  @Nullable
  final FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel threadImage;
  @JsonProperty("pack")
  @Nullable
  final FetchStickersGraphQLModels$StickerFieldsModel$PackModel pack;
  @JsonProperty("animated_image")
  @Nullable
  final FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel animatedImage;
  @JsonProperty("preview_image")
  @Nullable
  final FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel previewImage;
  @JsonProperty("id")
  @Nullable
  final String id;
  public int cachedHashCode = 0;

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel() {
    this(new FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel$Builder());
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel(Parcel parcel) {
    // Reads must follow writeToParcel exactly. For example, if threadImage were read first,
    // readParcelable would rebuild the PackModel written first, and the cast to ThreadImageModel
    // would throw ClassCastException.
    this.pack = (FetchStickersGraphQLModels$StickerFieldsModel$PackModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$PackModel.class.getClassLoader());
    this.threadImage = (FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel.class.getClassLoader());
    this.animatedImage = (FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel.class.getClassLoader());
    this.previewImage = (FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel) parcel.readParcelable(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class.getClassLoader());
    // The id comes last, as a String after the four nested models. readString returns null if a
    // null id was written.
    this.id = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Nested models may be null. writeParcelable records a null marker, and readParcelable turns
    // it back into null on the other side.
    dest.writeParcelable(this.pack, flags);
    dest.writeParcelable(this.threadImage, flags);
    dest.writeParcelable(this.animatedImage, flags);
    dest.writeParcelable(this.previewImage, flags);
    dest.writeString(this.id);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone gives a shallow copy, so the clone shares the nested pack and image models
      // with the original.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel$Builder builder) {
    // Every field is copied as-is, so any field the builder left unset stays null, including id.
    this.pack = builder.pack;
    this.threadImage = builder.threadImage;
    this.animatedImage = builder.animatedImage;
    this.previewImage = builder.previewImage;
    this.id = builder.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer.jsonFieldMap;
  }

  @Nullable
  public String getId() {
    // Returns null when the model was built or parcelled without an id.
    return this.id;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // This is the fixed constant Sticker and is not read from any field.
    return GraphQLObjectType.ObjectType.Sticker;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, none of the nested models are visited, and afterVisitModel
    // still runs once.
    if (visitor.visitModel(this)) {
      // Each nested model is visited only if present, in the order pack, thread image, animated
      // image, preview image.
      if (this.pack != null) {
        this.pack.accept(visitor);
      }
      if (this.threadImage != null) {
        this.threadImage.accept(visitor);
      }
      if (this.animatedImage != null) {
        this.animatedImage.accept(visitor);
      }
      if (this.previewImage != null) {
        this.previewImage.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure makes this cast a no-op at run time, so a checked exception from clone passes
    // through unchanged.
    throw (T) thrown;
  }
}
