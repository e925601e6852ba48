/*
 * Wraps the list of recommendation models read from the JSON key "nodes" and carries it through
 * Jackson, Android parcels and model visitors, field for field like the friend-recommendations
 * model. The deserializer in the annotation fills the package-private field, getJsonFields exposes
 * that deserializer's field table, and the Parcel constructor reads back the single list that
 * writeToParcel writes.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The recommendations of the page by people who are not the viewer's friends.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationsDataModel_NonfriendRecommendationsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Forwards parcel reads to the protected constructor; newArray only allocates an array whose
   * slots start as null.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel[size];
    }
  };
  /**
   * Stays null until the deserializer or the Parcel constructor assigns it; getNodes keeps that
   * null from reaching callers.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<PageRecommendationDataModels$PageRecommendationModel> nodes;

  public PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel() {
  }

  @Nonnull
  public ImmutableList<PageRecommendationDataModels$PageRecommendationModel> getNodes() {
    // An absent list reads as an empty immutable list, never as null.
    return nodes == null ? ImmutableList.<PageRecommendationDataModels$PageRecommendationModel>of() : nodes;
  }

  protected PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel(Parcel parcel) {
    // Must stay in step with writeToParcel, since a parcel holds values only by position, not by
    // name.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageRecommendationDataModels$PageRecommendationModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone refers to the same immutable list.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Going through the deserializer's static method makes sure its class is initialized and the
    // deserializer registered before the table is used.
    return PageRecommendationDataModels_PageRecommendationsDataModel_NonfriendRecommendationsModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel gates the field visit; afterVisitModel is called either way.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
