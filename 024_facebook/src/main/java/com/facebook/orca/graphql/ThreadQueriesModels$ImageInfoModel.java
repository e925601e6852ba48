/*
 * Carries one image's uri and its integer height and width, and copies them between a builder, an
 * Android Parcel, a flat buffer table and JSON handled by the generated serializer and
 * deserializer named in the annotations. Each read method must mirror its write method. The Parcel
 * uses the order uri, height, width, and the flat buffer puts the same fields in slots 0, 1 and 2.
 * A visitor sees only this model, since it holds no nested models.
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
@JsonDeserialize(using = ThreadQueriesModels_ImageInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ImageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ImageInfoModel implements Flattenable, ThreadQueriesInterfaces$ImageInfo, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$ImageInfoModel> CREATOR = new ThreadQueriesModels$ImageInfoModel$1();
  public int state = 0;
  @JsonProperty("uri")
  @Nullable
  String uri;
  @JsonProperty("height")
  int height;
  @JsonProperty("width")
  int width;

  /**
   * The marker byte is never read. It only gives this package-visible constructor a signature
   * apart from the private Parcel constructor it forwards to.
   */
  ThreadQueriesModels$ImageInfoModel(Parcel parcel, byte marker)
  {
    this(parcel);
  }

  public ThreadQueriesModels$ImageInfoModel()
  {
    // Field values come from a fresh builder, so they start at whatever that builder holds by
    // default.
    this(new ThreadQueriesModels$ImageInfoModel$Builder());
  }

  @Nullable
  public final String getUri()
  {
    return this.uri;
  }

  public final int getHeight()
  {
    return this.height;
  }

  public final int getWidth()
  {
    return this.width;
  }

  private ThreadQueriesModels$ImageInfoModel(Parcel parcel)
  {
    // The order must match writeToParcel exactly: a string, then two ints. Reordering one side
    // alone would swap height and width.
    this.uri = parcel.readString();
    this.height = parcel.readInt();
    this.width = parcel.readInt();
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.uri);
    parcel.writeInt(this.height);
    parcel.writeInt(this.width);
  }

  @Override
  public final Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  private ThreadQueriesModels$ImageInfoModel(ThreadQueriesModels$ImageInfoModel$Builder builder)
  {
    this.uri = builder.uri;
    this.height = builder.height;
    this.width = builder.width;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    return ThreadQueriesModels_ImageInfoModelDeserializer.fieldMap;
  }

  public final int getGraphQLType()
  {
    return 492;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    visitor.visitModel(this);
  }

  public final int pack(FlatBufferBuilder builder)
  {
    // The uri string is written before startObject(3) opens the three-slot table, so the table
    // stores only its offset in slot 0.
    int uriOffset = builder.createString(this.uri);
    builder.startObject(3);
    builder.addReference(0, uriOffset);
    builder.addInt(1, this.height);
    builder.addInt(2, this.width);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int position)
  {
    this.uri = buffer.getString(position, 0);
    // These slot numbers must match pack: 0 is uri, 1 is height and 2 is width.
    this.height = buffer.getInt(position, 1);
    this.width = buffer.getInt(position, 2);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to the type parameter is erased, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw rethrow(...), so the compiler
    // treats the catch block as ending there.
    throw (T) thrown;
  }
}
