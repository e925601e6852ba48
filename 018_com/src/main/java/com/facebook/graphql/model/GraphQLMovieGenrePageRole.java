/*
 * Model for a movie genre page role that holds an id and a URL and can be converted to and from
 * JSON, flat buffers and Android parcels. Jackson reaches the paired deserializer and serializer
 * through the class annotations. The flat buffer uses slot 0 for id and slot 1 for the URL, and a
 * parcel holds id then URL. node, entity and typeTag are set only by the no-arg constructor and by
 * clone, and none of the three formats carries them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = GraphQLMovieGenrePageRoleDeserializer.class)
@JsonSerialize(using = GraphQLMovieGenrePageRoleSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLMovieGenrePageRole implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * Android uses this to rebuild instances from a parcel through the package-private constructor.
   */
  public static final Parcelable.Creator<GraphQLMovieGenrePageRole> CREATOR = new Parcelable.Creator<GraphQLMovieGenrePageRole>() {
    @Override
    public GraphQLMovieGenrePageRole createFromParcel(Parcel source) {
      return new GraphQLMovieGenrePageRole(source);
    }

    @Override
    public GraphQLMovieGenrePageRole[] newArray(int size) {
      return new GraphQLMovieGenrePageRole[size];
    }
  };

  @Nullable
  private GraphQLNode node;
  @Nullable
  private GraphQLEntity entity;
  /**
   * Left at 0 by the no-arg constructor; no serialization path reads or writes it.
   */
  public int typeTag;
  @JsonProperty("id")
  @Nullable
  private String id;
  // Field name is looked up by the deserializer
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @JsonGetter("id")
  @Nullable
  public String getId() {
    return id;
  }

  @JsonGetter("url")
  @Nullable
  public String getUrl() {
    return urlString;
  }

  /**
   * Same as the id, so it is null when no id was set.
   */
  @Nullable
  public String getStableId() {
    return getId();
  }

  /**
   * Returns the deserializer's static table, which is unmodifiable and shared by all instances.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMovieGenrePageRoleDeserializer.fieldsByJsonName;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.MovieGenrePageRole;
  }

  /**
   * No child models are visited, so afterVisitModel runs right after visitModel whatever
   * visitModel returns.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public GraphQLMovieGenrePageRole() {
    super();
    id = null;
    urlString = null;
    node = null;
    entity = null;
    typeTag = 0;
  }

  @Override
  @SneakyThrows
  public Object clone() {
    GraphQLMovieGenrePageRole clone = (GraphQLMovieGenrePageRole) super.clone();
    return clone;
  }

  /**
   * Slot numbers must match those used in writeToBuffer.
   */
  public void readFromBuffer(ByteBuffer _bb, int _p) {
    id = FlatBuffer.getString(_bb, _p, 0);
    urlString = FlatBuffer.getString(_bb, _p, 1);
  }

  public int writeToBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Declares two slots, one for id and one for the URL; endObject returns the object's offset.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addString(0, id);
    flatBufferBuilder.addString(1, urlString);
    return flatBufferBuilder.endObject();
  }

  /**
   * Reads in the same order that writeToParcel writes, id then URL.
   */
  GraphQLMovieGenrePageRole(Parcel _source) {
    id = _source.readString();
    urlString = _source.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getId());
    dest.writeString(this.getUrl());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written to the parcel.
    return 0;
  }
}
