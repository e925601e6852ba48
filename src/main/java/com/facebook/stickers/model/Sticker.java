/*
 * Holds an immutable sticker that Android can pass between components as a Parcelable.
 * writeToParcel and the private Parcel constructor form a pair that must write and read the six
 * fields in the same order: id, packId, uri, thumbnailUri, trayImageUri, previewImageUri.
 */
package com.facebook.stickers.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * One sticker of a pack: the full image and the smaller images the tray, grid and preview show.
 */
public class Sticker implements Parcelable {
  /**
   * Android looks up this static CREATOR to rebuild Sticker objects from a Parcel.
   */
  public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
    @Override
    public Sticker createFromParcel(Parcel in) {
      return new Sticker(in);
    }

    @Override
    public Sticker[] newArray(int size) {
      return new Sticker[size];
    }
  };

  private final String id;
  private final String packId;
  private final Uri uri;
  @Nullable private final Uri thumbnailUri;
  @Nullable private final Uri trayImageUri;
  @Nullable private final Uri previewImageUri;

  public Sticker(
      String id,
      String packId,
      Uri uri,
      @Nullable Uri thumbnailUri,
      @Nullable Uri trayImageUri,
      @Nullable Uri previewImageUri) {
    this.id = id;
    this.packId = packId;
    this.uri = uri;
    this.thumbnailUri = thumbnailUri;
    this.trayImageUri = trayImageUri;
    this.previewImageUri = previewImageUri;
  }

  private Sticker(Parcel in) {
    this.id = in.readString();
    this.packId = in.readString();
    // Each Uri is read with the Uri class loader; a null written by writeParcelable comes back as
    // null, which the three optional images rely on.
    this.uri = in.readParcelable(Uri.class.getClassLoader());
    this.thumbnailUri = in.readParcelable(Uri.class.getClassLoader());
    this.trayImageUri = in.readParcelable(Uri.class.getClassLoader());
    this.previewImageUri = in.readParcelable(Uri.class.getClassLoader());
  }

  public String getId() {
    return id;
  }

  public String getPackId() {
    return packId;
  }

  public Uri getUri() {
    return uri;
  }

  @Nullable
  public Uri getThumbnailUri() {
    return thumbnailUri;
  }

  @Nullable
  public Uri getTrayImageUri() {
    return trayImageUri;
  }

  @Nullable
  public Uri getPreviewImageUri() {
    return previewImageUri;
  }

  @Override
  public int describeContents() {
    // Returns 0 because a Sticker holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Reordering any write here without the same change in Sticker(Parcel) would hand values to
    // the wrong fields.
    dest.writeString(id);
    dest.writeString(packId);
    dest.writeParcelable(uri, flags);
    dest.writeParcelable(thumbnailUri, flags);
    dest.writeParcelable(trayImageUri, flags);
    dest.writeParcelable(previewImageUri, flags);
  }
}
