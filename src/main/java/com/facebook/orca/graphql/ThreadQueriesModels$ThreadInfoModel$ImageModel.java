/*
 * Holds one nullable image uri and moves it between several forms: JSON, through the deserializer
 * and serializer named in the annotations; a flat buffer, through pack and unpack; an Android
 * Parcel, through writeToParcel and CREATOR; and a shallow copy through clone. Each form carries
 * uri alone, so the two sides of each pair must stay in step. Any added field needs the same slot
 * in pack and unpack, and the same order in the parcel write and read.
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_ImageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$ImageModel implements Flattenable, ThreadQueriesInterfaces$ThreadInfo$Image, Cloneable {
  private ThreadQueriesModels$ThreadInfoModel$ImageModel(Parcel _source_parcel) {
    // Reads back the single string that writeToParcel writes, in the same order.
    uri = _source_parcel.readString();
  }
  public int state = 0;
  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * Starts from a fresh builder, so uri takes the builder's default.
   */
  public ThreadQueriesModels$ThreadInfoModel$ImageModel() {
    this(new ThreadQueriesModels$ThreadInfoModel$ImageModel$Builder());
  }

  private ThreadQueriesModels$ThreadInfoModel$ImageModel(ThreadQueriesModels$ThreadInfoModel$ImageModel$Builder _builder) {
    this.uri = _builder.uri;
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading the deserializer's static map loads that class, and its static block also registers
    // the deserializer.
    return ThreadQueriesModels_ThreadInfoModel_ImageModelDeserializer.fieldMap;
  }

  public int getGraphQLType() {
    return 451;
  }

  @Override
  public void accept(GraphQLModelVisitor _visitor) {
    _visitor.visitModel(this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The string is created before startObject, and its offset then goes into the object.
    int offset_uri = flatBufferBuilder.createString(uri);
    // Holds one field slot: uri sits at slot 0, the slot that unpack reads.
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, offset_uri);
    // The returned int is what endObject gives for the finished object.
    return flatBufferBuilder.endObject();
  }

  public void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
    // Slot 0 must match the slot pack uses for uri.
    uri = mutableFlatBuffer.getString(i, 0);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes uri only, which the Parcel constructor reads back.
    parcel.writeString(uri);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares its uri with the original.
      return super.clone();
    } catch (Throwable throwable) {
      // The class implements Cloneable, so super.clone does not throw CloneNotSupportedException
      // here; any other failure escapes unchecked.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return type
    // lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ImageModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ImageModel>() {
    @Override
    public ThreadQueriesModels$ThreadInfoModel$ImageModel createFromParcel(Parcel source) {
      // Goes through the private Parcel constructor.
      return new ThreadQueriesModels$ThreadInfoModel$ImageModel(source);
    }

    @Override
    public ThreadQueriesModels$ThreadInfoModel$ImageModel[] newArray(int size) {
      return new ThreadQueriesModels$ThreadInfoModel$ImageModel[size];
    }
  };
}
