/*
 * Models one page of timeline app collection items as an int count, the item list, paging info and
 * an int count of items the viewer has not rated. Like the other generated models, it can be
 * visited, cloned shallowly, and written to or read from a Parcel. On both sides of the Parcel,
 * count, nodes, pageInfo and viewerNonRatedCount must keep this fixed order.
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

public abstract class GeneratedGraphQLTimelineAppCollectionItemsConnection implements Parcelable,
    GraphQLVisitableModel,
    Cloneable {

  /**
   * A primitive int, so it cannot be null and is 0 when not set.
   */
  @JsonProperty("count")
  public final int count;
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLTimelineAppCollectionItem> nodes;
  @JsonProperty("page_info")
  @Nullable
  public final GraphQLPageInfo pageInfo;
  @JsonProperty("viewer_non_rated_count")
  public final int viewerNonRatedCount;

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTimelineAppCollectionItemsConnectionDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineAppCollectionItemsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The int fields go through visitIntField and the list goes through visitListField, so
    // visitors receive the list as a whole. afterVisitModel runs even when visitModel returns
    // false.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", this.count, this);
      visitor.visitListField("nodes", "nodes", this.nodes, this);
      visitor.visitModelField("page_info", "pageInfo", this.pageInfo, this);
      visitor.visitIntField("viewer_non_rated_count", "viewerNonRatedCount", this.viewerNonRatedCount, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * nodes starts as an empty ImmutableList rather than null, so code can iterate a default-built
   * connection directly: count is 0 and nodes.size() is 0.
   */
  public GeneratedGraphQLTimelineAppCollectionItemsConnection() {
    this.count = 0;
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
    this.viewerNonRatedCount = 0;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLTimelineAppCollectionItemsConnection(Parcel in) {
    this.count = in.readInt();
    // The list is read back with the item class's loader and wrapped by ImmutableListHelper. It
    // must come second, after count, to line up with writeToParcel.
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTimelineAppCollectionItem.class.getClassLoader()));
    this.pageInfo = in.readParcelable(GraphQLPageInfo.class.getClassLoader());
    this.viewerNonRatedCount = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    // writeList records each element with its type so that readArrayList can rebuild the items on
    // the other side.
    dest.writeList(this.nodes);
    dest.writeParcelable(this.pageInfo, flags);
    dest.writeInt(this.viewerNonRatedCount);
  }

  /**
   * Android finds this CREATOR when unparcelling; both overrides only forward to the helper
   * methods above them.
   */
  public static final Creator<GraphQLTimelineAppCollectionItemsConnection> CREATOR = new Creator<GraphQLTimelineAppCollectionItemsConnection>() {
    public GraphQLTimelineAppCollectionItemsConnection parseItemsConnection(Parcel in) {
      return new GraphQLTimelineAppCollectionItemsConnection(in);
    }

    public GraphQLTimelineAppCollectionItemsConnection[] newItemsConnectionArray(int size) {
      return new GraphQLTimelineAppCollectionItemsConnection[size];
    }

        @Override
        public GraphQLTimelineAppCollectionItemsConnection createFromParcel(Parcel in) {
            return parseItemsConnection(in);
        }

        @Override
        public GraphQLTimelineAppCollectionItemsConnection[] newArray(int size) {
            return newItemsConnectionArray(size);
        }
  };
}
