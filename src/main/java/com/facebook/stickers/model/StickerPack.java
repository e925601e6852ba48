/*
 * Carries a sticker pack's id, texts, thumbnail and price as immutable fields, and passes it
 * between Android components as a Parcelable. writeToParcel writes the six fields, and the private
 * Parcel constructor reads them back in the same order; CREATOR calls that constructor.
 */
package com.facebook.stickers.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * A pack of stickers as the tray, the popup and the store show it. The price is in cents; 0 means
 * the pack is free.
 */
public class StickerPack implements Parcelable {
  /**
   * Android looks this field up by name to rebuild packs from a parcel; createFromParcel hands the
   * parcel to the private constructor.
   */
  public static final Parcelable.Creator<StickerPack> CREATOR =
      new Parcelable.Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
          return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
          return new StickerPack[size];
        }
      };

  private final String id;
  @Nullable private final String name;
  @Nullable private final String artist;
  @Nullable private final String description;
  @Nullable private final Uri thumbnailUri;
  private final int price;

  public StickerPack(
      String id,
      @Nullable String name,
      @Nullable String artist,
      @Nullable String description,
      @Nullable Uri thumbnailUri,
      int price) {
    this.id = id;
    this.name = name;
    this.artist = artist;
    this.description = description;
    this.thumbnailUri = thumbnailUri;
    this.price = price;
  }

  /**
   * Reads in exactly the order writeToParcel writes: id, name, artist, description, thumbnail,
   * price. Reordering either side shifts every later field. The Uri class loader lets
   * readParcelable rebuild the thumbnail, and a thumbnail written as null reads back as null.
   */
  private StickerPack(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.artist = in.readString();
    this.description = in.readString();
    this.thumbnailUri = in.readParcelable(Uri.class.getClassLoader());
    this.price = in.readInt();
  }

  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getArtist() {
    return artist;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public Uri getThumbnailUri() {
    return thumbnailUri;
  }

  public int getPrice() {
    return price;
  }

  /**
   * Zero, because a pack's parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(artist);
    dest.writeString(description);
    dest.writeParcelable(thumbnailUri, flags);
    dest.writeInt(price);
  }
}
