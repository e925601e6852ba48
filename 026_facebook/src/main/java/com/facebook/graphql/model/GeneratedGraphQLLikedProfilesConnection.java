/*
 * Holds an immutable connection made of an int count, a list of edges, a list of profile nodes and
 * a page-info object. The no-argument constructor gives zero, two empty lists and null page info.
 * The Parcel constructor rebuilds the four fields in the order writeToParcel wrote them. accept
 * walks all four fields for a GraphQLModelVisitor, and getJsonFields returns the deserializer's
 * static field map.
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

public abstract class GeneratedGraphQLLikedProfilesConnection
    implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * count is stored on its own and is never computed from the lists, so it can differ from
   * edges.size() or nodes.size().
   */
  @JsonProperty("count")
  public final int count;
  @JsonProperty("edges")
  @Nullable
  public final ImmutableList<GraphQLLikedProfilesEdge> edges;
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLProfile> nodes;
  @JsonProperty("page_info")
  @Nullable
  public final GraphQLPageInfo pageInfo;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return GraphQLLikedProfilesConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.LikedProfilesConnection; }
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", this.count, this);
      visitor.visitListField("edges", "edges", this.edges, this);
      visitor.visitListField("nodes", "nodes", this.nodes, this);
      visitor.visitModelField("page_info", "pageInfo", this.pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
  public GeneratedGraphQLLikedProfilesConnection() {
    this.count = 0;
    this.edges = ImmutableList.of();
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The order is count, edges, nodes, pageInfo, matching the reads in the Parcel constructor; an
    // int read out of place would make every later read misparse.
    out.writeInt(this.count);
    out.writeList(this.edges);
    out.writeList(this.nodes);
    out.writeParcelable(this.pageInfo, flags);
  }
  protected GeneratedGraphQLLikedProfilesConnection(Parcel parcel) {
    int tempCount = parcel.readInt();
    this.count = tempCount;
    // Each list is read with its own element class loader so its Parcelable elements can be
    // rebuilt, then wrapped as an ImmutableList for the final field.
    ImmutableList<GraphQLLikedProfilesEdge> tempEdges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLLikedProfilesEdge.class.getClassLoader()));
    this.edges = tempEdges;
    ImmutableList<GraphQLProfile> tempNodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
    this.nodes = tempNodes;
    // A null pageInfo written by writeParcelable comes back here as null.
    GraphQLPageInfo tempPageInfo = (GraphQLPageInfo)parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
    this.pageInfo = tempPageInfo;
  }
  public static final Parcelable.Creator<GraphQLLikedProfilesConnection> CREATOR = new GeneratedGraphQLLikedProfilesConnection$1();
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
