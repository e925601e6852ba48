/*
 * Model for a movie page role: an id, a URL, three lists of GraphQLPage (directors, music
 * contributors and writers) and a genre connection, convertible to and from JSON, flat buffers and
 * Android parcels. Visitor traversal descends into the pages and the genre connection only when
 * visitModel returns true, and calls afterVisitModel either way. Both the flat buffer slots 0 to 5
 * and the parcel order follow the sequence directors, id, movie genres, music contributors, URL,
 * writers. node, entity and typeTag are carried by none of the formats.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = GraphQLMoviePageRoleDeserializer.class)
@JsonSerialize(using = GraphQLMoviePageRoleSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLMoviePageRole implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * Android uses this to rebuild instances through the package-private parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLMoviePageRole> CREATOR = new Parcelable.Creator<GraphQLMoviePageRole>() {
    @Override
    public GraphQLMoviePageRole createFromParcel(Parcel source) {
      return new GraphQLMoviePageRole(source);
    }

    @Override
    public GraphQLMoviePageRole[] newArray(int size) {
      return new GraphQLMoviePageRole[size];
    }
  };

  @Nullable
  private GraphQLNode node;
  @Nullable
  private GraphQLEntity entity;
  /**
   * Left at 0 by the no-arg constructor and not read or written by any serialization path.
   */
  public int typeTag;
  @JsonProperty("directors")
  @Nullable
  private ImmutableList<GraphQLPage> directors;
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("movie_genres")
  @Nullable
  private GraphQLMovieToGenreConnection movieGenres;
  @JsonProperty("music_contributors")
  @Nullable
  private ImmutableList<GraphQLPage> musicContributors;
  @JsonProperty("url")
  @Nullable
  private String urlString;
  @JsonProperty("writers")
  @Nullable
  private ImmutableList<GraphQLPage> writers;

  /**
   * Empty after the no-arg constructor, but may be null after the other read paths, so callers
   * should check before iterating.
   */
  @JsonGetter("directors")
  @Nullable
  public ImmutableList<GraphQLPage> getDirectors() {
    return this.directors;
  }

  @JsonGetter("id")
  @Nullable
  public String getId() {
    return this.id;
  }

  @JsonGetter("movie_genres")
  @Nullable
  public GraphQLMovieToGenreConnection getMovieGenres() {
    return this.movieGenres;
  }

  @JsonGetter("music_contributors")
  @Nullable
  public ImmutableList<GraphQLPage> getMusicContributors() {
    return this.musicContributors;
  }

  @JsonGetter("url")
  @Nullable
  public String getUrl() {
    return this.urlString;
  }

  @JsonGetter("writers")
  @Nullable
  public ImmutableList<GraphQLPage> getWriters() {
    return this.writers;
  }

  /**
   * Same as the id, so it is null when no id was set.
   */
  @Nullable
  public String getStableId() {
    return getId();
  }

  /**
   * Returns the deserializer's static table, which is unmodifiable and shared.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMoviePageRoleDeserializer.fieldsByJsonName;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.MoviePageRole;
  }

  /**
   * The children are visited in the order directors, movie genres, music contributors, writers,
   * and null lists or a null connection are skipped. Because afterVisitModel sits outside the if,
   * a false from visitModel skips only the children.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (this.getDirectors() != null) {
        for (GraphQLPage listItem : this.getDirectors()) {
          listItem.accept(visitor);
        }
      }
      if (this.getMovieGenres() != null) {
        this.getMovieGenres().accept(visitor);
      }
      if (this.getMusicContributors() != null) {
        for (GraphQLPage listItem : this.getMusicContributors()) {
          listItem.accept(visitor);
        }
      }
      if (this.getWriters() != null) {
        for (GraphQLPage listItem : this.getWriters()) {
          listItem.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * The lists start empty rather than null, while the id, URL and genre connection start null.
   */
  public GraphQLMoviePageRole() {
    super();
    directors = ImmutableList.of();
    id = null;
    movieGenres = null;
    musicContributors = ImmutableList.of();
    urlString = null;
    writers = ImmutableList.of();
    node = null;
    entity = null;
    typeTag = 0;
  }

  /**
   * Object.clone copies shallowly, so the clone shares its lists and genre connection with the
   * original.
   */
  @Override
  @SneakyThrows
  public Object clone() {
    GraphQLMoviePageRole clone = (GraphQLMoviePageRole) super.clone();
    return clone;
  }

  /**
   * Slot numbers must match writeToBuffer: 0 directors, 1 id, 2 movie genres, 3 music
   * contributors, 4 URL, 5 writers.
   */
  public void readFromBuffer(ByteBuffer _bb, int _p) {
    directors = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _p, 0, GraphQLPage.class));
    id = FlatBuffer.getString(_bb, _p, 1);
    movieGenres = FlatBuffer.getModel(_bb, _p, 2, GraphQLMovieToGenreConnection.class);
    musicContributors = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _p, 3, GraphQLPage.class));
    urlString = FlatBuffer.getString(_bb, _p, 4);
    writers = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _p, 5, GraphQLPage.class));
  }

  public int writeToBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Child objects and lists are written before startObject, because a FlatBuffers builder cannot
    // build a nested object while a table is open.
    int[] i0 = flatBufferBuilder.createModelOffsets(directors);
    int i1 = flatBufferBuilder.createFlattenable(movieGenres);
    int[] i2 = flatBufferBuilder.createModelOffsets(musicContributors);
    int[] i3 = flatBufferBuilder.createModelOffsets(writers);
    // Six slots, one for each serialized field.
    flatBufferBuilder.startObject(6);
    flatBufferBuilder.addReferences(0, i0);
    flatBufferBuilder.addString(1, id);
    flatBufferBuilder.addReference(2, i1);
    flatBufferBuilder.addReferences(3, i2);
    flatBufferBuilder.addString(4, urlString);
    flatBufferBuilder.addReferences(5, i3);
    return flatBufferBuilder.endObject();
  }

  /**
   * Reads in the same order writeToParcel writes. Each list is loaded with GraphQLPage's class
   * loader and converted to an ImmutableList.
   */
  GraphQLMoviePageRole(Parcel _source) {
    directors = ImmutableListHelper.toImmutableList(_source.readArrayList(GraphQLPage.class.getClassLoader()));
    id = _source.readString();
    // Read as a Parcelable and cast, matching the writeParcelable call in writeToParcel.
    movieGenres = (GraphQLMovieToGenreConnection) _source.readParcelable(GraphQLMovieToGenreConnection.class.getClassLoader());
    musicContributors = ImmutableListHelper.toImmutableList(_source.readArrayList(GraphQLPage.class.getClassLoader()));
    urlString = _source.readString();
    writers = ImmutableListHelper.toImmutableList(_source.readArrayList(GraphQLPage.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.getDirectors());
    dest.writeString(this.getId());
    // The caller's flags are passed on to the nested connection.
    dest.writeParcelable(this.getMovieGenres(), flags);
    dest.writeList(this.getMusicContributors());
    dest.writeString(this.getUrl());
    dest.writeList(this.getWriters());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written to the parcel.
    return 0;
  }
}
