/*
 * Holds one actor of a thread participant: its object type, name, id and optional streaming
 * profile picture. The model is filled from JSON, from its builder or from a Parcel. writeToParcel
 * and the Parcel constructor keep the same four-field order, with the type and picture nested as
 * parcelables. accept reports each field to a visitor, the picture as a child model, and
 * getJsonFields exposes the deserializer's static key map.
 */
package com.facebook.orca.sync.connection.graphql;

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

@JsonSerialize(using = ThreadQueriesModels_ParticipantInfoModel_ActorModelSerializer.class)
@JsonDeserialize(using = ThreadQueriesModels_ParticipantInfoModel_ActorModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ThreadQueriesModels$ParticipantInfoModel$ActorModel implements ThreadQueriesInterfaces$ParticipantInfo$Actor, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel$ActorModel> CREATOR = new ThreadQueriesModels$ParticipantInfoModel$ActorModel$1();
  /**
   * Filled from the JSON key __type__, not from a key named after the field.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("streaming_profile_picture")
  @Nullable
  ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel streamingProfilePicture;

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel() {
  }

  /**
   * References are copied, so the model and the builder share the same picture object.
   */
  ThreadQueriesModels$ParticipantInfoModel$ActorModel(ThreadQueriesModels$ParticipantInfoModel$ActorModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.name = builder.name;
    this.id = builder.id;
    this.streamingProfilePicture = builder.streamingProfilePicture;
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel getStreamingProfilePicture() {
    return streamingProfilePicture;
  }

  /** Entry point of the parcel creator; the byte is ignored. */
  ThreadQueriesModels$ParticipantInfoModel$ActorModel(Parcel parcel, byte unused) {
    this(parcel);
  }

  protected ThreadQueriesModels$ParticipantInfoModel$ActorModel(Parcel parcel) {
    // The class loader of GraphQLObjectType lets readParcelable find that type's creator. A null
    // that was written out reads back as null.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.name = parcel.readString();
    this.id = parcel.readString();
    this.streamingProfilePicture = (ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel) parcel.readParcelable(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order (type, name, id, picture) is the order the Parcel constructor reads, so change
    // both together.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(name);
    parcel.writeString(id);
    parcel.writeParcelable(streamingProfilePicture, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ThreadQueriesModels_ParticipantInfoModel_ActorModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitStringField("id", "id", id, this);
      // The picture goes through visitModelField as a nested model, not field by field.
      visitor.visitModelField("streaming_profile_picture", "streamingProfilePicture", streamingProfilePicture, this);
    }
    // Runs even when visitModel returned false and no fields were reported.
    visitor.afterVisitModel(this);
  }
}
