/*
 * An immutable sticker value that is built through its Builder and parceled between components.
 * writeToParcel writes the sticker, id, pack id and uri in that order. CREATOR reads them back in
 * the same order and feeds them to a new Builder, so the two sides must change together.
 */
package com.facebook.ipc.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.stickers.model.Sticker;

import javax.annotation.Nullable;

/**
 * A sticker attached to a comment: the sticker, its id and pack id, and the uri of its image,
 * which the comment preview shows.
 */
public class StickerItem implements Parcelable {
  private final Sticker sticker;
  private final long id;
  private final long packId;
  @Nullable private final String uri;

  /**
   * Only copies the builder's current values, so later setter calls on the same builder leave this
   * item unchanged.
   */
  private StickerItem(Builder builder) {
    this.sticker = builder.sticker;
    this.id = builder.id;
    this.packId = builder.packId;
    this.uri = builder.uri;
  }

  public static final Parcelable.Creator<StickerItem> CREATOR =
      new Parcelable.Creator<StickerItem>() {
        @Override
        public StickerItem createFromParcel(Parcel in) {
          // The reads must follow writeToParcel's order exactly; reading the uri before the pack
          // id, for example, would shift every field after it. The sticker is read with Sticker's
          // own class loader so that the Parcel can instantiate its class.
          return newBuilder()
              .setSticker((Sticker) in.readParcelable(Sticker.class.getClassLoader()))
              .setId(in.readLong())
              .setPackId(in.readLong())
              .setUri(in.readString())
              .build();
        }

        @Override
        public StickerItem[] newArray(int size) {
          return new StickerItem[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(sticker, flags);
    out.writeLong(id);
    out.writeLong(packId);
    out.writeString(uri);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public Sticker getSticker() {
    return this.sticker;
  }

  public long getId() {
    return this.id;
  }

  public long getPackId() {
    return this.packId;
  }

  /** Where the sticker's image is, to preview it. */
  @Nullable
  public String getFilePath() {
    return this.uri;
  }

  /**
   * Any field left unset keeps its Java default (0 for the ids, null for the sticker and uri), and
   * build checks nothing.
   */
  public static class Builder {
    private Sticker sticker;
    private long id;
    private long packId;
    private String uri;

    public Builder setSticker(Sticker sticker) {
      this.sticker = sticker;
      return this;
    }

    public Builder setId(long id) {
      this.id = id;
      return this;
    }

    public Builder setPackId(long packId) {
      this.packId = packId;
      return this;
    }

    public Builder setUri(String uri) {
      this.uri = uri;
      return this;
    }

    public StickerItem build() {
      return new StickerItem(this);
    }
  }
}
