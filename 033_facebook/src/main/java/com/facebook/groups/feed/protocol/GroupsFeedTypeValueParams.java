/*
 * Carries a feed name and a GroupsFeedTypes value through Android parcels, and precomputes the
 * label that toString returns. The parcel holds the name and then the enum's string form; the
 * constructor reads them back in that order and rebuilds the label, so both sides must stay
 * aligned.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupsFeedTypeValueParams implements Parcelable {

	public static final Parcelable.Creator<GroupsFeedTypeValueParams> CREATOR
        = new GroupsFeedTypeValueParams$1();
	
	private final String displayLabel;
	
	private final String name;
	private final GroupsFeedTypeValueParams$GroupsFeedTypes feedType;
	
	public GroupsFeedTypeValueParams(Parcel in) {
		this.name = in.readString();
		// Enum.valueOf throws IllegalArgumentException for a string that names no constant, and
		// throws NullPointerException for null.
		this.feedType = GroupsFeedTypeValueParams$GroupsFeedTypes.valueOf(in.readString());
		// feedType must already be set, because getTypePrefix reads it; for example, name "bar"
		// with a non-Mall type whose string is "Foo" gives "Foo:bar".
		this.displayLabel = getTypePrefix() + name;
	}
	
	@Override
  public void writeToParcel(Parcel out, int flags) {
      out.writeString(name);
      out.writeString(feedType.toString());
  }

	@Override
  public int describeContents() {
      return 0;
  }
	
	@Override
	public String toString() {
		return displayLabel;
	}

	// The Mall feed type is shown without a prefix.
	private String getTypePrefix() {
		if (feedType == GroupsFeedTypeValueParams$GroupsFeedTypes.Mall) {
			return "";
		} else {
			return feedType.toString() + ":";
		}
	}
}
