/*
 * Holds a latitude and longitude as doubles and copies them between a builder, an Android Parcel,
 * a two-slot flat buffer table and JSON through the generated serializer and deserializer named in
 * the annotations. Latitude always comes first, in both the Parcel order and slot 0 of the table,
 * and each reader depends on its writer keeping that order. The model has no children, so a
 * visitor sees only this object.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageInfoModel$LocationModel implements Flattenable, ThreadQueriesInterfaces$MessageInfo$Location, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$LocationModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$LocationModel$1();
  public int state = 0;
  @JsonProperty("latitude")
  double latitude;
  @JsonProperty("longitude")
  double longitude;

  ThreadQueriesModels$MessageInfoModel$LocationModel(Parcel parcel, byte marker)
  {
    // The byte argument is not read. It gives this package-visible constructor a signature
    // different from the private Parcel constructor it delegates to.
    this(parcel);
  }

  public ThreadQueriesModels$MessageInfoModel$LocationModel()
  {
    // Uses a fresh builder, so both coordinates start at that builder's defaults.
    this(new ThreadQueriesModels$MessageInfoModel$LocationModel$Builder());
  }

  public final double getLatitude()
  {
    return this.latitude;
  }

  public final double getLongitude()
  {
    return this.longitude;
  }

  private ThreadQueriesModels$MessageInfoModel$LocationModel(Parcel parcel)
  {
    // Reads latitude then longitude, in the order writeToParcel writes them. Changing only one
    // side would swap the coordinates.
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeDouble(this.latitude);
    parcel.writeDouble(this.longitude);
  }

  @Override
  public final Object clone()
  {
    try
    {
      // Object.clone copies both doubles. Because the class implements Cloneable that step does
      // not fail, and any throwable is rethrown unchecked.
      return super.clone();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  private ThreadQueriesModels$MessageInfoModel$LocationModel(ThreadQueriesModels$MessageInfoModel$LocationModel$Builder builder)
  {
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    // The map comes from the generated deserializer's jsonFieldMap field.
    return ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer.jsonFieldMap;
  }

  public final int getGraphQLType()
  {
    return 540;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    visitor.visitModel(this);
  }

  public final int pack(FlatBufferBuilder builder)
  {
    // Both coordinates go inline into the two-slot table, so nothing is created before
    // startObject.
    builder.startObject(2);
    builder.addDouble(0, this.latitude);
    builder.addDouble(1, this.longitude);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int position)
  {
    // Reads slot 0 as latitude and slot 1 as longitude, matching pack.
    this.latitude = buffer.getDouble(position, 0);
    this.longitude = buffer.getDouble(position, 1);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Because of erasure the cast does nothing at run time, and the original throwable propagates
    // as is. The return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
