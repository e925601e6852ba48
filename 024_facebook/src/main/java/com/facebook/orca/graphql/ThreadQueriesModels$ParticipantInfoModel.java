/*
 * Pairs an optional email with an optional actor model and converts the pair between JSON, Android
 * parcels and a flat buffer. Parcels and the flat buffer both keep the order email then actor,
 * using slots 0 and 1 in the buffer. The actor is written and read as a nested model through its
 * own parcel and buffer methods. accept reports this model and, when the visitor returns true and
 * an actor is set, passes the visitor on to the actor, which in turn can reach its picture.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ParticipantInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ParticipantInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ParticipantInfoModel implements ThreadQueriesInterfaces$ParticipantInfo, Cloneable, Flattenable {

  @JsonProperty("email")
  @Nullable
  String email;

  @JsonProperty("actor")
  @Nullable
  ThreadQueriesModels$ParticipantInfoModel$ActorModel actor;

  public int flatBufferOffset = 0;

  public ThreadQueriesModels$ParticipantInfoModel() {
    // Takes email and actor from a fresh builder, so the starting values are whatever that builder
    // holds.
    this(new ThreadQueriesModels$ParticipantInfoModel$Builder());
  }

  @Nullable
  public final String getEmail() {
    return email;
  }

  @Nullable
  public final ThreadQueriesModels$ParticipantInfoModel$ActorModel getActor() {
    return actor;
  }

  private ThreadQueriesModels$ParticipantInfoModel(ThreadQueriesModels$ParticipantInfoModel$Builder parcel$Builder) {
    email = parcel$Builder.email;
    actor = parcel$Builder.actor;
  }

  public static final Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel> CREATOR =
      new Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel>() {
        public ThreadQueriesModels$ParticipantInfoModel createFromParcel(Parcel in) {
          return new ThreadQueriesModels$ParticipantInfoModel(in);
        }

        public ThreadQueriesModels$ParticipantInfoModel[] newArray(int size) {
          return new ThreadQueriesModels$ParticipantInfoModel[size];
        }
   };

  private ThreadQueriesModels$ParticipantInfoModel(Parcel in) {

    // Reads email before actor, the order writeToParcel writes them.
    email = in.readString();

    // The actor is read with its own class's loader; a null actor written by writeParcelable reads
    // back as null.
    actor = (ThreadQueriesModels$ParticipantInfoModel$ActorModel) in.readParcelable(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class.getClassLoader());

  }

  @Override
  public final int describeContents() {
    // Zero means no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {

    out.writeString(email);

    out.writeParcelable(actor, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same actor instance, so changes made through one are
      // seen through the other.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, which every instance shares.
    return ThreadQueriesModels_ParticipantInfoModelDeserializer.graphQLFieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 574;
  }


  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // The actor is visited only when visitModel returns true and an actor is set.
    if (visitor.visitModel(this)) {
      if (getActor() != null) {
        getActor().accept(visitor);
      }
    }
  }

  public final int packIntoBuffer(FlatBufferBuilder builder) {
    int field_offset$0;
    int field_offset$1;
    // The email string and the actor's table are created before startObject opens this table,
    // because only their offsets go into it.
    field_offset$0 = builder.createString(getEmail());
    field_offset$1 = builder.createFlattenable(getActor());
    // Two slots: email 0 and actor 1, the slots readFromBuffer reads.
    builder.startObject(2);
    builder.addReference(0, field_offset$0);
    builder.addReference(1, field_offset$1);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int bufferOffset) {
    email = buffer.getString(bufferOffset, 0);
    // Reads slot 1 back as the actor model class.
    actor = buffer.getFlattenable(bufferOffset, 1, ThreadQueriesModels$ParticipantInfoModel$ActorModel.class);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the throwable is rethrown unchanged; the declared
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
