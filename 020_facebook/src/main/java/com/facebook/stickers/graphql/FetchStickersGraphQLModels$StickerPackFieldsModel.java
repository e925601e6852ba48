package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerPackFieldsModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerPackFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerPackFieldsModel implements FetchStickersGraphQLInterfaces$StickerPackFields, Cloneable {
  /**
   * Android calls createFromParcel to rebuild a pack, including its nested models, from the flat
   * Parcel.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerPackFieldsModel> CREATOR = new Parcelable.Creator() {
    public FetchStickersGraphQLModels$StickerPackFieldsModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel(parcel);
    }


    public FetchStickersGraphQLModels$StickerPackFieldsModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel[size];
    }
  };

  public int cachedHash;
  @Nullable
  @JsonProperty("id")
  final String id;
  @Nullable
  @JsonProperty("name")
  final String name;
  @Nullable
  @JsonProperty("artist")
  final String artist;
  @Nullable
  @JsonProperty("description")
  final String description;
  @JsonProperty("is_auto_downloadable")
  final boolean isAutoDownloadable;
  @JsonProperty("is_featured")
  final boolean isFeatured;
  @JsonProperty("is_messenger_only")
  final boolean isMessengerOnly;
  @JsonProperty("is_promoted")
  final boolean isPromoted;
  @Nullable
  @JsonProperty("copyrights")
  final ImmutableList<String> copyrights;
  @JsonProperty("price")
  final int price;
  @JsonProperty("updated_time")
  final long updatedTime;
  @JsonProperty("in_sticker_tray")
  final boolean inStickerTray;
  @JsonProperty("can_download")
  final boolean canDownload;
  @Nullable
  @JsonProperty("thumbnail_image")
  final FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel thumbnailImage;
  @Nullable
  @JsonProperty("preview_image")
  final FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel previewImage;
  @Nullable
  @JsonProperty("tray_button")
  final FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel trayButton;
  @Nullable
  @JsonProperty("stickers")
  final FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel stickers;

  private FetchStickersGraphQLModels$StickerPackFieldsModel() {
    this(new FetchStickersGraphQLModels$StickerPackFieldsModel$Builder());
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel(Parcel p) {
    // Fields are read in exactly the order writeToParcel writes them. A Parcel carries no field
    // names, so a mismatch would shift every later value.
    cachedHash = 0;
    id = p.readString();
    name = p.readString();
    artist = p.readString();
    description = p.readString();
    // A byte of 1 reads as true and any other value as false. For example, isFeatured written as 1
    // comes back true, and 0 comes back false.
    isAutoDownloadable = p.readByte() == 1 ? true : false;
    isFeatured = p.readByte() == 1 ? true : false;
    isMessengerOnly = p.readByte() == 1 ? true : false;
    isPromoted = p.readByte() == 1 ? true : false;
    // The String class loader is enough here, since the list holds only strings.
    copyrights = ImmutableListHelper.toImmutableList(p.readArrayList(String.class.getClassLoader()));
    price = p.readInt();
    // readLong matches writeLong. Reading updatedTime with a different width would misalign every
    // field after it.
    updatedTime = p.readLong();
    inStickerTray = p.readByte() == 1 ? true : false;
    canDownload = p.readByte() == 1 ? true : false;
    // Each nested model is read with its own class's loader. A null written by writeParcelable
    // reads back as null.
    thumbnailImage = (FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel) p.readParcelable(FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel.class.getClassLoader());
    previewImage = (FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel) p.readParcelable(FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel.class.getClassLoader());
    trayButton = (FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel) p.readParcelable(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel.class.getClassLoader());
    stickers = (FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel) p.readParcelable(FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the Parcel layout, so it must stay identical to the Parcel constructor.
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(artist);
    dest.writeString(description);
    // Each boolean becomes one byte, 1 for true and 0 for false, which the Parcel constructor
    // compares against 1.
    dest.writeByte((byte) (isAutoDownloadable ? 1 : 0));
    dest.writeByte((byte) (isFeatured ? 1 : 0));
    dest.writeByte((byte) (isMessengerOnly ? 1 : 0));
    dest.writeByte((byte) (isPromoted ? 1 : 0));
    dest.writeList(copyrights);
    dest.writeInt(price);
    dest.writeLong(updatedTime);
    dest.writeByte((byte) (inStickerTray ? 1 : 0));
    dest.writeByte((byte) (canDownload ? 1 : 0));
    // The caller's flags are forwarded to every nested model's writeToParcel.
    dest.writeParcelable(thumbnailImage, flags);
    dest.writeParcelable(previewImage, flags);
    dest.writeParcelable(trayButton, flags);
    dest.writeParcelable(stickers, flags);
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel(FetchStickersGraphQLModels$StickerPackFieldsModel$Builder builder) {
    cachedHash = 0;
    id = builder.id;
    name = builder.name;
    artist = builder.artist;
    description = builder.description;
    isAutoDownloadable = builder.isAutoDownloadable;
    isFeatured = builder.isFeatured;
    isMessengerOnly = builder.isMessengerOnly;
    isPromoted = builder.isPromoted;
    if (builder.copyrights == null) {
      copyrights = ImmutableList.of();
    } else {
      copyrights = builder.copyrights;
    }
    price = builder.price;
    updatedTime = builder.updatedTime;
    inStickerTray = builder.inStickerTray;
    canDownload = builder.canDownload;
    thumbnailImage = builder.thumbnailImage;
    previewImage = builder.previewImage;
    trayButton = builder.trayButton;
    stickers = builder.stickers;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStickersGraphQLModels_StickerPackFieldsModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getGraphQLObjectType() {
    return GraphQLObjectType.ObjectType.StickerPack;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns true, children are visited in a fixed order (thumbnail, preview,
    // tray button, then stickers), and null ones are skipped. afterVisitModel runs for the pack
    // even if visitModel returned false.
    if (visitor.visitModel(this)) {
      if (thumbnailImage != null) {
        thumbnailImage.accept(visitor);
      }
      if (previewImage != null) {
        previewImage.accept(visitor);
      }
      if (trayButton != null) {
        trayButton.accept(visitor);
      }
      if (stickers != null) {
        stickers.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure turns the cast into a no-op, so clone's caught throwable escapes unchanged and
    // undeclared.
    throw (T) thrown;
  }
}
