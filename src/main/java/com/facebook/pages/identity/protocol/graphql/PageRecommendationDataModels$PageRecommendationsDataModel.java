/*
 * Groups a page's recommendation data with the GraphQL object type taken from the "__type__" key.
 * Jackson fills the five package-private fields through the deserializer named in the annotation,
 * and each nested model has its own deserializer and Parcel constructor. writeToParcel writes the
 * fields one after another with writeParcelable, and the Parcel constructor reads them back in the
 * same order, so each nested model's creator rebuilds its own part. Unlike the list getters of the
 * nested models, each getter here passes null straight to the caller.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A page's recommendations data: the viewer's own, friends' and others' recommendations, and the overall star rating.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationsDataModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationsDataModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances through this creator, which passes the parcel to the protected
   * constructor; newArray returns an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationsDataModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationsDataModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationsDataModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationsDataModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationsDataModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationsDataModel[size];
    }
  };
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("viewer_recommendation")
  @Nullable
  PageRecommendationDataModels$PageRecommendationModel viewerRecommendation;
  @JsonProperty("friend_recommendations")
  @Nullable
  PageRecommendationDataModels$PageRecommendationsDataModel$FriendRecommendationsModel friendRecommendations;
  @JsonProperty("nonfriend_recommendations")
  @Nullable
  PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel nonfriendRecommendations;
  @JsonProperty("overall_star_rating")
  @Nullable
  PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel overallStarRating;

  public PageRecommendationDataModels$PageRecommendationsDataModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationModel getViewerRecommendation() {
    // Returns the field directly, so null reaches the caller whenever the field was never set.
    return viewerRecommendation;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationsDataModel$FriendRecommendationsModel getFriendRecommendations() {
    return friendRecommendations;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel getNonfriendRecommendations() {
    return nonfriendRecommendations;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel getOverallStarRating() {
    return overallStarRating;
  }

  protected PageRecommendationDataModels$PageRecommendationsDataModel(Parcel parcel) {
    // Each read uses the class loader of the expected type, and the cast must match what
    // writeToParcel wrote at the same position; a field written as null with writeParcelable comes
    // back as null.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.viewerRecommendation = (PageRecommendationDataModels$PageRecommendationModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationModel.class.getClassLoader());
    this.friendRecommendations = (PageRecommendationDataModels$PageRecommendationsDataModel$FriendRecommendationsModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationsDataModel$FriendRecommendationsModel.class.getClassLoader());
    this.nonfriendRecommendations = (PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationsDataModel$NonfriendRecommendationsModel.class.getClassLoader());
    this.overallStarRating = (PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // These five writes must stay in the same order as the reads in the Parcel constructor; a new
    // field has to go in at the same position in both places.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(viewerRecommendation, flags);
    parcel.writeParcelable(friendRecommendations, flags);
    parcel.writeParcelable(nonfriendRecommendations, flags);
    parcel.writeParcelable(overallStarRating, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone refers to the same nested model objects as the original, so a change
    // made to a nested model through one is seen through the other.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageRecommendationDataModels_PageRecommendationsDataModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The first argument is the JSON key and the second the Java field name; the type goes
      // through visitObjectTypeField while the four nested models go through visitModelField.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("viewer_recommendation", "viewerRecommendation", viewerRecommendation, this);
      visitor.visitModelField("friend_recommendations", "friendRecommendations", friendRecommendations, this);
      visitor.visitModelField("nonfriend_recommendations", "nonfriendRecommendations", nonfriendRecommendations, this);
      visitor.visitModelField("overall_star_rating", "overallStarRating", overallStarRating, this);
    }
    // Runs whether or not visitModel allowed the field visits.
    visitor.afterVisitModel(this);
  }
}
