/*
 * Base model for a page's role as a TV episode, with an id, episode and season numbers, and a URL.
 * It is parcelled field by field in a fixed order. accept reports only this model to a visitor,
 * because it holds no child models.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.common.json.FbJsonField;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents the role of a page as an episode of tv.
 */
public abstract class GeneratedGraphQLTvSeriesEpisodePageRole implements Parcelable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLTvSeriesEpisodePageRole> CREATOR =
      new GeneratedGraphQLTvSeriesEpisodePageRole$1();
  @JsonProperty("id")
  public final String id;
  @JsonProperty("number")
  public final int number;
  @JsonProperty("season_number")
  public final int seasonNumber;
  @JsonProperty("url")
  public final String urlString;

  private GraphQLNode node = null;
  private GraphQLEntity entity = null;

  public GeneratedGraphQLTvSeriesEpisodePageRole() {
    this.id = null;
    // Both numbers default to 0, so these fields alone cannot tell an unset episode from one
    // numbered 0.
    this.number = 0;
    this.seasonNumber = 0;
    this.urlString = null;
  }

  protected GeneratedGraphQLTvSeriesEpisodePageRole(final Parcel parcel) {
    id = parcel.readString();
    // Order matters because both numbers are plain ints: for episode 3 of season 2 the parcel
    // holds id, 3, 2, url, and reading seasonNumber first would turn it into episode 2 of season
    // 3.
    number = parcel.readInt();
    seasonNumber = parcel.readInt();
    urlString = parcel.readString();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeString(id);
    parcel.writeInt(number);
    parcel.writeInt(seasonNumber);
    parcel.writeString(urlString);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return ImmutableMap.<String, FbJsonField>of();
  }

  /**
   * Visits this model and, when the visitor asks for it, its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The visitor's answer changes nothing here, yet afterVisitModel still runs after visitModel.
    if (visitor.visitModel(this)) {
      // No child models.
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
