/*
 * Carries a topic as returned by a GraphQL query: its object type, id, name, url and a nested
 * cover photo model. JSON mapping goes through the named serializer and deserializer classes,
 * parceling writes and reads the five fields in one fixed order, and accept walks them for a
 * GraphQL model visitor. Each getter returns the stored field unchanged, which is null when the
 * data lacked it.
 */
package com.facebook.topicconversations.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Jackson reads and writes this type through the two named classes rather than through its default
 * bean handling.
 */
@JsonSerialize(using = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelSerializer.class)
@JsonDeserialize(using = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel implements TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Topic, Cloneable {
  public static final Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel> CREATOR = new Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel>() {
    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel createFromParcel(Parcel parcel) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel(parcel);
    }

    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel[] newArray(int size) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel[size];
    }
  };
  /**
   * The JSON key "__type__" fills graphqlObjectType; accept reports the same key and field name
   * pair to the visitor.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("url")
  @Nullable
  String url;
  @JsonProperty("cover_photo")
  @Nullable
  TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel coverPhoto;

  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel() {
  }

  @Override
  @Nullable
  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel getCoverPhoto() {
    return coverPhoto;
  }

  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public String getUrl() {
    return url;
  }

  /**
   * Reads in exactly the order writeToParcel writes: type, id, name, url, cover photo. A parcel
   * carries no field names, so reordering only one side would put values into the wrong fields.
   */
  protected TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.url = parcel.readString();
    this.coverPhoto = (TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel) parcel.readParcelable(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel$CoverPhotoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null type or cover photo is written as a null marker and read back as null; null strings
    // likewise come back as null.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeString(url);
    parcel.writeParcelable(coverPhoto, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the cover photo and type objects with this instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Hands back the field map held by this model's deserializer class instead of reflecting here
    // as the cover photo model does.
    return TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the five fields are skipped, but afterVisitModel below still
    // runs. Each call passes the JSON key, the Java field name, the value and this model as owner.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitStringField("url", "url", url, this);
      visitor.visitModelField("cover_photo", "coverPhoto", coverPhoto, this);
    }
    visitor.afterVisitModel(this);
  }
}
