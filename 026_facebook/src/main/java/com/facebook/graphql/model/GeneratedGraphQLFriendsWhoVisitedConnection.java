/*
 * Holds a count and a list of users for a connection, set from JSON, from defaults or from a
 * Parcel, and passes both to a GraphQLModelVisitor. writeToParcel writes the count first as an int
 * and then the list with writeList, and the Parcel constructor reads them back in that order. The
 * count is its own field, not computed from the list, so the two values can differ. Cloning copies
 * both references.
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

public abstract class GeneratedGraphQLFriendsWhoVisitedConnection implements
  Parcelable, GraphQLVisitableModel, Cloneable {

  /**
   * Defaults to 0; nothing here compares it with nodes.size().
   */
  @JsonProperty("count")
  public final int count;

  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<com.facebook.graphql.model.GraphQLUser> nodes;

  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    return GraphQLFriendsWhoVisitedConnectionDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendsWhoVisitedConnection;
  }

  /**
   * afterVisitModel is called even when visitModel returns false and both fields are skipped.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLFriendsWhoVisitedConnection() {
    this.count = 0;
    // Empty by default, so a default instance has count 0 and no nodes, which agree.
    this.nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw GeneratedGraphQLFriendsWhoVisitedConnection.<RuntimeException>sneakyThrow(e);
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

  public static final Parcelable.Creator<GraphQLFriendsWhoVisitedConnection> CREATOR = new Parcelable.Creator<GraphQLFriendsWhoVisitedConnection>() {
    @Override
    public GraphQLFriendsWhoVisitedConnection createFromParcel(Parcel source) {
      return new GraphQLFriendsWhoVisitedConnection(source);
    }

    @Override
    public GraphQLFriendsWhoVisitedConnection[] newArray(int size) {
      return new GraphQLFriendsWhoVisitedConnection[size];
    }
  };

  protected GeneratedGraphQLFriendsWhoVisitedConnection(Parcel in) {
    // Must be read before the list to match writeToParcel; reading the list first would take the
    // count's int as the list's length header.
    this.count = in.readInt();
    // GraphQLUser's class loader is used to rebuild each user element.
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLUser.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    dest.writeList(this.nodes);
  }
}
