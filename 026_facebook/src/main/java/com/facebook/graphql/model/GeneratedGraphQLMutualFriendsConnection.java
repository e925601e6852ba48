/*
 * Models a mutual friends connection as a count and a list of users, visited, shallow cloned and
 * parceled like the other generated models. count comes from its own JSON field and Parcel slot
 * and is not derived from the list here. With no arguments, count is 0 and nodes is an empty list.
 * The Parcel constructor reads count and then nodes, matching writeToParcel.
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
 * The superclass of the thing we use for our models, |GraphQLMutualFriendsConnection|.
 */
public abstract class GeneratedGraphQLMutualFriendsConnection implements Parcelable, GraphQLVisitableModel, Cloneable  {

  public static final Parcelable.Creator<GraphQLMutualFriendsConnection> CREATOR = new GeneratedGraphQLMutualFriendsConnection$1();
    @JsonProperty("count")
  public final int count;
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLUser> nodes;

    @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMutualFriendsConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.MutualFriendsConnection;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // count goes through the int callback and nodes through the list callback; afterVisitModel
      // always follows.
      modelVisitor.visitIntField("count", "count", this.count, this);
      modelVisitor.visitListField("nodes", "nodes", this.nodes, this);
    }
    modelVisitor.afterVisitModel(this);
  }

    public GeneratedGraphQLMutualFriendsConnection() {
    this.count = 0;
    this.nodes = ImmutableList.of();
  }

    @Override
  public Object clone() {
    // shallow!
    try {
      // Shallow: the copy shares the nodes list.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // won't get here, ever.
      throw rethrow(e);
    }
  }

    
  protected GeneratedGraphQLMutualFriendsConnection(Parcel in) {
    // readInt must come first because writeToParcel writes the int before the list; GraphQLUser's
    // class loader resolves the list elements.
    this.count = in.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLUser.class.getClassLoader()));
  }

    @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    dest.writeList(nodes);
  }

    @Override
  public int describeContents() {
    // 0 means there are no file descriptors in the parcel contents.
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
