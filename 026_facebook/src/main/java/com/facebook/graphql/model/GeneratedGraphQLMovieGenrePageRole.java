/*
 * Models a movie genre page role by an optional id and URL string, with the same visitor, shallow
 * clone and Parcel support as the other generated models. getId exposes the id for the persistable
 * node interface. The no-argument constructor leaves both strings null. The Parcel constructor
 * reads them back in the order writeToParcel writes them, id first.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The superclass of the thing we use for our models, |GraphQLMovieGenrePageRole|.
 */
public abstract class GeneratedGraphQLMovieGenrePageRole implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable  {

  /**
   * Creator that Android looks up to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLMovieGenrePageRole> CREATOR = new GeneratedGraphQLMovieGenrePageRole$1();
  @JsonProperty("id")
  @Nullable
  public final String id;
  @JsonProperty("url")
  @Nullable
  public final String urlString;
  @Nullable
  private GraphQLNode node = null;
  @Nullable
  private GraphQLEntity entity = null;

  @Nullable
  public String getId() { return this.id; }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMovieGenrePageRoleDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.MovieGenrePageRole;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    // If visitModel returns false, both string fields are skipped, yet afterVisitModel still runs.
    if (modelVisitor.visitModel(this)) {
      modelVisitor.visitStringField("id", "id", this.id, this);
      modelVisitor.visitStringField("url", "urlString", this.urlString, this);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLMovieGenrePageRole() {
    this.id = null;
    this.urlString = null;
  }

    @Override
  public Object clone() {
    // shallow!
    try {
      // A shallow copy; the private node and entity references are copied as they stand.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // won't get here, ever.
      throw rethrow(e);
    }
  }

    
  protected GeneratedGraphQLMovieGenrePageRole(Parcel in) {
    // Must stay in step with writeToParcel: swapping these two reads would put the URL into id.
    this.id = in.readString();
    this.urlString = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.urlString);
  }

  @Override
  public int describeContents() {
    // Zero flags tell Parcel that no file descriptors are held.
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
