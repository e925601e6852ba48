/*
 * Holds a count and a list of actor nodes as final fields. The default constructor starts at zero
 * with an empty ImmutableList. The Parcel constructor reads the count, then an ArrayList of
 * GraphQLActor objects that it converts to an ImmutableList, in the same order writeToParcel uses.
 * accept reports both fields to a visitor between enterModel and exitModel, and
 * getFieldDeserializers returns the deserializer's field map for JSON binding.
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

public abstract class GeneratedGraphQLPageRecentPostersConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLPageRecentPostersConnection> CREATOR = new GeneratedGraphQLPageRecentPostersConnection$1();
  @JsonProperty("count")
  public final int count;
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLActor> nodes;
  
  @Nonnull
  public Map<String, FbJsonField> getFieldDeserializers() {
    return GraphQLPageRecentPostersConnectionDeserializer.fieldDeserializers;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PageRecentPostersConnection;
  }
  
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.enterModel(this)) {
      // The count is reported before the nodes, matching the field declaration order.
      visitor.visitField("count", "count", this.count, this);
      visitor.visitField("nodes", "nodes", this.nodes, this);
    }
    visitor.exitModel(this);
  }
  
  public GeneratedGraphQLPageRecentPostersConnection() {
    this.count = 0;
    // An empty list rather than null, so a default instance never has null nodes.
    this.nodes = ImmutableList.of();
  }
  
  protected GeneratedGraphQLPageRecentPostersConnection(Parcel parcel) {
    this.count = parcel.readInt();
    // GraphQLActor's class loader lets the parcel recreate each list element.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
    // The list follows the int, so the Parcel constructor must read the count first.
    parcel.writeList(this.nodes);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public Object clone() {
    try {
      // A shallow copy: the clone shares the same node list.
      return super.clone();
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
