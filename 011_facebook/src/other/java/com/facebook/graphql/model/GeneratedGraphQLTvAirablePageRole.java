/*
 * Base model for a page's TV airings, holding one connection that is parcelled as a nested
 * Parcelable through the separate creator class.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A Page that is associated with tv airings.
 */
public abstract class GeneratedGraphQLTvAirablePageRole implements Parcelable {

  public static final Parcelable.Creator<GraphQLTvAirablePageRole> CREATOR =
      new GeneratedGraphQLTvAirablePageRole$1();
  @JsonProperty("tv_airings")
  public final GraphQLTVAiringsForPageConnection tvAirings;


  public GeneratedGraphQLTvAirablePageRole() {
    this.tvAirings = null;
  }

  protected GeneratedGraphQLTvAirablePageRole(final Parcel parcel) {
    // Needs the connection class's loader to recreate it; a connection written as null, such as
    // the no-argument constructor's value, comes back null.
    tvAirings = parcel.readParcelable(GraphQLTVAiringsForPageConnection.class.getClassLoader());
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeParcelable(tvAirings, flags);
  }


}
