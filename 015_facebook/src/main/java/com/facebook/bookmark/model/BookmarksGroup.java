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

  /**
   * Starts with an empty list, so mAll is not null after this constructor. id and name are null
   * and the visible count is 0.
   */
  private BookmarksGroup() {
    this.id = null;
    this.name = null;
    this.mVisibleCount = 0;
    this.mAll = new ArrayList<Bookmark>();
    this.expanded = false;
  }

  /**
   * Reads in writeToParcel's order: id, name, visible count, then the typed list. expanded is not
   * parceled and always starts false.
   */
  BookmarksGroup(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.mVisibleCount = in.readInt();
    this.mAll = new ArrayList<Bookmark>();
    this.expanded = false;

    // Each element is rebuilt by Bookmark.CREATOR, so every sponsoredBookmark in the list comes
    // back null.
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
    // The typed list has to stay last to match the read in BookmarksGroup(Parcel).
    out.writeTypedList(this.mAll);
  }

}
