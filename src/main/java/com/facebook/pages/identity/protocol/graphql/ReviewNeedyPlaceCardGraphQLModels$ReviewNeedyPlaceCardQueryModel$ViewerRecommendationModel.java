/*
 * Holds the rating from the viewer's own review of the page as a single int. Values arrive from
 * JSON, through the deserializer named in the annotation, or from a Parcel through CREATOR, which
 * reads back the single int that writeToParcel writes. accept reports the rating to a visitor as
 * an int field, and getJsonFields hands back the deserializer's key map.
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
 * The viewer's own review of the page: only its rating, 0 when the viewer has not rated the page.
 */
@JsonDeserialize(using = ReviewNeedyPlaceCardGraphQLModels_ReviewNeedyPlaceCardQueryModel_ViewerRecommendationModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static CREATOR by reflection to rebuild the model, passing the Parcel to
   * the protected constructor.
   */
  public static final Parcelable.Creator<ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel> CREATOR = new Parcelable.Creator<ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel>() {
    @Override
    public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel createFromParcel(Parcel parcel) {
      return new ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel(parcel);
    }

    @Override
    public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel[] newArray(int size) {
      return new ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel[size];
    }
  };
  @JsonProperty("page_rating")
  int pageRating;

  /**
   * Used for JSON reading; pageRating keeps its default of 0 until set.
   */
  public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel() {
  }

  public int getPageRating() {
    return pageRating;
  }

  protected ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel(Parcel parcel) {
    // Must read exactly the one int that writeToParcel writes, or later reads from the same Parcel
    // go out of step.
    this.pageRating = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(pageRating);
  }

  /**
   * A shallow Object.clone is a full copy here, since the only field is a primitive.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Delegates to the key map of this model's deserializer.
    return ReviewNeedyPlaceCardGraphQLModels_ReviewNeedyPlaceCardQueryModel_ViewerRecommendationModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The rating goes through visitIntField, not visitModelField, because it is a primitive;
    // afterVisitModel runs even when the visit is declined.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("page_rating", "pageRating", pageRating, this);
    }
    visitor.afterVisitModel(this);
  }
}
