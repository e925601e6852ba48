/*
 * Holds one integer, the count field of a GraphQL friends object, as its own model. Jackson reads
 * it through the generated deserializer named in the annotation, whose field map answers
 * getJsonFields; the class carries no serializer annotation. Parcels carry the count as a single
 * int, and accept shows it to a visitor as an int field.
 */
package com.facebook.pages.identity.protocol.graphql;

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
 * The count of the review author's friends.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModel_CreatorModel_FriendsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds the model from a parcel positioned at the int that writeToParcel wrote.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel[size];
    }
  };
  /**
   * Starts at 0 when the model is built with the no-arg constructor and nothing sets it.
   */
  @JsonProperty("count")
  int count;

  public PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel() {
  }

  public int getCount() {
    return count;
  }

  protected PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel(Parcel parcel) {
    // The only read, matching the single writeInt in writeToParcel.
    this.count = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Taken from the deserializer's getFieldMap method rather than from a public static field.
    return PageRecommendationDataModels_PageRecommendationModel_CreatorModel_FriendsModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // count is visited only when visitModel returns true; afterVisitModel runs regardless.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
