/*
 * The top-level recommendation model: the generated deserializer fills its fields from JSON,
 * writeToParcel and the parcel constructor move it across Android Parcels, and accept walks it for
 * a GraphQL visitor. The nested author, photo, text, privacy-scope and story models are the
 * sibling classes here, each parcelled through its own CREATOR, so a parcel round trip recurses
 * into them. getPhotos keeps a null list away from callers, while getContactRecommendationField
 * builds a minimal graph node from the id.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLContactRecommendationField;
import com.facebook.graphql.model.GraphQLContactRecommendationField$Builder;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One recommendation (review) of a page: time, author, id, rating, photos, text, feedback, privacy and story.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationModel implements PageRecommendationDataInterfaces$PageRecommendation, Cloneable {
  /**
   * Android reads this static CREATOR by name when unparceling; it rebuilds a recommendation
   * through the protected parcel constructor.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationModel[size];
    }
  };
  @JsonProperty("creation_time")
  long creationTime;
  @JsonProperty("creator")
  @Nullable
  PageRecommendationDataModels$PageRecommendationModel$CreatorModel creator;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("page_rating")
  int pageRating;
  /**
   * May be null: getPhotos substitutes an empty list, but accept and writeToParcel use this raw
   * field.
   */
  @JsonProperty("photos")
  @Nullable
  ImmutableList<PageRecommendationDataModels$PageRecommendationModel$PhotosModel> photos;
  @JsonProperty("value")
  @Nullable
  PageRecommendationDataModels$PageRecommendationModel$ValueModel value;
  @JsonProperty("feedback")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel feedback;
  @JsonProperty("privacy_scope")
  @Nullable
  PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel privacyScope;
  @JsonProperty("story")
  @Nullable
  PageRecommendationDataModels$PageRecommendationModel$StoryModel story;

  public PageRecommendationDataModels$PageRecommendationModel() {
  }

  public long getCreationTime() {
    return creationTime;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationModel$CreatorModel getCreator() {
    return creator;
  }

  @Nullable
  public String getId() {
    return id;
  }

  public int getPageRating() {
    return pageRating;
  }

  @Nonnull
  public ImmutableList<PageRecommendationDataModels$PageRecommendationModel$PhotosModel> getPhotos() {
    // Returns Guava's shared empty ImmutableList when the field is null and does not store it, so
    // photos stays null and the parcel and visitor paths still see null.
    return photos == null ? ImmutableList.<PageRecommendationDataModels$PageRecommendationModel$PhotosModel>of() : photos;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationModel$ValueModel getValue() {
    return value;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel getFeedback() {
    return feedback;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel getPrivacyScope() {
    return privacyScope;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationModel$StoryModel getStory() {
    return story;
  }

  /**
   * This recommendation as a ContactRecommendationField node (the type its fragment is read on).
   */
  public GraphQLContactRecommendationField getContactRecommendationField() {
    // Builds a new node on each call that carries only the id and the object type
    // "ContactRecommendationField". The rating, author and every other field are left out, and a
    // null id is passed to setId unchanged.
    return new GraphQLContactRecommendationField$Builder().setId(id).setObjectType(new GraphQLObjectType("ContactRecommendationField")).build();
  }

  protected PageRecommendationDataModels$PageRecommendationModel(Parcel parcel) {
    this.creationTime = parcel.readLong();
    this.creator = (PageRecommendationDataModels$PageRecommendationModel$CreatorModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class.getClassLoader());
    this.id = parcel.readString();
    this.pageRating = parcel.readInt();
    // readArrayList uses the PhotosModel loader to rebuild each photo that writeList recorded, and
    // the resulting list is turned into an ImmutableList so the field keeps its declared type.
    this.photos = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageRecommendationDataModels$PageRecommendationModel$PhotosModel.class.getClassLoader()));
    this.value = (PageRecommendationDataModels$PageRecommendationModel$ValueModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationModel$ValueModel.class.getClassLoader());
    this.feedback = (ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getClassLoader());
    this.privacyScope = (PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel.class.getClassLoader());
    this.story = (PageRecommendationDataModels$PageRecommendationModel$StoryModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationModel$StoryModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The write order is time (long), author, id, rating (int), photo list, text, feedback,
    // privacy scope, story. The parcel constructor reads in exactly this order, so a field added
    // or moved on one side must be matched on the other.
    parcel.writeLong(creationTime);
    parcel.writeParcelable(creator, flags);
    parcel.writeString(id);
    parcel.writeInt(pageRating);
    // writeList accepts a null photos list and writes a null marker, and readArrayList then
    // returns null.
    parcel.writeList(photos);
    parcel.writeParcelable(value, flags);
    parcel.writeParcelable(feedback, flags);
    parcel.writeParcelable(privacyScope, flags);
    parcel.writeParcelable(story, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the author, photo list, text, feedback, privacy scope and
    // story instances with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageRecommendationDataModels_PageRecommendationModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key first and the Java field name second; three of the nine
      // differ: creation_time, page_rating and privacy_scope.
      visitor.visitLongField("creation_time", "creationTime", creationTime, this);
      visitor.visitModelField("creator", "creator", creator, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitIntField("page_rating", "pageRating", pageRating, this);
      // The raw field is passed here, so a visitor can receive null even though getPhotos never
      // returns null.
      visitor.visitListField("photos", "photos", photos, this);
      visitor.visitModelField("value", "value", value, this);
      visitor.visitModelField("feedback", "feedback", feedback, this);
      visitor.visitModelField("privacy_scope", "privacyScope", privacyScope, this);
      visitor.visitModelField("story", "story", story, this);
    }
    // Runs whether or not visitModel let the fields be visited, so enter and exit calls stay
    // paired.
    visitor.afterVisitModel(this);
  }
}
