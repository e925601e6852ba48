/*
 * Holds one page of suggestions: a list of GraphQLNode entries and a GraphQLPageInfo, bound to the
 * nodes and page_info JSON keys. Both fields cross an Android Parcel through writeToParcel and the
 * Parcel constructor, which move nodes first and then the page info. accept sends a
 * GraphQLModelVisitor into each node and then the page info, and clone returns a shallow copy that
 * shares those children.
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
 * Graphql Representation of GraphQLTimelineAppCollectionSuggestionsConnection
 *
 */
public abstract class GeneratedGraphQLTimelineAppCollectionSuggestionsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Parcel finds this static creator by reflection when unparcelling; the companion $1 class
   * supplies it.
   */
  public static final Parcelable.Creator<GraphQLTimelineAppCollectionSuggestionsConnection> CREATOR = new GeneratedGraphQLTimelineAppCollectionSuggestionsConnection$1();

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLNode> nodes;
  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  /**
   * Leaves both fields null, so code that reads nodes or pageInfo must handle a missing list and
   * page info.
   */
  public GeneratedGraphQLTimelineAppCollectionSuggestionsConnection() {
    nodes = null;
    pageInfo = null;
  }

  protected GeneratedGraphQLTimelineAppCollectionSuggestionsConnection(Parcel source) {
    // Reads nodes before pageInfo to mirror writeToParcel, and the GraphQLNode class loader lets
    // Parcel recreate the list's Parcelable elements.
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLNode.class.getClassLoader()));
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
    // visitModel decides whether the children are walked, but afterVisitModel runs either way, so
    // each visitModel call gets exactly one matching after call.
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
