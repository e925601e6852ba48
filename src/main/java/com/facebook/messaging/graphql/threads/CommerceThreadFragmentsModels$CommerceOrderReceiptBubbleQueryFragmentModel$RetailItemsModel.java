/*
 * Holds a receipt's item list as a count plus a list of item models. The model is filled from
 * JSON, passed through a Parcel and walked by a GraphQLModelVisitor. count and nodes come from
 * separate JSON keys and nothing here keeps them in step, so count can differ from the number of
 * nodes; for example, count can be 5 while only 2 nodes are present. Parcel reading must follow
 * the write order: the int count first, then the list.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The items of an order receipt.
 */
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelSerializer.class)
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel implements CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBubbleQueryFragment$RetailItems, Cloneable {
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel>() {
    @Override
    public CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel[size];
    }
  };
  /**
   * Primitive int, so an unset count is 0; it is never derived from nodes.
   */
  @JsonProperty("count")
  int count;
  /**
   * The item models; this may be null, which is different from an empty list.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> nodes;

  public CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel() {
  }

  /**
   * Returns the stored count as is, with no check against getNodes().
   */
  public int getCount() {
    return count;
  }

  @Nullable
  public ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> getNodes() {
    return nodes;
  }

  protected CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel(Parcel parcel) {
    this.count = parcel.readInt();
    // writeList stores each element with its class, and readArrayList rebuilds the elements using
    // this class loader; a null list, written as a -1 length, reads back as null before the
    // ImmutableListHelper conversion.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    // writeList writes each element through writeValue, so every node must be a type that Parcel
    // can write; the item models qualify because they are Parcelable.
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same nodes list and the item models inside it.
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Visits count before nodes, the same order used for the fields and the Parcel.
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
