/*
 * Base model for a topic with an id, name, tag, URL and object type, parcelled field by field. The
 * Parcel constructor reads the four strings and then the type in the exact order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor. The no-argument
 * constructor leaves every field null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLTopic implements Parcelable {

  public static final Parcelable.Creator<GraphQLTopic> CREATOR =
      new Parcelable.Creator<GraphQLTopic>() {
        @Override
        public GraphQLTopic createFromParcel(Parcel source) {
          return new GraphQLTopic(source);
        }

        @Override
        public GraphQLTopic[] newArray(int size) {
          return new GraphQLTopic[size];
        }
  };
  @JsonProperty("id")
  public final String id;
  @JsonProperty("name")
  public final String name;
  @JsonProperty("tag")
  public final String tag;
  @JsonProperty("url")
  public final String urlString;
  @JsonProperty("__type__")
  public final GraphQLObjectType objectType;

  private GraphQLHashtag hashtag = null;
  private GraphQLPage page = null;

  public GeneratedGraphQLTopic() {
    this.id = null;
    this.name = null;
    this.tag = null;
    this.urlString = null;
    this.objectType = null;
  }

  protected GeneratedGraphQLTopic(final Parcel parcel) {
    id = parcel.readString();
    name = parcel.readString();
    tag = parcel.readString();
    urlString = parcel.readString();
    // The object type is a nested Parcelable, so it needs its own class's loader to be recreated.
    objectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeString(tag);
    parcel.writeString(urlString);
    // Passes the caller's flags through to the nested object type; a null type is written and read
    // back as null.
    parcel.writeParcelable(objectType, flags);
  }


}
