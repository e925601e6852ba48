/*
 * Describes an actor with a name, an id, an object type and an optional nested picture model, and
 * converts it between JSON, Android parcels and a flat buffer. The parcel order is type, name, id,
 * picture. The flat buffer slots are name 0, id 1, picture 2, type 3, so each reader must follow
 * its own writer. In the flat buffer the object type is stored as its name string and rebuilt as a
 * new GraphQLObjectType on read. getPrimaryKey returns the id, and accept descends into the
 * picture model when the visitor asks for children.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ParticipantInfoModel_ActorModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ParticipantInfoModel_ActorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ParticipantInfoModel$ActorModel implements ThreadQueriesInterfaces$ParticipantInfo$Actor, Cloneable, Flattenable {

  /**
   * Filled from the JSON key __type__. Parcels store it as a parcelable, and the flat buffer
   * stores only its name string.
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

  public int flatBufferOffset = 0;

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel() {
    // Takes all four fields from a fresh builder, so their starting values are whatever that
    // builder holds.
    this(new ThreadQueriesModels$ParticipantInfoModel$ActorModel$Builder());
  }

  @Nullable
  public final String getName() {
    return name;
  }

  @Nullable
  public final String getId() {
    return id;
  }

  private ThreadQueriesModels$ParticipantInfoModel$ActorModel(ThreadQueriesModels$ParticipantInfoModel$ActorModel$Builder parcel$Builder) {
    graphqlObjectType = parcel$Builder.graphqlObjectType;
    name = parcel$Builder.name;
    id = parcel$Builder.id;
    streamingProfilePicture = parcel$Builder.streamingProfilePicture;
  }

  public static final Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel$ActorModel> CREATOR =
      new Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel$ActorModel>() {
        public ThreadQueriesModels$ParticipantInfoModel$ActorModel createFromParcel(Parcel in) {
          return new ThreadQueriesModels$ParticipantInfoModel$ActorModel(in);
        }

        public ThreadQueriesModels$ParticipantInfoModel$ActorModel[] newArray(int size) {
          return new ThreadQueriesModels$ParticipantInfoModel$ActorModel[size];
        }
   };

  private ThreadQueriesModels$ParticipantInfoModel$ActorModel(Parcel in) {

    // The type is read first because writeToParcel writes it first; a change to either order must
    // be made in both.
    graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());

    name = in.readString();

    id = in.readString();

    // The picture is read last with its own class loader, matching the last writeParcelable call;
    // a null picture reads back as null.
    streamingProfilePicture = (ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel) in.readParcelable(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class.getClassLoader());

  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {

    out.writeParcelable(graphqlObjectType, flags);

    out.writeString(name);

    out.writeString(id);

    out.writeParcelable(streamingProfilePicture, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same GraphQLObjectType and picture model instances as
      // the original.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  public final String getPrimaryKey() {
    // The id doubles as the primary key, so two actors with the same id share a key, and the key
    // is null whenever the id is.
    return id;
  }


  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return ThreadQueriesModels_ParticipantInfoModel_ActorModelDeserializer.graphQLFieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 3;
  }


  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // The picture model is visited only when visitModel returns true and a picture is present.
    if (visitor.visitModel(this)) {
      if (streamingProfilePicture != null) {
        streamingProfilePicture.accept(visitor);
      }
    }
  }

  public final int packIntoBuffer(FlatBufferBuilder builder) {
    int field_offset$0;
    int field_offset$1;
    int field_offset$2;
    // Both strings and the picture table are created before startObject opens this table, since
    // only their offsets are added into it.
    field_offset$0 = builder.createString(name);
    field_offset$1 = builder.createString(id);
    field_offset$2 = builder.createFlattenable(streamingProfilePicture);
    int field_offset$3;
    // Only the type's name is written, or null when there is no type; readFromBuffer rebuilds the
    // type from this string.
    field_offset$3 = builder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
    // Four slots: name 0, id 1, picture 2, type name 3, matching the reads in readFromBuffer.
    builder.startObject(4);
    builder.addReference(0, field_offset$0);
    builder.addReference(1, field_offset$1);
    builder.addReference(2, field_offset$2);
    builder.addReference(3, field_offset$3);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int bufferOffset) {
    name = buffer.getString(bufferOffset, 0);
    id = buffer.getString(bufferOffset, 1);
    // Reads slot 2 back as the picture model class that packIntoBuffer wrote there.
    streamingProfilePicture = buffer.getFlattenable(bufferOffset, 2, ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class);
    // the object type is stored by its name
    String typeName = buffer.getString(bufferOffset, 3);
    // When slot 3 holds no string the field is not cleared, so it keeps whatever value it already
    // had.
    if (typeName != null) {
      // A new instance is built from the name on each read, so it is not the same object that was
      // packed.
      graphqlObjectType = new GraphQLObjectType(typeName);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the throwable is rethrown unchanged; the declared
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
