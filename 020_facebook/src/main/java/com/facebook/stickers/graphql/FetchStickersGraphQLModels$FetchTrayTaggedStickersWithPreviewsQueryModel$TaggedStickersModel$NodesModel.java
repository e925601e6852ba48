/*
 * Holds one sticker entry from the tagged-stickers-with-previews query. It carries four optional
 * nested image and pack models plus a string id, and it satisfies the query node, preview-fields
 * and sticker-fields interfaces at once. Values arrive from a Builder, from JSON through the
 * annotated generated deserializer, or from a Parcel. For a Parcel, writeToParcel and the Parcel
 * constructor must agree on the field order. accept walks the nested models in a fixed order for a
 * visitor. No field can change after construction because all are final.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel
    implements
    FetchStickersGraphQLInterfaces$FetchTrayTaggedStickersWithPreviewsQuery$TaggedStickers$Nodes,
    FetchStickersGraphQLInterfaces$PreviewFields,
    FetchStickersGraphQLInterfaces$StickerFields,
    Cloneable {
  /**
   * Delegates to the Builder constructor, so every field takes the value a fresh Builder holds.
   */
  private FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel() {
    this(new FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel$Builder());
  }

  /**
   * Reads in the same order writeToParcel writes: pack, thread image, animated image, preview
   * image, then id. Each nested model is read with its own class's loader so its CREATOR can be
   * found. Adding a field means inserting it at the same position on both sides.
   */
  private FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel(Parcel parcel) {
    pack = (FetchStickersGraphQLModels$StickerFieldsModel$PackModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$PackModel.class.getClassLoader());
    threadImage = (FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel.class.getClassLoader());
    animatedImage = (FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel) parcel.readParcelable(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel.class.getClassLoader());
    previewImage = (FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel) parcel.readParcelable(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class.getClassLoader());
    id = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(pack, flags);
    dest.writeParcelable(threadImage, flags);
    dest.writeParcelable(animatedImage, flags);
    dest.writeParcelable(previewImage, flags);
    // The id goes last and as a plain string, not as a Parcelable, matching the readString call
    // that ends the Parcel constructor.
    dest.writeString(id);
  }

  /**
   * Android finds this static field by the name CREATOR when unparceling. newArray only allocates
   * an empty array of the requested size.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel>() {
    @Override
    public FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel createFromParcel(Parcel source) {
      return new FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel(source);
    }

    @Override
    public FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel[size];
    }
  };
  public int cachedHash = 0;
  @JsonProperty("pack")
  @Nullable
  final FetchStickersGraphQLModels$StickerFieldsModel$PackModel pack;
  @JsonProperty("thread_image")
  @Nullable
  final FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel threadImage;
  @JsonProperty("animated_image")
  @Nullable
  final FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel animatedImage;
  @JsonProperty("preview_image")
  @Nullable
  final FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel previewImage;
  /**
   * The id is the only field with a public getter shown here. The nested models are reachable
   * through accept.
   */
  @JsonProperty("id")
  @Nullable
  final String id;

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone refers to the same pack and image models as the original.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel$Builder builder) {
    super();
    this.pack = builder.pack;
    this.threadImage = builder.threadImage;
    this.animatedImage = builder.animatedImage;
    this.previewImage = builder.previewImage;
    this.id = builder.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Always reports Sticker, whatever the JSON held.
    return GraphQLObjectType.ObjectType.Sticker;
  }

  @Nullable
  public String getId() {
    return this.id;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns true, children are visited in the order pack, thread image, animated
    // image, preview image, skipping any that are null. For example, a sticker with only a pack
    // and a preview image causes two nested accept calls. afterVisitModel runs whether or not
    // traversal happened.
    boolean traverse = visitor.visitModel(this);
    if (traverse) {
      if (this.pack != null) {
        FetchStickersGraphQLModels$StickerFieldsModel$PackModel model = this.pack;
        model.accept(visitor);
      }
      if (this.threadImage != null) {
        FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel model = this.threadImage;
        model.accept(visitor);
      }
      if (this.animatedImage != null) {
        FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel model = this.animatedImage;
        model.accept(visitor);
      }
      if (this.previewImage != null) {
        FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel model = this.previewImage;
        model.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Throws the given throwable without the compiler requiring it to be declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable leaves unchanged. The
    // RuntimeException return type only lets callers write "throw rethrow(...)".
    throw (T) thrown;
  }
}
