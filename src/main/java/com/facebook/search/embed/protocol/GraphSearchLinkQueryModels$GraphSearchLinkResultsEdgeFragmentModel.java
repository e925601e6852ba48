/*
 * Wraps a single GraphQLNode so it can pass as JSON, through an Android Parcel and through a
 * GraphQL model visitor; it is the element type of the edges list in the connection model. The
 * Parcel constructor reads exactly the one parcelable that writeToParcel writes, so a field added
 * here must be written and read in the same order. accept visits the node only when visitModel
 * agrees and always ends with afterVisitModel. clone uses Object.clone, so a copy shares the same
 * node object.
 */
package com.facebook.search.embed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One result of a graph search link query: the node found.
 */
@JsonSerialize(using = GraphSearchLinkQueryModels_GraphSearchLinkResultsEdgeFragmentModelSerializer.class)
@JsonDeserialize(using = GraphSearchLinkQueryModels_GraphSearchLinkResultsEdgeFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android locates this creator by name; it rebuilds the edge through the protected Parcel
   * constructor.
   */
  public static final Parcelable.Creator<GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel> CREATOR = new Parcelable.Creator<GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel>() {
    @Override
    public GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel createFromParcel(Parcel parcel) {
      return new GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel(parcel);
    }

    @Override
    public GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel[] newArray(int size) {
      return new GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel[size];
    }
  };
  /**
   * Null when absent; getNode returns it as is.
   */
  @JsonProperty("node")
  @Nullable
  GraphQLNode node;

  public GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel() {
  }

  @Nullable
  public GraphQLNode getNode() {
    return node;
  }

  protected GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel(Parcel parcel) {
    // GraphQLNode's class loader lets the node Parcelable be instantiated; a null node written by
    // writeParcelable reads back as null.
    this.node = (GraphQLNode) parcel.readParcelable(GraphQLNode.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // No file descriptors are declared in the parceled data.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone and the original point at the same node.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Field lookups come from this edge model's deserializer.
    return GraphSearchLinkQueryModels_GraphSearchLinkResultsEdgeFragmentModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Visited only when visitModel returned true above.
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
