/*
 * Wraps a list of genre pages, the nodes of a movie to genre connection, as a model that can be
 * visited, shallow cloned and sent through an Android Parcel. The no-argument constructor sets
 * nodes to an empty list. The Parcel constructor rebuilds it as an ImmutableList from the list
 * writeToParcel writes.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The superclass of the thing we use for our models, |GraphQLMovieToGenreConnection|.
 */
public abstract class GeneratedGraphQLMovieToGenreConnection implements Parcelable, GraphQLVisitableModel, Cloneable  {

  /**
   * Android reads this creator to rebuild connections from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLMovieToGenreConnection> CREATOR = new GeneratedGraphQLMovieToGenreConnection$1();
    @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLPage> nodes;

    @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMovieToGenreConnectionDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.MovieToGenreConnection;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // The single list field is visited only if visitModel accepts the model; afterVisitModel is
      // called regardless.
      modelVisitor.visitListField("nodes", "nodes", this.nodes, this);
    }
    modelVisitor.afterVisitModel(this);
  }

    public GeneratedGraphQLMovieToGenreConnection() {
    this.nodes = ImmutableList.of();
  }

    @Override
  public Object clone() {
    // shallow!
    try {
      // Clone and original hold the same nodes list.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // won't get here, ever.
      throw rethrow(e);
    }
  }

    
  protected GeneratedGraphQLMovieToGenreConnection(Parcel in) {
    // GraphQLPage's class loader lets Parcel resolve each element's type.
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPage.class.getClassLoader()));
  }

    @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeList writes each page so that readArrayList can read them back in the same order.
    dest.writeList(nodes);
  }

    @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
