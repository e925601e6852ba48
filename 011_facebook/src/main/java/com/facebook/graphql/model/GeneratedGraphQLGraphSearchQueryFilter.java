/*
 * Holds one search filter: its current and custom values, a connection of available values, and
 * five strings (handle, id, name, text, URL). Jackson fills the fields from the snake_case JSON
 * keys. In a parcel the three nested Parcelables come first and the five strings follow, and the
 * Parcel constructor mirrors that order exactly. A mismatch would make readString consume bytes
 * meant for another field.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLGraphSearchQueryFilter implements Parcelable {
  /**
   * Every field starts null, and only the JSON mapper or the Parcel constructor gives them values.
   */
  public GeneratedGraphQLGraphSearchQueryFilter() {
    this.currentValue = null;
    this.customValue = null;
    this.filterValues = null;
    this.handle = null;
    this.id = null;
    this.name = null;
    this.text = null;
    this.urlString = null;
  }

  protected GeneratedGraphQLGraphSearchQueryFilter(Parcel in) {
    // readParcelable picks the creator from the class name stored with each value, so null entries
    // come back null and each object is rebuilt as the class that was written.
    this.currentValue = (GraphQLGraphSearchQueryFilterValue) in.readParcelable(GraphQLGraphSearchQueryFilterValue.class.getClassLoader());
    this.customValue = (GraphQLGraphSearchQueryFilterCustomValue) in.readParcelable(GraphQLGraphSearchQueryFilterCustomValue.class.getClassLoader());
    this.filterValues = (GraphQLGraphSearchQueryFilterValuesConnection) in.readParcelable(GraphQLGraphSearchQueryFilterValuesConnection.class.getClassLoader());
    // The strings follow the parcelables in the fixed order handle, id, name, text, URL.
    this.handle = in.readString();
    this.id = in.readString();
    this.name = in.readString();
    this.text = in.readString();
    this.urlString = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Delegates to the concrete subclass, which reads through the Parcel constructor above.
   */
  public static final Parcelable.Creator<GraphQLGraphSearchQueryFilter> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilter>() {
    @Override
    public GraphQLGraphSearchQueryFilter createFromParcel(Parcel source) {
      return new GraphQLGraphSearchQueryFilter(source);
    }

    @Override
    public GraphQLGraphSearchQueryFilter[] newArray(int size) {
      return new GraphQLGraphSearchQueryFilter[size];
    }
  };

  @JsonProperty("current_value")
  public final GraphQLGraphSearchQueryFilterValue currentValue;

  @JsonProperty("custom_value")
  public final GraphQLGraphSearchQueryFilterCustomValue customValue;

  @JsonProperty("filter_values")
  public final GraphQLGraphSearchQueryFilterValuesConnection filterValues;

  @JsonProperty("handle")
  public final String handle;

  @JsonProperty("id")
  public final String id;

  @JsonProperty("name")
  public final String name;

  @JsonProperty("text")
  public final String text;

  @JsonProperty("url")
  public final String urlString;

  private GraphQLNode node = null;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Mirrors the constructor's read order field for field.
    dest.writeParcelable(this.currentValue, flags);
    dest.writeParcelable(this.customValue, flags);
    dest.writeParcelable(this.filterValues, flags);
    dest.writeString(this.handle);
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.text);
    dest.writeString(this.urlString);
  }
}
