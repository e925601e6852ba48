/*
 * Pairs an integer page rating with an optional nested text value, bound from the JSON keys
 * "page_rating" and "value". The Parcel layout is the int first and then the nested value through
 * writeParcelable, and the Parcel constructor reads in that same order. A visitor sees the rating
 * as an int field and the value as a model field it may walk further.
 */
package com.facebook.ratingsection.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Public static CREATOR used by Android and by the enclosing page model when it reads this
   * object back with readParcelable.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel[size];
    }
  };
  /**
   * An int defaults to 0, so a response without "page_rating" and one with a rating of 0 give the
   * same value here.
   */
  @JsonProperty("page_rating")
  int pageRating;
  /**
   * Null when the JSON lacks "value"; the null is written as a null marker and read back as null.
   */
  @JsonProperty("value")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel value;

  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel() {
  }

  public int getPageRating() {
    return pageRating;
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel getValue() {
    return value;
  }

  protected GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel(Parcel parcel) {
    // The int must be read before the nested value because writeToParcel writes it first; reading
    // the value first would treat the rating's bytes as the start of a parcelable.
    this.pageRating = parcel.readInt();
    // The ValueModel class loader lets readParcelable find that type's CREATOR.
    this.value = (GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(pageRating);
    // Flags are passed on to the nested value's own writeToParcel.
    parcel.writeParcelable(value, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: pageRating is copied, but the clone shares the same ValueModel instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The first argument is the JSON key and the second the Java field name; here they differ,
      // "page_rating" against "pageRating".
      visitor.visitIntField("page_rating", "pageRating", pageRating, this);
      // Hands the nested value to the visitor as a model; this method does not call its accept.
      visitor.visitModelField("value", "value", value, this);
    }
    // Runs on every call, whether or not visitModel let the fields be visited.
    visitor.afterVisitModel(this);
  }
}
