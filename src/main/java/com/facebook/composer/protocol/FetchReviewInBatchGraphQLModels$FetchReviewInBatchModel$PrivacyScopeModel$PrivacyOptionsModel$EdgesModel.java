/*
 * Pairs one privacy option with a flag for whether it is the selected one, and carries the pair
 * three ways: through Jackson, via the deserializer named in the annotation; through Android
 * parcels; and to a GraphQLModelVisitor. The parcel holds the flag as a byte and then the option
 * as its own Parcelable, and both sides of the parcel code keep that order.
 */
package com.facebook.composer.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One privacy option of a review's privacy scope, and whether it is the one currently selected
 * (edges{is_currently_selected,node{...}}).
 */
@JsonDeserialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_PrivacyOptionsModel_EdgesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds single edges through the parcel constructor and arrays through newArray.
   */
  public static final Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel>() {
    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel(parcel);
    }

    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel[] newArray(int size) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel[size];
    }
  };
  /**
   * A primitive bound to is_currently_selected, so it is false when nothing sets it; the option
   * below stays null until set.
   */
  @JsonProperty("is_currently_selected")
  boolean isCurrentlySelected;
  @JsonProperty("node")
  @Nullable
  GraphQLPrivacyOption node;

  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel() {
  }

  public boolean getIsCurrentlySelected() {
    return isCurrentlySelected;
  }

  @Nullable
  public GraphQLPrivacyOption getNode() {
    return node;
  }

  protected FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel(Parcel parcel) {
    // Byte 1 reads back as true and any other byte as false. Since writeToParcel writes 1 for true
    // and 0 for false, the flag round-trips.
    this.isCurrentlySelected = parcel.readByte() == 1;
    // Read after the flag, as it was written. The option class's loader lets readParcelable find
    // that class, and a null option reads back as null.
    this.node = parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Nothing here is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte((byte) (isCurrentlySelected ? 1 : 0));
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same GraphQLPrivacyOption.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field map of the deserializer class, which every instance shares.
    return FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_PrivacyOptionsModel_EdgesModelDeserializer.fieldsByName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits the flag and the option only if visitModel returns true; afterVisitModel runs in both
    // cases. The option is passed as a nested model.
    if (visitor.visitModel(this)) {
      visitor.visitBooleanField("is_currently_selected", "is_currently_selected", isCurrentlySelected, this);
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
