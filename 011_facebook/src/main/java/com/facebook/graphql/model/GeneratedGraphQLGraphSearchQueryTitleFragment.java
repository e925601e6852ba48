/*
 * Holds one piece of a search query title: an optional entity, a grammar type string and display
 * text. writeToParcel sends the entity as a Parcelable and then the two strings, and the Parcel
 * constructor reads them back in the same order. Jackson maps "entity", "grammar_type" and "text"
 * onto the final fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLGraphSearchQueryTitleFragment implements Parcelable {
  /**
   * All three fields start null for objects built from JSON.
   */
  public GeneratedGraphQLGraphSearchQueryTitleFragment() {
    this.entity = null;
    this.grammarType = null;
    this.text = null;
  }

  protected GeneratedGraphQLGraphSearchQueryTitleFragment(Parcel in) {
    // A null entity written on the other side reads back as null here.
    this.entity = (GraphQLEntity) in.readParcelable(GraphQLEntity.class.getClassLoader());
    this.grammarType = in.readString();
    this.text = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLGraphSearchQueryTitleFragment> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryTitleFragment>() {
    @Override
    public GraphQLGraphSearchQueryTitleFragment createFromParcel(Parcel source) {
      return new GraphQLGraphSearchQueryTitleFragment(source);
    }

    @Override
    public GraphQLGraphSearchQueryTitleFragment[] newArray(int size) {
      return new GraphQLGraphSearchQueryTitleFragment[size];
    }
  };

  @JsonProperty("entity")
  public final GraphQLEntity entity;

  @JsonProperty("grammar_type")
  public final String grammarType;

  @JsonProperty("text")
  public final String text;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.entity, flags);
    // grammarType is written before text to match the constructor's reads.
    dest.writeString(this.grammarType);
    dest.writeString(this.text);
  }
}
