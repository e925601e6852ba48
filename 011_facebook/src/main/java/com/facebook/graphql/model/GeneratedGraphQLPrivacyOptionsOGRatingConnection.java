/*
 * Immutable model of a list of privacy-option rating edges. The list is copied across a parcel as
 * a single list entry and rebuilt by the creator class that fills CREATOR.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLPrivacyOptionsOGRatingConnection implements Parcelable {
  @JsonProperty("edges")
  public final ImmutableList<GraphQLPrivacyOptionsOGRatingEdge> edges;

  public GeneratedGraphQLPrivacyOptionsOGRatingConnection() {
    edges = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The list is written as generic values, with each edge stored as its own parcelable, so the
    // reading constructor must pass the edge class loader to resolve them.
    parcel.writeList(edges);
  }

  protected GeneratedGraphQLPrivacyOptionsOGRatingConnection(Parcel parcel) {
    edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPrivacyOptionsOGRatingEdge.class.getClassLoader()));
  }

  public static final Parcelable.Creator<GraphQLPrivacyOptionsOGRatingConnection> CREATOR = new GeneratedGraphQLPrivacyOptionsOGRatingConnection$1();
}
