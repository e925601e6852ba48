/*
 * Holds a connection's list of friend lists, set from JSON, from defaults or from a Parcel, and
 * passes it to a GraphQLModelVisitor. The list goes into a Parcel with writeList and comes back
 * through readArrayList with GraphQLFriendList's class loader, then becomes an ImmutableList.
 * CREATOR delegates to a separate creator class.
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

public abstract class GeneratedGraphQLFriendListsConnection implements
  Parcelable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<com.facebook.graphql.model.GraphQLFriendList> nodes;

  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    return GraphQLFriendListsConnectionDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendListsConnection;
  }

  /**
   * afterVisitModel runs even when visitModel declines and nodes is skipped.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLFriendListsConnection() {
    // The default is an empty list rather than null, so a default-built instance can be iterated
    // without a null check.
    this.nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw GeneratedGraphQLFriendListsConnection.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows the given throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLFriendListsConnection> CREATOR = new GeneratedGraphQLFriendListsConnection$1();

  protected GeneratedGraphQLFriendListsConnection(Parcel in) {
    // The class loader lets Parcel rebuild each element's concrete Parcelable type from what
    // writeList stored.
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendList.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeList tags each element with its type so readArrayList can restore it.
    dest.writeList(this.nodes);
  }
}
