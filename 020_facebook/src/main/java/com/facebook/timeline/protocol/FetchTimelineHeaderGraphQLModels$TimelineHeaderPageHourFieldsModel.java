/*
 * Models a time range as two long values, start and end, and carries them through JSON, Android
 * Parcels, flat buffers and shallow clones. The parcel and flat buffer paths both use the order
 * start then end, and each write method must agree with its read method on that order. The model
 * has no children, so visitors see only this object.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageHourFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageHourFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderPageHourFields, Cloneable {
  /**
   * Filled from the JSON key end; it is written second in both the parcel and the flat buffer.
   */
  @JsonProperty("end")
  long end;
  /**
   * Filled from the JSON key start; it is declared after end but written first everywhere, so
   * field order here does not set the wire order.
   */
  @JsonProperty("start")
  long start;
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel>() {
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel createFromParcel(
        Parcel source) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel(source);
    }
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel[size];
    }
  };
  public int cachedOffset = 0;

  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel() {
    this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel$Builder());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // For start 100 and end 200 the parcel holds the long 100 then the long 200, and the Parcel
    // constructor reads them back in that order; swapping either side swaps the two values.
    parcel.writeLong(this.start);
    parcel.writeLong(this.end);
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel(Parcel parcel) {
    this.start = parcel.readLong();
    this.end = parcel.readLong();
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel$Builder builder) {
    this.start = builder.start;
    this.end = builder.end;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineHeaderPageHourFieldsModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.TimeRange;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // There are no child models, so the result of visitModel is not used.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    flatBufferBuilder.startObject(2);
    // Slot 0 is start and slot 1 is end, each with default 0L, the same defaults initFromBuffer
    // uses, so an absent slot reads back as 0.
    flatBufferBuilder.addLong(0, this.start, 0L);
    flatBufferBuilder.addLong(1, this.end, 0L);
    return flatBufferBuilder.endObject();
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int offset) {
    this.start = FlatBuffer.getLong(byteBuffer, offset, 0, 0L);
    this.end = FlatBuffer.getLong(byteBuffer, offset, 1, 0L);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Throws the original throwable unchanged; the cast to T is unchecked, so no throws clause is
    // needed at the call site.
    throw (T) thrown;
  }
}
