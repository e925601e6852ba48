/*
 * Holds five optional page roles (movie, team sport game, TV airable, TV program and TV series
 * episode) and moves them between four forms: JSON through the paired deserializer and serializer,
 * a FlatBuffer table, an Android Parcel, and a visitor walk. Each form identifies the roles by a
 * fixed name or position, and reading and writing must agree on it: slots 0 to 4 in the
 * FlatBuffer, and write order in the Parcel. Any role may be null, and the visitor walk skips null
 * roles.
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

@JsonDeserialize(using = GraphQLPageRoleSetDeserializer.class)
@JsonSerialize(using = GraphQLPageRoleSetSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPageRoleSet implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  /**
   * The JSON keys on these fields must match the keys in the deserializer's field map and in the
   * serializer's writes, because the Java names use a different case style.
   */
  @JsonProperty("movie")
  @Nullable
  private GraphQLMoviePageRole movie;

  @JsonProperty("team_sport_game")
  @Nullable
  private GraphQLTeamSportGamePageRole teamSportGame;

  @JsonProperty("tv_airable")
  @Nullable
  private GraphQLTvAirablePageRole tvAirable;

  @JsonProperty("tv_program")
  @Nullable
  private GraphQLTvProgramPageRole tvProgram;

  @JsonProperty("tv_series_episode")
  @Nullable
  private GraphQLTvSeriesEpisodePageRole tvSeriesEpisode;

  @Nullable
  @JsonGetter("movie")
  public GraphQLMoviePageRole getMovie() {
    return movie;

  }

  @Nullable
  @JsonGetter("team_sport_game")
  public GraphQLTeamSportGamePageRole getTeamSportGame() {
    return teamSportGame;

  }

  @Nullable
  @JsonGetter("tv_airable")
  public GraphQLTvAirablePageRole getTvAirable() {
    return tvAirable;

  }

  @Nullable
  @JsonGetter("tv_program")
  public GraphQLTvProgramPageRole getTvProgram() {
    return tvProgram;

  }

  @Nullable
  @JsonGetter("tv_series_episode")
  public GraphQLTvSeriesEpisodePageRole getTvSeriesEpisode() {
    return tvSeriesEpisode;

  }

  /**
   * Returns the deserializer's shared static map, which is wrapped as unmodifiable, so callers can
   * read the key-to-field mapping but cannot add to it.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageRoleSetDeserializer.jsonFields;

  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PageRoleSet;

  }

  /**
   * Visits this model first and then each non-null role in field order. afterVisitModel always
   * runs, even when the children were skipped.
   */
  @Override
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // When visitModel returns false, none of the five roles is visited, but afterVisitModel below
    // still runs for this model.
    if (graphQLModelVisitor.visitModel(this)) {
      if (getMovie() != null) {
        getMovie().accept(graphQLModelVisitor);
      }
      if (getTeamSportGame() != null) {
        getTeamSportGame().accept(graphQLModelVisitor);
      }
      if (getTvAirable() != null) {
        getTvAirable().accept(graphQLModelVisitor);
      }
      if (getTvProgram() != null) {
        getTvProgram().accept(graphQLModelVisitor);
      }
      if (getTvSeriesEpisode() != null) {
        getTvSeriesEpisode().accept(graphQLModelVisitor);
      }
    }
    graphQLModelVisitor.afterVisitModel(this);
  }

  /**
   * Starts with all five roles empty; the JSON deserializer, readFromBuffer or the Parcel
   * constructor fill them later.
   */
  public GraphQLPageRoleSet() {
    movie = null;
    teamSportGame = null;
    tvAirable = null;
    tvProgram = null;
    tvSeriesEpisode = null;
  }

  /**
   * Object.clone copies field references, so the clone shares its role objects with the original.
   * The class implements Cloneable, so the checked exception that SneakyThrows passes on unchecked
   * is not expected here.
   */
  @Override
  @SneakyThrows
  public Object clone() {
    return super.clone();
  }

  /**
   * Each role is read from a fixed slot (movie 0 through tvSeriesEpisode 4), and these slots must
   * match the addReference indices in pack, or roles would load into the wrong fields.
   */
  public void readFromBuffer(ByteBuffer byteBuffer, int position) {
    movie = FlatBuffer.getModel(byteBuffer, position, 0, GraphQLMoviePageRole.class);
    teamSportGame = FlatBuffer.getModel(byteBuffer, position, 1, GraphQLTeamSportGamePageRole.class);
    tvAirable = FlatBuffer.getModel(byteBuffer, position, 2, GraphQLTvAirablePageRole.class);
    tvProgram = FlatBuffer.getModel(byteBuffer, position, 3, GraphQLTvProgramPageRole.class);
    tvSeriesEpisode = FlatBuffer.getModel(byteBuffer, position, 4, GraphQLTvSeriesEpisodePageRole.class);
  }

  /**
   * Serializes each role into the builder first and keeps its offset, then writes a five-slot
   * table that references those offsets. The return value is the offset of this table, which a
   * parent can store as its own reference.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    int offset_movie = 0;
    offset_movie = flatBufferBuilder.createFlattenable(getMovie());
    int offset_team_sport_game = 0;
    offset_team_sport_game = flatBufferBuilder.createFlattenable(getTeamSportGame());
    int offset_tv_airable = 0;
    offset_tv_airable = flatBufferBuilder.createFlattenable(getTvAirable());
    int offset_tv_program = 0;
    offset_tv_program = flatBufferBuilder.createFlattenable(getTvProgram());
    int offset_tv_series_episode = 0;
    offset_tv_series_episode = flatBufferBuilder.createFlattenable(getTvSeriesEpisode());
    // Children must be fully built before the table is started, because a FlatBuffer builder
    // cannot build another object while a table is open; that is why all five offsets are computed
    // above.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addReference(0, offset_movie);
    flatBufferBuilder.addReference(1, offset_team_sport_game);
    flatBufferBuilder.addReference(2, offset_tv_airable);
    flatBufferBuilder.addReference(3, offset_tv_program);
    flatBufferBuilder.addReference(4, offset_tv_series_episode);
    // Closes the table and returns its offset in the buffer being built.
    return flatBufferBuilder.endObject();
  }

  public int flags = 0;

  /**
   * Reads the roles in exactly the order writeToParcel writes them. A role written as null comes
   * back as null.
   */
  GraphQLPageRoleSet(Parcel parcel) {

    this.movie = (GraphQLMoviePageRole) parcel.readParcelable(GraphQLMoviePageRole.class.getClassLoader());
    this.teamSportGame = (GraphQLTeamSportGamePageRole) parcel.readParcelable(GraphQLTeamSportGamePageRole.class.getClassLoader());
    this.tvAirable = (GraphQLTvAirablePageRole) parcel.readParcelable(GraphQLTvAirablePageRole.class.getClassLoader());
    this.tvProgram = (GraphQLTvProgramPageRole) parcel.readParcelable(GraphQLTvProgramPageRole.class.getClassLoader());
    this.tvSeriesEpisode = (GraphQLTvSeriesEpisodePageRole) parcel.readParcelable(GraphQLTvSeriesEpisodePageRole.class.getClassLoader());
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild the model from a Parcel. Both
   * overrides delegate to parse and allocateArray.
   */
  public static final Creator<GraphQLPageRoleSet> CREATOR = new Creator<GraphQLPageRoleSet>() {
    public GraphQLPageRoleSet parse(Parcel parcel) {
      return new GraphQLPageRoleSet(parcel);
    }

    public GraphQLPageRoleSet[] allocateArray(int size) {
      return new GraphQLPageRoleSet[size];
    }

    @Override
    public GraphQLPageRoleSet createFromParcel(Parcel parcel) {
       return parse(parcel);
    }

    @Override
    public GraphQLPageRoleSet[] newArray(int size) {
       return allocateArray(size);
    }
  };

  /**
   * Zero means the parcelled contents hold no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Passes the same write flags on to each role. Changing the order here without changing the
   * Parcel constructor would shift every field on read.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {

    parcel.writeParcelable(this.movie, i);
    parcel.writeParcelable(this.teamSportGame, i);
    parcel.writeParcelable(this.tvAirable, i);
    parcel.writeParcelable(this.tvProgram, i);
    parcel.writeParcelable(this.tvSeriesEpisode, i);
  }
}
