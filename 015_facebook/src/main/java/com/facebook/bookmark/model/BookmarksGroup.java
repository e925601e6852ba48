/*
 * Holds a named group of bookmarks, with a visible count that marks how many of its leading
 * bookmarks are pinned. It is filled from JSON through BookmarksGroupDeserializer, built from the
 * database with the public constructor, or rebuilt from a Parcel, where the bookmark list goes
 * through Bookmark's own parcel code. The expanded flag and desktopVersion travel in neither JSON
 * nor parcel, so a parcelled copy has expanded false and desktopVersion 0.
 */
package com.facebook.bookmark.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.List;

@JsonDeserialize(using = BookmarksGroupDeserializer.class)
@AutoGenJsonDeserializer
public class BookmarksGroup implements Parcelable {
  public static final Parcelable.Creator<BookmarksGroup> CREATOR = new Parcelable.Creator<BookmarksGroup>() {
    @Override
    public BookmarksGroup createFromParcel(Parcel in) {
      return new BookmarksGroup(in);
    }

    @Override
    public BookmarksGroup[] newArray(int size) {
      return new BookmarksGroup[size];
    }
  };

  @JsonProperty("id") public final String id;
  @JsonProperty("name") public final String name;
  @JsonProperty("visible_count") private int mVisibleCount;
  @JsonProperty("all") private List<Bookmark> mAll;

  private boolean expanded;
  // Kept with the group in the bookmarks database; not part of the server's JSON or the parcel.
  private int desktopVersion;

  private BookmarksGroup() {
    this.id = null;
    this.name = null;
    this.mVisibleCount = 0;
    this.mAll = new ArrayList<Bookmark>();
    this.expanded = false;
  }

  /**
   * A group as the bookmarks database stores it: the first pinnedCount of its bookmarks are the
   * visible (pinned) ones.
   */
  public BookmarksGroup(String id, String name, int pinnedCount, int desktopVersion,
      List<Bookmark> bookmarks) {
    this.id = id;
    this.name = name;
    this.mVisibleCount = pinnedCount;
    this.desktopVersion = desktopVersion;
    // A null list becomes an empty one, so this constructor never leaves the list null. A non-null
    // list is kept as given, not copied, so later changes made by the caller show through.
    this.mAll = bookmarks != null ? bookmarks : new ArrayList<Bookmark>();
    this.expanded = false;
  }

  public int getPinnedCount() {
    return this.mVisibleCount;
  }

  public int getDesktopVersion() {
    return this.desktopVersion;
  }

  public List<Bookmark> getBookmarks() {
    // Returns the live list, so changes made through it change the group.
    return this.mAll;
  }

  /** The first pinned-count bookmarks (all of them when the group has fewer). */
  public List<Bookmark> getPinnedBookmarks() {
    // Clamps the end index to the range 0 to size. A count of 5 with 3 bookmarks gives subList(0,
    // 3), and a count of -2 gives an empty list. The result is a view backed by mAll.
    return this.mAll.subList(0, Math.max(0, Math.min(this.mVisibleCount, this.mAll.size())));
  }

  BookmarksGroup(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.mVisibleCount = in.readInt();
    this.mAll = new ArrayList<Bookmark>();
    this.expanded = false;

    // The list is read after the three scalars because writeToParcel writes it last; readTypedList
    // fills the freshly created list.
    in.readTypedList(this.mAll, Bookmark.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.id);
    out.writeString(this.name);
    out.writeInt(this.mVisibleCount);
    out.writeTypedList(this.mAll);
  }

}
