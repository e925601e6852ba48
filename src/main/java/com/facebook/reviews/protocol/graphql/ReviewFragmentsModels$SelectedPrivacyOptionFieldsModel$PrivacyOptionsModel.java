/*
 * Holds the list of privacy option edges, each an EdgesModel, and moves it through JSON, Parcels
 * and a GraphQLModelVisitor. writeToParcel writes the whole list in one call. The parcel
 * constructor reads that list back with the EdgesModel class loader and passes it through
 * ImmutableListHelper.toImmutableList before storing it.
 */
package com.facebook.reviews.protocol.graphql;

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

/**
 * The edges list is the only state, and it stays null until JSON or a Parcel supplies it.
 */
@JsonSerialize(using = ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModelSerializer.class)
@JsonDeserialize(using = ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Both methods delegate to the parcel constructor or to plain array creation; neither reads
   * anything on its own.
   */
  public static final Parcelable.Creator<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel> CREATOR = new Parcelable.Creator<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel>() {
    @Override
    public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel createFromParcel(Parcel parcel) {
      return new ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel(parcel);
    }

    @Override
    public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel[] newArray(int size) {
      return new ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel[size];
    }
  };
  @JsonProperty("edges")
  @Nullable
  ImmutableList<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel> edges;

  /**
   * Leaves edges null; getEdges returns null until the list is filled.
   */
  public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel() {
  }

  @Nullable
  public ImmutableList<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel> getEdges() {
    return edges;
  }

  protected ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel(Parcel parcel) {
    // readArrayList needs the EdgesModel class loader to find each element's CREATOR; for a list
    // that was written as null it returns null before the helper is applied.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the size and then each element through writeValue, so each EdgesModel is
    // written with its class name and its own writeToParcel; a null list is written as the length
    // -1.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so the clone shares the same edges list object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static map held by the deserializer, shared by all instances.
    return ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The list goes to the visitor as one list field; afterVisitModel runs even when visitModel
    // returns false.
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
