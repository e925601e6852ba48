/*
 * Models a movie page role with an id, a URL, a genre connection and three lists of pages for
 * directors, music contributors and writers. With no arguments, the lists default to empty
 * immutable lists and the other fields to null. accept walks the six fields in declaration order,
 * and clone copies references only. The Parcel constructor reads each field back in exactly the
 * order writeToParcel writes it, using GraphQLPage's class loader for every list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The superclass of the thing we use for our models, |GraphQLMoviePageRole|.
 */
public abstract class GeneratedGraphQLMoviePageRole implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable  {

  public static final Parcelable.Creator<GraphQLMoviePageRole> CREATOR = new GeneratedGraphQLMoviePageRole$1();
  @JsonProperty("directors")
  @Nullable
  public final ImmutableList<GraphQLPage> directors;
  @JsonProperty("id")
  @Nullable
  public final String id;
  @JsonProperty("movie_genres")
  @Nullable
  public final GraphQLMovieToGenreConnection movieGenres;
  @JsonProperty("music_contributors")
  @Nullable
  public final ImmutableList<GraphQLPage> musicContributors;
  @JsonProperty("url")
  @Nullable
  public final String urlString;
  @JsonProperty("writers")
  @Nullable
  public final ImmutableList<GraphQLPage> writers;
  @Nullable
  private GraphQLNode node = null;
  @Nullable
  private GraphQLEntity entity = null;

  @Nullable
  public String getId() { return this.id; }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMoviePageRoleDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.MoviePageRole;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    // The visitor sees list, string and model fields through separate callbacks; afterVisitModel
    // runs even when visitModel declines.
    if (modelVisitor.visitModel(this)) {
      modelVisitor.visitListField("directors", "directors", this.directors, this);
      modelVisitor.visitStringField("id", "id", this.id, this);
      modelVisitor.visitModelField("movie_genres", "movieGenres", this.movieGenres, this);
      modelVisitor.visitListField("music_contributors", "musicContributors", this.musicContributors, this);
      modelVisitor.visitStringField("url", "urlString", this.urlString, this);
      modelVisitor.visitListField("writers", "writers", this.writers, this);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLMoviePageRole() {
    // Empty lists rather than null give a default instance that can be iterated without null
    // checks.
    this.directors = ImmutableList.of();
    this.id = null;
    this.movieGenres = null;
    this.musicContributors = ImmutableList.of();
    this.urlString = null;
    this.writers = ImmutableList.of();
  }

    @Override
  public Object clone() {
    // shallow!
    try {
      // The clone shares the same list and connection objects as the original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // won't get here, ever.
      throw rethrow(e);
    }
  }

    
  protected GeneratedGraphQLMoviePageRole(Parcel in) {
    // readArrayList yields a mutable list, which toImmutableList turns into the ImmutableList
    // stored here; the class loader lets Parcel find GraphQLPage.
    this.directors = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPage.class.getClassLoader()));
    this.id = in.readString();
    this.movieGenres = (GraphQLMovieToGenreConnection) in.readParcelable(GraphQLMovieToGenreConnection.class.getClassLoader());
    this.musicContributors = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPage.class.getClassLoader()));
    this.urlString = in.readString();
    this.writers = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPage.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is directors, id, genres, music contributors, URL, writers, which is the
    // read order in the Parcel constructor; moving one line shifts every later field.
    dest.writeList(directors);
    dest.writeString(this.id);
    // flags pass through to the connection's own writeToParcel.
    dest.writeParcelable(this.movieGenres, flags);
    dest.writeList(musicContributors);
    dest.writeString(this.urlString);
    dest.writeList(writers);
  }

  @Override
  public int describeContents() {
    // No file descriptors are among the contents, so no flag bits are set.
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
