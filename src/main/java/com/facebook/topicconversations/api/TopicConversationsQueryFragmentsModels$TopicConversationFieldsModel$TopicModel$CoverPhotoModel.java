/*
 * Holds a topic's cover photo as a single nullable photo model and moves it between three forms:
 * Android parcels through CREATOR and writeToParcel, JSON through a one-entry field map keyed
 * "photo", and a GraphQL model visitor through accept. Parcel reading and writing each touch only
 * the photo, so the two sides stay in step.
 */
package com.facebook.topicconversations.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The cover photo of a topic.
 */
public final class TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel implements TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Topic$CoverPhoto, Cloneable {
  /**
   * Android calls createFromParcel with the parcel positioned where writeToParcel began, so it
   * hands off to the parcel constructor; newArray lets typed arrays of this model be rebuilt.
   */
  public static final Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel> CREATOR = new Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel>() {
    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel createFromParcel(Parcel parcel) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel(parcel);
    }

    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel[] newArray(int size) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel[size];
    }
  };
  @JsonProperty("photo")
  @Nullable
  TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel photo;

  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel() {
  }

  @Nullable
  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel getPhoto() {
    return photo;
  }

  protected TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel(Parcel parcel) {
    // readParcelable returns null when writeToParcel stored a null photo, so a missing photo
    // survives the round trip as null.
    this.photo = (TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel) parcel.readParcelable(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(photo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy: the clone shares the same photo object with this
    // instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Builds a new map on every call by reflecting on the photo field, so renaming that field
    // makes getDeclaredField fail here.
    try {
      return ImmutableMap.of("photo", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel.class.getDeclaredField("photo")));
    } catch (NoSuchFieldException e) {
      // Throwables.propagate wraps the checked exception in a RuntimeException, so callers see an
      // unchecked failure.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("photo", "photo", photo, this);
    }
    // Runs even when visitModel returned false and the photo was skipped, so the visitor gets its
    // closing call in both cases.
    visitor.afterVisitModel(this);
  }
}
