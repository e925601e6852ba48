/*
 * Carries one review's data as read from a GraphQL response, and lets it be parcelled, cloned and
 * walked by a visitor. The deserializer's field table maps each JSON key to one of the ten fields,
 * and getJsonFields returns that same table. Both primitive fields fall back to zero when their
 * keys are missing, while the reference fields fall back to null. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so adding or reordering a field means
 * changing both methods together.
 */
package com.facebook.composer.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One review fetched by id: author, rating, photos, time, text, privacy, feedback and the story it was posted as.
 */
@JsonDeserialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Lets Android rebuild a review from a Parcel through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel> CREATOR = new Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel>() {
    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel createFromParcel(Parcel parcel) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel(parcel);
    }

    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel[] newArray(int size) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel[size];
    }
  };
  /**
   * Filled from the "__type__" key of the response; it is null when the key is absent.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("creator")
  @Nullable
  FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel creator;
  /**
   * A primitive, so a response without "page_rating" leaves it at 0 rather than null; callers
   * cannot tell a missing rating from a zero rating.
   */
  @JsonProperty("page_rating")
  int pageRating;
  @JsonProperty("photos")
  @Nullable
  ImmutableList<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel> photos;
  /**
   * Also a primitive, defaulting to 0 when "creation_time" is absent.
   */
  @JsonProperty("creation_time")
  long creationTime;
  @JsonProperty("value")
  @Nullable
  CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel value;
  @JsonProperty("privacy_scope")
  @Nullable
  FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel privacyScope;
  @JsonProperty("feedback")
  @Nullable
  GraphQLFeedback feedback;
  @JsonProperty("story")
  @Nullable
  GraphQLStory story;

  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel getCreator() {
    return creator;
  }

  public int getPageRating() {
    return pageRating;
  }

  @Nullable
  public ImmutableList<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel> getPhotos() {
    return photos;
  }

  public long getCreationTime() {
    return creationTime;
  }

  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getValue() {
    return value;
  }

  @Nullable
  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel getPrivacyScope() {
    return privacyScope;
  }

  @Nullable
  public GraphQLFeedback getFeedback() {
    return feedback;
  }

  @Nullable
  public GraphQLStory getStory() {
    return story;
  }

  /**
   * Reads fields in the same sequence writeToParcel writes them: type, id, creator, rating,
   * photos, time, value, privacy scope, feedback, story. A Parcel has no field names, so any
   * mismatch corrupts every later field.
   */
  protected FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.creator = (FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel) parcel.readParcelable(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel.class.getClassLoader());
    // Reads the int and long in their exact positions; a null-able wrapper is not used, so these
    // always come back as numbers.
    this.pageRating = parcel.readInt();
    // The photo list is read with the photo model's class loader so each element can be rebuilt.
    this.photos = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel.class.getClassLoader()));
    this.creationTime = parcel.readLong();
    this.value = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
    this.privacyScope = (FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel) parcel.readParcelable(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel.class.getClassLoader());
    this.feedback = (GraphQLFeedback) parcel.readParcelable(GraphQLFeedback.class.getClassLoader());
    this.story = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each write here has a matching read in the Parcel constructor at the same position.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeParcelable(creator, flags);
    parcel.writeInt(pageRating);
    // writeList writes the element count and each element, or a marker for null, which
    // readArrayList reverses.
    parcel.writeList(photos);
    parcel.writeLong(creationTime);
    parcel.writeParcelable(value, flags);
    parcel.writeParcelable(privacyScope, flags);
    parcel.writeParcelable(feedback, flags);
    parcel.writeParcelable(story, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy, so the clone shares the creator, photos, feedback and story objects with
    // this review.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Goes through getFieldMap, which builds and registers the table on first call, rather than
    // reading a static field as the nested models do.
    return FetchReviewInBatchGraphQLModels_FetchReviewInBatchModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits the fields in declaration order, each typed to match its Java type; afterVisitModel
    // runs even when visitModel returns false.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("creator", "creator", creator, this);
      visitor.visitIntField("page_rating", "pageRating", pageRating, this);
      visitor.visitListField("photos", "photos", photos, this);
      visitor.visitLongField("creation_time", "creationTime", creationTime, this);
      visitor.visitModelField("value", "value", value, this);
      visitor.visitModelField("privacy_scope", "privacyScope", privacyScope, this);
      visitor.visitModelField("feedback", "feedback", feedback, this);
      visitor.visitModelField("story", "story", story, this);
    }
    visitor.afterVisitModel(this);
  }
}
