/*
 * Holds a streaming profile picture's uri, width and height, and moves them between three forms.
 * JSON goes through the registered serializer and deserializer, a Parcel goes through CREATOR and
 * the protected Parcel constructor, and the builder fills the fields directly. accept hands each
 * field to a visitor by its JSON key and Java field name. The fields are plain package-private
 * data with getters and no validation.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelSerializer.class)
@JsonDeserialize(using = ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel implements ThreadQueriesInterfaces$ParticipantInfo$Actor$StreamingProfilePicture, Cloneable {
  /**
   * Android looks this field up by name when reading the model from a parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel>() {
    @Override
    public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel(parcel);
    }

    @Override
    public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel[] newArray(int size) {
      return new ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;
  @JsonProperty("width")
  int width;
  @JsonProperty("height")
  int height;

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel() {
  }

  /**
   * Copies the builder's values as they are. An unset builder gives a null uri and a 0 by 0 size.
   */
  ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel$Builder builder) {
    this.uri = builder.uri;
    this.width = builder.width;
    this.height = builder.height;
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * The field order must match writeToParcel: uri, then width, then height.
   */
  protected ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel(Parcel parcel) {
    this.uri = parcel.readString();
    this.width = parcel.readInt();
    this.height = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
    parcel.writeInt(width);
    parcel.writeInt(height);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy. The clone shares the uri String, which cannot change.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Shared static map from the deserializer; reading it loads that class and runs its
    // registration.
    return ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, none of the three fields is reported, but afterVisitModel
    // still runs.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
    }
    visitor.afterVisitModel(this);
  }
}
