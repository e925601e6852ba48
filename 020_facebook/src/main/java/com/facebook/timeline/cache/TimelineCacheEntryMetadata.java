/*
 * Holds the relationship type recorded with a timeline cache entry. It travels as JSON under the
 * key "section", or as a Parcel holding the enum ordinal.
 */
package com.facebook.timeline.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.profile.api.RelationshipType;
import com.fasterxml.jackson.annotation.JsonProperty;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class TimelineCacheEntryMetadata implements Parcelable {
  @JsonProperty("section")
  RelationshipType mRelationshipType;

  public TimelineCacheEntryMetadata() {
    this(RelationshipType.UNDEFINED);
  }

  public TimelineCacheEntryMetadata(RelationshipType relationshipType) {
    // Null is normalised to UNDEFINED, so constructor-built instances always have a non-null type
    // and writeToParcel can safely call ordinal().
    mRelationshipType = relationshipType == null ? RelationshipType.UNDEFINED : relationshipType;
  }

  public static final Creator<TimelineCacheEntryMetadata> CREATOR = new Creator<TimelineCacheEntryMetadata>() {
    @Override
    public TimelineCacheEntryMetadata createFromParcel(Parcel in) {
      return new TimelineCacheEntryMetadata(in);
    }

    @Override
    public TimelineCacheEntryMetadata[] newArray(int size) {
      return new TimelineCacheEntryMetadata[size];
    }
  };

  protected TimelineCacheEntryMetadata(Parcel in) {
    // Reads back the ordinal written by writeToParcel, so the enum constant order must match on
    // both sides; otherwise a different type, or an index exception, results.
    mRelationshipType = RelationshipType.values()[in.readInt()];
  }

  public RelationshipType getRelationshipType() {
    return mRelationshipType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mRelationshipType.ordinal());
  }
}
