/*
 * Holds the list of privacy option edges for a review's privacy scope, and moves it between JSON,
 * a Parcel and a GraphQL visitor. Jackson fills the `edges` field through the generated serializer
 * and deserializer named in the annotations. The Parcel constructor reads back exactly what
 * writeToParcel writes, so the two must stay in step.
 */
package com.facebook.composer.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_PrivacyOptionsModelSerializer.class)
@JsonDeserialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_PrivacyOptionsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances from a Parcel through the protected Parcel constructor, which is what
   * Android uses when this model crosses process or bundle boundaries.
   */
  public static final Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel> CREATOR = new Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel>() {
    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel createFromParcel(Parcel parcel) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel(parcel);
    }

    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel[] newArray(int size) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel[size];
    }
  };
  /**
   * Stays null when the JSON has no "edges" key, because the no-argument constructor leaves it
   * unset.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> edges;

  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel() {
  }

  @Nullable
  public ImmutableList<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> getEdges() {
    return edges;
  }

  protected FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel(Parcel parcel) {
    // Reads the list written by writeToParcel, using the edge model's class loader so Android can
    // rebuild each element; a null list written by writeList comes back from readArrayList as null
    // before conversion.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The only value written, so the Parcel constructor reads a single list back.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same edges list.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Hands back the deserializer's field table, so the visitor and JSON code see the same
    // name-to-field mapping the deserializer uses.
    return FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_PrivacyOptionsModelDeserializer.fieldsByName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs either way,
    // so a visitor's before and after calls stay paired.
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
