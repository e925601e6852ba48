/*
 * Holds a pair of doubles, x and y, and moves them between a builder, an Android Parcel, a
 * two-slot flat buffer table and JSON through the generated serializer and deserializer in its
 * annotations. The Parcel order and the flat buffer slots both run x first, then y, and each
 * reader must keep that order in step with its writer. It has no nested models, so a visitor stops
 * here.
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
@JsonDeserialize(using = ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel implements Flattenable, ThreadQueriesInterfaces$MessageImageAttachment$OriginalDimensions, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel> CREATOR = new ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel$1();
  public int state = 0;
  @JsonProperty("x")
  double x;
  @JsonProperty("y")
  double y;

  /**
   * The marker byte is ignored. It only separates this package-visible constructor's signature
   * from the private Parcel one it calls.
   */
  ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel(Parcel parcel, byte marker)
  {
    this(parcel);
  }

  public ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel()
  {
    // Starts from a new builder, so x and y take the builder's default values.
    this(new ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel$Builder());
  }

  private ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel(Parcel parcel)
  {
    // Reads two doubles in the order writeToParcel wrote them. Swapping only one side would
    // silently swap x and y.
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
      // Object.clone copies the two doubles. The class implements Cloneable, so that check passes,
      // and anything thrown is passed on unchecked.
      return super.clone();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  private ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel$Builder builder)
  {
    this.x = builder.x;
    this.y = builder.y;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    return ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelDeserializer.fieldMap;
  }

  public final int getGraphQLType()
  {
    // The same type number is returned by the other OriginalDimensions model in the MessageInfo
    // attachments.
    return 1155;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    visitor.visitModel(this);
  }

  public final int pack(FlatBufferBuilder builder)
  {
    // Both values are stored inline as doubles. No offsets need to be built before the table
    // opens, unlike models that hold strings.
    builder.startObject(2);
    builder.addDouble(0, this.x);
    builder.addDouble(1, this.y);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int position)
  {
    // Slot 0 is x and slot 1 is y, the same slots pack wrote.
    this.x = buffer.getDouble(position, 0);
    this.y = buffer.getDouble(position, 1);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The erased cast throws the throwable unchanged. The return type exists only so that callers
    // can write throw rethrow(...).
    throw (T) thrown;
  }
}
