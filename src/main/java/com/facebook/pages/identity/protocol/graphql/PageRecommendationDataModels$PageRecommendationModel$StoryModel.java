/*
 * The story reference of a recommendation, holding one nullable id. The generated deserializer
 * reads it from JSON, Android Parcels carry it as a single string, and the GraphQL visitor
 * receives it under the key "id". writeToParcel and the parcel constructor each handle just that
 * string, so they stay in step as long as both change together.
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
 * The story a page recommendation was posted as: its id.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModel_StoryModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationModel$StoryModel implements PageRecommendationDataInterfaces$PageRecommendation$Story, Cloneable {
  /**
   * Android reads this static CREATOR when unparceling; it creates instances through the protected
   * parcel constructor.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$StoryModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$StoryModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationModel$StoryModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationModel$StoryModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationModel$StoryModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationModel$StoryModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;

  public PageRecommendationDataModels$PageRecommendationModel$StoryModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  protected PageRecommendationDataModels$PageRecommendationModel$StoryModel(Parcel parcel) {
    // readString returns null when a null id was written, so a missing id survives the round trip.
    this.id = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy, but with only a String field it copies the full state.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageRecommendationDataModels_PageRecommendationModel_StoryModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The id is visited only if visitModel allows it; afterVisitModel runs either way to close the
    // visit.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
    }
    visitor.afterVisitModel(this);
  }
}
