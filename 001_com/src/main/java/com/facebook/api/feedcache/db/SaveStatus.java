/*
 * Holds an immutable save state, a collection id plus a saved flag. It is read from JSON through
 * the generated deserializer keyed on the JSON property names, and it is carried across Parcels.
 * The Parcel constructor must read the fields in the same order that writeToParcel writes them:
 * the string first, then the boolean.
 */
package com.facebook.api.feedcache.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.parcels.ParcelUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = SaveStatusDeserializer.class)
// Generates the class SaveStatusDeserializer for SaveStatus.
@AutoGenJsonDeserializer
public class SaveStatus implements Parcelable {
  @JsonProperty("collection_id")
  private final String mCollectionId;

  @JsonProperty("is_saved")
  private final boolean mIsSaved;

  /**
   * Defaults to an empty collection id and unsaved.
   */
  public SaveStatus() {
    mCollectionId = "";
    mIsSaved = false;
  }

  public SaveStatus(String collectionId, boolean isSaved) {
    mCollectionId = collectionId;
    mIsSaved = isSaved;
  }

  /**
   * Reads in the exact order writeToParcel writes, so changing one order means changing the other.
   */
  SaveStatus(Parcel in) {
    mCollectionId = in.readString();
    mIsSaved = ParcelUtil.readBool(in);
  }

  /**
   * Android looks up this field to recreate instances from a Parcel.
   */
  public static final Parcelable.Creator<?> CREATOR = new SaveStatus$1();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mCollectionId);
    ParcelUtil.writeBool(dest, mIsSaved);
  }

  public String getCollectionId() {
    return mCollectionId;
  }

  public boolean isSaved() {
    return mIsSaved;
  }
}
