/*
 * Holds one page of timeline context list items together with its GraphQLPageInfo, bound from the
 * nodes and page_info JSON keys. A Parcel round trip writes and reads the list first and the page
 * info second, and the two methods must keep that order. accept lets a GraphQLModelVisitor reach
 * every item in the list and then the page info, and clone returns a shallow copy that shares the
 * list.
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
 * Graphql Representation of GraphQLTimelineContextListItemsConnection
 *
 */
public abstract class GeneratedGraphQLTimelineContextListItemsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Static creator that Parcel looks up by reflection, backed by the companion $1 class.
   */
  public static final Parcelable.Creator<GraphQLTimelineContextListItemsConnection> CREATOR = new GeneratedGraphQLTimelineContextListItemsConnection$1();

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLTimelineContextListItem> nodes;
  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  /**
   * Both fields start null, so a connection with no list and no page info is a valid state that
   * readers must handle.
   */
  public GeneratedGraphQLTimelineContextListItemsConnection() {
    nodes = null;
    pageInfo = null;
  }

  protected GeneratedGraphQLTimelineContextListItemsConnection(Parcel source) {
    // Uses the GraphQLTimelineContextListItem class loader so Parcel can recreate each Parcelable
    // element, and reads the list before pageInfo because that is the order writeToParcel wrote
    // them.
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineContextListItem.class.getClassLoader()));
    this.pageInfo = source.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.nodes);
    dest.writeParcelable(this.pageInfo, flags);
  }

  @Override
  public int describeContents() {
      return 0;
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
    // Children are visited only when visitModel returns true, and afterVisitModel is still called
    // when it returns false.
    if (visitor.visitModel(this)) {
      visitChildren(visitor, nodes);
      visitChild(visitor, pageInfo);
    }
    visitor.afterVisitModel(this);
  }

  private static void visitChild(GraphQLModelVisitor visitor, Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(visitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor visitor, java.util.List<?> children) {
    // A null list is skipped, so a model built by the no-arg constructor can be visited without a
    // NullPointerException.
    if (children != null) {
      for (Object child : children) {
        visitChild(visitor, child);
      }
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
