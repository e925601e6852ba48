/*
 * Holds one bookmark entry, which is filled from JSON through BookmarkDeserializer, built from the
 * bookmarks database through the public constructor, or rebuilt from an Android Parcel. The parcel
 * path writes and reads the eight JSON-backed fields in one fixed order, so writeToParcel and the
 * Parcel constructor must change together. Position and the sponsored bookmark travel in neither
 * JSON nor parcel, so a parcelled copy comes back with position 0 and no sponsored bookmark.
 */
package com.facebook.bookmark.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.bookmark.protocol.FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = BookmarkDeserializer.class)
@AutoGenJsonDeserializer
public class Bookmark implements Parcelable {
  @JsonProperty("id") public final long id;
  @JsonProperty("name") public final String name;
  @JsonProperty("url") public final String url;
  @JsonProperty("count") private int mCount;
  @JsonProperty("icon") public final String icon;
  @JsonProperty("pic") public final String pic;
  @JsonProperty("type") public final String type;
  @JsonProperty("client_token") public final String clientToken;

  private FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark sponsoredBookmark;
  // Where the bookmark stood, as the bookmarks database keeps it; not in the JSON or the parcel.
  private int position;

  /**
   * Private no-argument constructor that sets id to -1, every string to null and count to 0; only
   * this class or reflection can call it.
   */
  private Bookmark() {
    this.id = -1;
    this.name = null;
    this.url = null;
    this.mCount = 0;
    this.icon = null;
    this.pic = null;
    this.type = null;
    this.clientToken = null;
    this.sponsoredBookmark = null;
  }

  /**
   * A bookmark as the bookmarks database stores it (no icon, no count).
   */
  public Bookmark(long id, String name, String url, int position, String pic, String type,
      String clientToken) {
    this.id = id;
    this.name = name;
    this.url = url;
    this.mCount = 0;
    this.icon = null;
    this.pic = pic;
    this.type = type;
    this.clientToken = clientToken;
    this.sponsoredBookmark = null;
    this.position = position;
  }

  public int getPosition() {
    return this.position;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them: long id, then name, url, int
   * count, icon, pic, type and client token. A mismatch in order or type shifts every later read.
   */
  Bookmark(Parcel in) {
    this.id = in.readLong();
    this.name = in.readString();
    this.url = in.readString();
    this.mCount = in.readInt();
    this.icon = in.readString();
    this.pic = in.readString();
    this.type = in.readString();
    this.clientToken = in.readString();
    this.sponsoredBookmark = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(this.id);
    out.writeString(this.name);
    out.writeString(this.url);
    out.writeInt(this.mCount);
    out.writeString(this.icon);
    out.writeString(this.pic);
    out.writeString(this.type);
    out.writeString(this.clientToken);
  }

  /**
   * Lets Android rebuild bookmarks, or arrays of them, from a parcel; readTypedList in
   * BookmarksGroup relies on it for the group's list.
   */
  public static final Parcelable.Creator<Bookmark> CREATOR = new Parcelable.Creator<Bookmark>() {
    @Override
    public Bookmark createFromParcel(Parcel in) {
      return new Bookmark(in);
    }

    @Override
    public Bookmark[] newArray(int size) {
      return new Bookmark[size];
    }
  };

  @Override
  public String toString() {
    // Returns the name, so this is null when the bookmark came from the private constructor or has
    // no name.
    return this.name;
  }
}
