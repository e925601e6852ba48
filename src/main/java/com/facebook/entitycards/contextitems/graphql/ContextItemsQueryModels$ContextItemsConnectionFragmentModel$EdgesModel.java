/*
 * Wraps the single NodeModel of one context item edge. EntityCardContextItemsModel keeps a list of
 * these edges, so each edge is parcelled and visited as part of that list. Its Parcel form is just
 * the node written as a nested Parcelable, so parcelling an edge also parcels the node's title and
 * links.
 */
package com.facebook.entitycards.contextitems.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One context item edge of an entity card.
 */
@JsonDeserialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds edges from a Parcel through this CREATOR, which calls the protected
   * constructor.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel>() {
    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel[] newArray(int size) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel[size];
    }
  };
  /**
   * Null unless assigned; a null node is written as a null marker and read back as null.
   */
  @JsonProperty("node")
  @Nullable
  ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel node;

  /**
   * Leaves node null.
   */
  public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel() {
  }

  @Nullable
  public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel getNode() {
    return node;
  }

  protected ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel(Parcel parcel) {
    // NodeModel's class loader lets readParcelable find that class's CREATOR for the nested node.
    this.node = (ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel) parcel.readParcelable(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The node is the only field, so the Parcel holds just this one nested Parcelable.
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same NodeModel instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static FIELDS map, the same object for every edge.
    return ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is offered through visitModelField only when visitModel returns true;
    // afterVisitModel runs in every case.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
