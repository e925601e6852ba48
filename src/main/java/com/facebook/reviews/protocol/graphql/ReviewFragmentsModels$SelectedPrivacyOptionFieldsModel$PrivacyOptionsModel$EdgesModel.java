/*
 * Models one edge of a privacy options list: a flag saying whether the option is currently
 * selected, and the privacy option node. Jackson fills and writes the two annotated fields through
 * the named serializer and deserializer classes. Android Parcels carry the flag as one byte
 * followed by the node. accept walks both fields for a GraphQLModelVisitor. The parcel constructor
 * reads the values back in the same order writeToParcel writes them.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One privacy option of a review's selected privacy, and whether it is the one currently selected
 * (edges{is_currently_selected,node{...}}).
 */
@JsonSerialize(using = ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds an edge through the protected parcel constructor, so reading stays in step with
   * writeToParcel; newArray returns an array of the requested size whose slots are all null.
   */
  public static final Parcelable.Creator<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel> CREATOR = new Parcelable.Creator<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel>() {
    @Override
    public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel(parcel);
    }

    @Override
    public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel[] newArray(int size) {
      return new ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel[size];
    }
  };
  /**
   * An instance made by the no-arg constructor starts with this as false, so it reads as not
   * selected until something sets it.
   */
  @JsonProperty("is_currently_selected")
  boolean isCurrentlySelected;
  @JsonProperty("node")
  @Nullable
  GraphQLPrivacyOption node;

  /**
   * Left empty; the fields keep the Java defaults, false and null, until JSON or a Parcel fills
   * them.
   */
  public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel() {
  }

  public boolean getIsCurrentlySelected() {
    return isCurrentlySelected;
  }

  @Nullable
  public GraphQLPrivacyOption getNode() {
    return node;
  }

  protected ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel(Parcel parcel) {
    // Only a byte equal to 1 gives true; writeToParcel writes 1 or 0, and any other byte would
    // also read as false.
    this.isCurrentlySelected = parcel.readByte() == 1;
    // Read second to match the write order; a node written as null by writeParcelable reads back
    // as null.
    this.node = parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Written first, as one byte (true becomes 1, false becomes 0), because the parcel constructor
    // reads the flag before the node.
    parcel.writeByte((byte) (isCurrentlySelected ? 1 : 0));
    // flags pass through unchanged to the node's own parceling.
    parcel.writeParcelable(node, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the clone and the original share the same node instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer class's static map, which every instance shares.
    return ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModel_EdgesModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true; afterVisitModel below runs either way,
    // so the visitor always sees each visitModel paired with an afterVisitModel.
    if (visitor.visitModel(this)) {
      visitor.visitBooleanField("is_currently_selected", "is_currently_selected", isCurrentlySelected, this);
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
