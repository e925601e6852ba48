/*
 * Wraps one nullable GraphQLStoryTargetPage, read from and written to the JSON key page, and
 * carries it across Android parcels. JSON keys other than page are skipped. Parcelling nests the
 * page's own parcel form inside this one.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * What a story is chiefly about, as the story's "primary_target"; its page when it is one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GraphQLStoryPrimaryTarget implements Parcelable {
  @JsonProperty("page")
  @Nullable
  private GraphQLStoryTargetPage page;

  public GraphQLStoryPrimaryTarget() {
  }

  GraphQLStoryPrimaryTarget(Parcel in) {
    // Uses the page class's own class loader so the nested object can be rebuilt; a null page
    // written by writeToParcel reads back as null.
    this.page = in.readParcelable(GraphQLStoryTargetPage.class.getClassLoader());
  }

  @JsonGetter("page")
  @Nullable
  public GraphQLStoryTargetPage getPage() {
    return page;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Passes the flags on to the page; a null page is written as a null marker rather than
    // failing.
    out.writeParcelable(page, flags);
  }

  /**
   * Android finds this field by name when unparcelling; newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<GraphQLStoryPrimaryTarget> CREATOR =
      new Parcelable.Creator<GraphQLStoryPrimaryTarget>() {
        @Override
        public GraphQLStoryPrimaryTarget createFromParcel(Parcel in) {
          return new GraphQLStoryPrimaryTarget(in);
        }

        @Override
        public GraphQLStoryPrimaryTarget[] newArray(int size) {
          return new GraphQLStoryPrimaryTarget[size];
        }
      };
}
