/*
 * Wraps one entry of the items list: a cursor string and the item node. It maps to JSON through
 * the named generated serializer and deserializer and moves through Android parcels with the
 * cursor written first and the node second. Both fields are offered to a GraphQLModelVisitor. The
 * node is a nested parcelable, so writing an edge also writes the whole item, prompt and page
 * below it.
 */
package com.facebook.ratingsection.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this field by name; createFromParcel builds the edge through the parcel
   * constructor.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel[size];
    }
  };
  /**
   * The edge's cursor, kept as a plain string; nothing in this class reads or interprets it.
   */
  @JsonProperty("cursor")
  @Nullable
  String cursor;
  @JsonProperty("node")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel node;

  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel() {
  }

  @Nullable
  public String getCursor() {
    return cursor;
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel getNode() {
    return node;
  }

  /**
   * Reads the cursor as a string, then the node as a parcelable, the order writeToParcel uses.
   * Swapping them would make readString consume the node's class name instead of the cursor.
   */
  protected GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel(Parcel parcel) {
    this.cursor = parcel.readString();
    this.node = (GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A null cursor or node is written as a null marker and read back as null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(cursor);
    parcel.writeParcelable(node, flags);
  }

  /**
   * Shallow copy: the clone and the original share the same node model.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModelDeserializer.getFieldMap();
  }

  /**
   * The cursor is visited before the node, and only when visitModel returns true; afterVisitModel
   * always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("cursor", "cursor", cursor, this);
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
