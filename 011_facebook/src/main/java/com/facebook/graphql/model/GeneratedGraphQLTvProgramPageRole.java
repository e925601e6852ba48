/*
 * Base model for a page's role as a TV program, holding creators, genre and writer connections, an
 * id and a URL. The Parcel constructor must read the five fields in the same order writeToParcel
 * writes them, with the creators list first. accept walks the model tree depth-first: the visitor
 * first sees this model, and only if visitModel returns true are each creator and then the two
 * connections offered to it. Each child that is itself visitable runs its own accept, and
 * afterVisitModel always follows.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.common.json.FbJsonField;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * Represents the role of a page as a program of tv.
 */
public abstract class GeneratedGraphQLTvProgramPageRole implements Parcelable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLTvProgramPageRole> CREATOR =
      new Parcelable.Creator<GraphQLTvProgramPageRole>() {
        @Override
        public GraphQLTvProgramPageRole createFromParcel(Parcel source) {
          return new GraphQLTvProgramPageRole(source);
        }

        @Override
        public GraphQLTvProgramPageRole[] newArray(int size) {
          return new GraphQLTvProgramPageRole[size];
        }
  };
  @JsonProperty("creators")
  public final ImmutableList<GraphQLPage> creators;
  @JsonProperty("id")
  public final String id;
  @JsonProperty("tv_program_genres")
  public final GraphQLTvProgramToGenreConnection tvProgramGenres;
  @JsonProperty("tv_program_writers")
  public final GraphQLTvProgramToWriterConnection tvProgramWriters;
  @JsonProperty("url")
  public final String urlString;

  private GraphQLNode node = null;
  private GraphQLEntity entity = null;

  public GeneratedGraphQLTvProgramPageRole() {
    this.creators = null;
    this.id = null;
    this.tvProgramGenres = null;
    this.tvProgramWriters = null;
    this.urlString = null;
  }

  protected GeneratedGraphQLTvProgramPageRole(final Parcel parcel) {
    // Creators come first because writeToParcel writes them first; any shift in this order would
    // misread every later field.
    creators = ImmutableListHelper.
        <GraphQLPage>toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
    id = parcel.readString();
    tvProgramGenres = parcel.readParcelable(GraphQLTvProgramToGenreConnection.class.getClassLoader());
    tvProgramWriters = parcel.readParcelable(GraphQLTvProgramToWriterConnection.class.getClassLoader());
    urlString = parcel.readString();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeList(creators);
    parcel.writeString(id);
    // Nested connections receive the same flags that were passed to this call.
    parcel.writeParcelable(tvProgramGenres, flags);
    parcel.writeParcelable(tvProgramWriters, flags);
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
    // If visitModel returns false, creators and connections are skipped but afterVisitModel still
    // runs, so visitors see balanced before and after calls.
    if (visitor.visitModel(this)) {
      visitChildren(visitor, creators);
      visitChild(visitor, tvProgramGenres);
      visitChild(visitor, tvProgramWriters);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Children that are null or not GraphQLVisitableModel are skipped, since instanceof is false for
   * null; for example, a null tvProgramWriters connection causes no call.
   */
  private static void visitChild(GraphQLModelVisitor visitor, Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(visitor);
    }
  }

  /**
   * A null creators list is treated as empty; otherwise elements are offered in list order, so
   * with three creators the visitor sees the first, second and third before the genres.
   */
  private static void visitChildren(GraphQLModelVisitor visitor, java.util.List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(visitor, child);
      }
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same creators list and connection objects with the
    // original.
    return super.clone();
  }
}
