/*
 * Holds a link preview read from the server's JSON, where keys map to fields by name and unknown
 * keys are ignored. It is also Parcelable, so it can travel in a bundle; the Parcel constructor
 * reads the five strings in exactly the order writeToParcel writes them. Any field may be null.
 */
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The server's preview of a link or shareable: its title, caption, description, picture and the
 * link it opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinksPreview implements Parcelable {
  /**
   * Rebuilds previews from parcels through the private Parcel constructor.
   */
  public static final Parcelable.Creator<LinksPreview> CREATOR =
      new Parcelable.Creator<LinksPreview>() {
        @Override
        public LinksPreview createFromParcel(Parcel source) {
          return new LinksPreview(source);
        }

        @Override
        public LinksPreview[] newArray(int size) {
          return new LinksPreview[size];
        }
      };

  /**
   * The JSON key "name" holds the preview's title.
   */
  @JsonProperty("name") @Nullable public final String name;
  @JsonProperty("caption") @Nullable public final String caption;
  @JsonProperty("description") @Nullable public final String description;
  @JsonProperty("picture") @Nullable public final String picture;
  @JsonProperty("href") @Nullable public final String href;

  /** For the JSON reader, which fills the fields by name. */
  public LinksPreview() {
    this(null, null, null, null, null);
  }

  public LinksPreview(
      @Nullable String name,
      @Nullable String caption,
      @Nullable String description,
      @Nullable String picture,
      @Nullable String href) {
    this.name = name;
    this.caption = caption;
    this.description = description;
    this.picture = picture;
    this.href = href;
  }

  /**
   * Reads the fields in the order writeToParcel writes them: name, caption, description, picture,
   * href; changing one order without the other mixes up the fields.
   */
  private LinksPreview(Parcel in) {
    this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the five fields in constructor order; null strings are written as null and read back as
   * null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(caption);
    dest.writeString(description);
    dest.writeString(picture);
    dest.writeString(href);
  }
}
