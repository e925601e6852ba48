/*
 * Models one page of top-level comments: a total count, the comment nodes and paging info.
 * Instances come from Jackson by JSON key, from the builder, or from a Parcel. accept exposes the
 * three fields to visitors in a fixed order. The Parcel constructor must read count, nodes and
 * pageInfo in exactly the order writeToParcel writes them.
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

public abstract class GeneratedGraphQLTopLevelCommentsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLTopLevelCommentsConnection>
      CREATOR = new GeneratedGraphQLTopLevelCommentsConnection$1();

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTopLevelCommentsConnectionDeserializer.jsonFieldMap;
  }

  /**
   * Defaults to 0 when unset. It is stored apart from nodes, and nothing here ties it to
   * nodes.size().
   */
  @JsonProperty("count")
  public final int count;

  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLComment> nodes;

  @JsonProperty("page_info")
  @Nullable
  public final GraphQLPageInfo pageInfo;

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TopLevelCommentsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);

    }
    visitor.afterVisitModel(this);
  }


  public GeneratedGraphQLTopLevelCommentsConnection() {
    count = 0;
    nodes = ImmutableList.of();
    pageInfo = null;

  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Reads in the same order that writeToParcel writes, int then list then parcelable. Reordering
   * either method alone would make each field read bytes meant for another.
   */
  protected GeneratedGraphQLTopLevelCommentsConnection(Parcel source) {
    count = source.readInt();
    nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLComment.class.getClassLoader()));
    pageInfo = (GraphQLPageInfo) source.readParcelable(GraphQLPageInfo.class.getClassLoader());

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
    dest.writeList(nodes);
    // The flags are passed down so the nested page info parcels itself under the same write flags.
    dest.writeParcelable(pageInfo, flags);
  }

  // Builds the model from a builder; missing nodes become an empty list.
  protected GeneratedGraphQLTopLevelCommentsConnection(GeneratedGraphQLTopLevelCommentsConnection$Builder builder) {
    count = builder.count;
    
    if (builder.nodes == null) {
      nodes = ImmutableList.of();
    } else {
      nodes = builder.nodes;
    }
    pageInfo = builder.pageInfo;
    
  }
}
