/*
 * Holds one nullable profile id string, read from and written to the JSON key profile_id, and
 * carries it across Android parcels. JSON keys other than profile_id are skipped. The parcel form
 * is just that string: writeToParcel writes it and CREATOR reads it back through the Parcel
 * constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The profile that owns a story (for a page's post, the page), as the story's "owner_profile".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GraphQLStoryOwnerProfile implements Parcelable {
  @JsonProperty("profile_id")
  @Nullable
  private String profileId;

  public GraphQLStoryOwnerProfile() {
  }

  /**
   * Builds the object directly in code; a null id is stored as is and written to a parcel as a
   * null string.
   */
  public GraphQLStoryOwnerProfile(@Nullable String profileId) {
    this.profileId = profileId;
  }

  /**
   * Reads exactly what writeToParcel writes; a new field must be added to both, in the same order.
   */
  GraphQLStoryOwnerProfile(Parcel in) {
    this.profileId = in.readString();
  }

  @JsonGetter("profile_id")
  @Nullable
  public String getProfileId() {
    return profileId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(profileId);
  }

  /**
   * Android finds this field by name when unparcelling; newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<GraphQLStoryOwnerProfile> CREATOR =
      new Parcelable.Creator<GraphQLStoryOwnerProfile>() {
        @Override
        public GraphQLStoryOwnerProfile createFromParcel(Parcel in) {
          return new GraphQLStoryOwnerProfile(in);
        }

        @Override
        public GraphQLStoryOwnerProfile[] newArray(int size) {
          return new GraphQLStoryOwnerProfile[size];
        }
      };
}
