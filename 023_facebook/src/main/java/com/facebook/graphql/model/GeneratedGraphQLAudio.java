/*
 * Immutable base model for an audio item carrying one nullable URL string. It can be filled from
 * JSON through the deserializer's fieldMap, written to and read from a parcel, and walked by a
 * visitor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLAudio implements Parcelable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLAudio> CREATOR =
      new GeneratedGraphQLAudio$1();

  /**
   * The JSON key is url while the Java field is urlString, and accept passes both names to the
   * visitor.
   */
  @JsonProperty("url")
  @Nullable
  public final String urlString;

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLAudioDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Audio;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("url", "urlString", urlString, this);
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLAudio() {
    urlString = null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone does a shallow copy, so the String is shared, and String is immutable.
    return super.clone();
  }

  protected GeneratedGraphQLAudio(Parcel in) {
    // readString returns null when writeString wrote null, so an absent URL survives the round
    // trip.
    urlString = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.urlString);
  }
}
