/*
 * The written text of a recommendation as one nullable string. The generated JSON deserializer
 * fills it, Android Parcels carry it, and the GraphQL visitor receives it under "text".
 * getJsonFields reuses the deserializer's static field map.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The text of a page recommendation.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModel_ValueModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationModel$ValueModel implements PageRecommendationDataInterfaces$PageRecommendation$Value, Cloneable {
  /**
   * Android looks up this static CREATOR when unparceling; createFromParcel uses the protected
   * parcel constructor, and newArray returns nulls.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$ValueModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$ValueModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationModel$ValueModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationModel$ValueModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationModel$ValueModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationModel$ValueModel[size];
    }
  };
  @JsonProperty("text")
  @Nullable
  String text;

  public PageRecommendationDataModels$PageRecommendationModel$ValueModel() {
  }

  @Nullable
  public String getText() {
    return text;
  }

  protected PageRecommendationDataModels$PageRecommendationModel$ValueModel(Parcel parcel) {
    // Mirrors writeToParcel: one string in and one string out; a null text reads back as null.
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies the one reference, and Strings are immutable, so the copy behaves
    // independently.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageRecommendationDataModels_PageRecommendationModel_ValueModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visited only if visitModel returns true; afterVisitModel below always follows.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
