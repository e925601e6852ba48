/*
 * Holds a search query title as a list of fragments plus its full text, taken from the "fragments"
 * and "text" JSON keys or from a Parcel. writeToParcel writes the list first and the string after
 * it, and the Parcel constructor reads them in that order. The constructor rebuilds each fragment
 * with the fragment class loader before converting the list to an ImmutableList.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLGraphSearchQueryTitle implements Parcelable {
  public GeneratedGraphQLGraphSearchQueryTitle() {
    // Both fields stay null until the JSON mapper or the Parcel constructor sets them.
    this.fragments = null;
    this.text = null;
  }

  protected GeneratedGraphQLGraphSearchQueryTitle(Parcel in) {
    // A null list was written as -1 and reads back as null before conversion.
    this.fragments = ImmutableListHelper.toImmutableList(in.readArrayList(com.facebook.graphql.model.GraphQLGraphSearchQueryTitleFragment.class.getClassLoader()));
    this.text = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLGraphSearchQueryTitle> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryTitle>() {
    @Override
    public GraphQLGraphSearchQueryTitle createFromParcel(Parcel source) {
      return new GraphQLGraphSearchQueryTitle(source);
    }

    @Override
    public GraphQLGraphSearchQueryTitle[] newArray(int size) {
      return new GraphQLGraphSearchQueryTitle[size];
    }
  };

  @JsonProperty("fragments")
  public final ImmutableList<GraphQLGraphSearchQueryTitleFragment> fragments;

  @JsonProperty("text")
  public final String text;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The list must come before the text to match the constructor.
    dest.writeList(this.fragments);
    dest.writeString(this.text);
  }
}
