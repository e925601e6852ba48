/*
 * Holds a picture's uri with its width and height and copies these three values between JSON,
 * Android parcels and a flat buffer. Parcels store them in the order uri, width, height. The flat
 * buffer keeps uri as a string reference in slot 0 and the two ints inline in slots 1 and 2. The
 * write and read methods of each pair must agree on that order. accept only reports this model to
 * the visitor, since it holds no nested models.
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
@JsonDeserialize(using = ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel implements ThreadQueriesInterfaces$ParticipantInfo$Actor$StreamingProfilePicture, Cloneable, Flattenable {

  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * Width and height are primitive ints, so unlike uri they can never be null; every path copies
   * them as plain ints.
   */
  @JsonProperty("width")
  int width;

  @JsonProperty("height")
  int height;

  public int flatBufferOffset = 0;

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel() {
    // Copies all three values from a fresh builder, so the starting uri, width and height are
    // whatever that builder holds.
    this(new ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel$Builder());
  }


  private ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel$Builder parcel$Builder) {
    uri = parcel$Builder.uri;
    width = parcel$Builder.width;
    height = parcel$Builder.height;
  }

  public static final Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel> CREATOR =
      new Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel>() {
        public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel createFromParcel(Parcel in) {
          return new ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel(in);
        }

        public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel[] newArray(int size) {
          return new ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel[size];
        }
   };

  private ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel(Parcel in) {

    // Reads in the order writeToParcel writes: uri, width, height. Swapping the two int reads
    // would silently exchange width and height, since both are plain ints with no tag.
    uri = in.readString();

    width = in.readInt();

    height = in.readInt();

  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {

    // Parcel.writeString accepts null, so a missing uri reads back as null.
    out.writeString(uri);

    out.writeInt(width);

    out.writeInt(height);
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy; the fields are a String and two ints, so nothing mutable is shared with the
      // original.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, which every instance shares.
    return ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelDeserializer.graphQLFieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 984;
  }


  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is ignored because there are no children to descend into.
    visitor.visitModel(this);
  }

  public final int packIntoBuffer(FlatBufferBuilder builder) {
    int field_offset$0;
    // The uri string must be created before startObject opens the table; only its offset goes in,
    // into slot 0.
    field_offset$0 = builder.createString(uri);
    builder.startObject(3);
    builder.addReference(0, field_offset$0);
    // Width and height are stored inline in slots 1 and 2, the slots readFromBuffer reads them
    // from.
    builder.addInt(1, width);
    builder.addInt(2, height);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int bufferOffset) {
    // Each getter reads one slot of the table at bufferOffset: 0 for uri, 1 for width, 2 for
    // height.
    uri = buffer.getString(bufferOffset, 0);
    width = buffer.getInt(bufferOffset, 1);
    height = buffer.getInt(bufferOffset, 2);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the throwable is rethrown unchanged; the declared
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
