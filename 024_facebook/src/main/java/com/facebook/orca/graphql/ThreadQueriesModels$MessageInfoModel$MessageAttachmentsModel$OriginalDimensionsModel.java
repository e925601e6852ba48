/*
 * Holds an x and y pair as doubles and moves them between a builder, an Android Parcel, a two-slot
 * flat buffer table and JSON through the generated serializer and deserializer in its annotations.
 * One class implements three OriginalDimensions interfaces: those of image attachments, message
 * info attachments and video attachments. Any of those interfaces can therefore be served by the
 * same getX and getY. Both the Parcel and the flat buffer put x before y, and each reader must
 * follow its writer's order.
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
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModel_OriginalDimensionsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModel_OriginalDimensionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel implements Flattenable, ThreadQueriesInterfaces$MessageImageAttachment$OriginalDimensions, ThreadQueriesInterfaces$MessageInfo$MessageAttachments$OriginalDimensions, ThreadQueriesInterfaces$MessageVideoAttachment$OriginalDimensions, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel$1();
  public int state = 0;
  @JsonProperty("x")
  double x;
  @JsonProperty("y")
  double y;

  ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel(Parcel parcel, byte marker)
  {
    // The marker byte is ignored. It only keeps this package-visible constructor apart from the
    // private Parcel constructor it calls.
    this(parcel);
  }

  public ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel()
  {
    // Starts from a fresh builder, so x and y begin at that builder's defaults.
    this(new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel$Builder());
  }

  public final double getX()
  {
    return this.x;
  }

  public final double getY()
  {
    return this.y;
  }

  private ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel(Parcel parcel)
  {
    // Reads the two doubles in the order writeToParcel writes them. Editing one side alone would
    // swap x and y.
    this.x = parcel.readDouble();
    this.y = parcel.readDouble();
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeDouble(this.x);
    parcel.writeDouble(this.y);
  }

  @Override
  public final Object clone()
  {
    try
    {
      // Object.clone copies both doubles. The class implements Cloneable, so that check passes,
      // and any throwable is passed on unchecked.
      return super.clone();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  private ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel$Builder builder)
  {
    this.x = builder.x;
    this.y = builder.y;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    return ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModel_OriginalDimensionsModelDeserializer.jsonFieldMap;
  }

  public final int getGraphQLType()
  {
    // Returns the same type number as the OriginalDimensions model nested in the image attachment
    // model.
    return 1155;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    visitor.visitModel(this);
  }

  public final int pack(FlatBufferBuilder builder)
  {
    // Both values are stored inline in a two-slot table, with no offsets built beforehand.
    builder.startObject(2);
    builder.addDouble(0, this.x);
    builder.addDouble(1, this.y);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int position)
  {
    // Slot 0 is x and slot 1 is y, the same slots pack writes.
    this.x = buffer.getDouble(position, 0);
    this.y = buffer.getDouble(position, 1);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The erased cast throws the throwable unchanged. The RuntimeException return type only lets
    // callers write throw rethrow(...), so the compiler sees the catch block end.
    throw (T) thrown;
  }
}
