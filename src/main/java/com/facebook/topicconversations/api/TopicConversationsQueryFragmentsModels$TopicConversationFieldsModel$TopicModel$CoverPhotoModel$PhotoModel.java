/*
 * Holds one image for a topic's cover photo and moves it through parcels and a visitor; the
 * nullable image is its only state. Unlike the other models here, it builds its own JSON field map
 * by reflection on every call instead of asking a deserializer.
 */
package com.facebook.topicconversations.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The photo of a topic's cover, with its image.
 */
public final class TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel implements TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Topic$CoverPhoto$Photo, Cloneable {
  /**
   * Creator that Parcel uses; it delegates to the parcel constructor below.
   */
  public static final Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel> CREATOR = new Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel>() {
    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel createFromParcel(Parcel parcel) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel(parcel);
    }

    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel[] newArray(int size) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel[size];
    }
  };
  /**
   * JSON key image; null until a parcel or deserialization sets it.
   */
  @JsonProperty("image")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel image;

  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel() {
  }

  @Override
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getImage() {
    return image;
  }

  protected TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel(Parcel parcel) {
    // Reads with the image model's class loader; a null written by writeParcelable comes back as
    // null.
    this.image = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(image, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; the clone shares the same image object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    try {
      // Builds a new single-entry ImmutableMap on each call by looking up the declared field
      // image; renaming that field makes this call fail at run time.
      return ImmutableMap.of("image", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel$PhotoModel.class.getDeclaredField("image")));
    } catch (NoSuchFieldException e) {
      // NoSuchFieldException is checked, so propagate wraps it in a RuntimeException.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Visits the image only if visitModel accepts this model; afterVisitModel runs regardless.
      visitor.visitModelField("image", "image", image, this);
    }
    visitor.afterVisitModel(this);
  }
}
