/*
 * Holds a pair of integer bounds and moves them between JSON, a flat buffer, an Android Parcel and
 * copies. JSON goes through the annotated serializer and deserializer, flat buffers through
 * toFlatBuffer and initFromBuffer, and Parcels through writeToParcel and CREATOR. Copies come from
 * the builder constructor or clone. Every form carries lowerBound first and upperBound second, and
 * each reader must keep that order and those slot numbers. A new instance starts with both bounds
 * at zero.
 */
package com.facebook.graphql.model;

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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.SneakyThrows;

@JsonDeserialize(using = GraphQLIntervalDeserializer.class)
@JsonSerialize(using = GraphQLIntervalSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLInterval implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @Getter(onMethod_ = @JsonGetter("lower_bound"))
  @JsonProperty("lower_bound")
  private int lowerBound;

  @Getter(onMethod_ = @JsonGetter("upper_bound"))
  @JsonProperty("upper_bound")
  private int upperBound;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this map initializes GraphQLIntervalDeserializer, whose static block builds it and
    // registers the deserializer on first use.
    return GraphQLIntervalDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Interval;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visitors get visitModel and then afterVisitModel, with nothing visited between them because
    // this model holds no child models.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public GraphQLInterval() {
    lowerBound = 0;
    upperBound = 0;
  }

  @Override
  @SneakyThrows
  public Object clone() {
    // Object.clone copies both int fields. Because the class implements Cloneable,
    // CloneNotSupportedException cannot occur, and @SneakyThrows removes the need for a throws
    // clause.
    return super.clone();
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int startOffset) {
    // Slot 0 is lowerBound and slot 1 is upperBound, with 0 used when a value is absent. These
    // indexes and defaults must match toFlatBuffer.
    lowerBound = FlatBuffer.getInt(byteBuffer, startOffset, 0, 0);
    upperBound = FlatBuffer.getInt(byteBuffer, startOffset, 1, 0);

  }

  public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addInt(0, lowerBound, 0);
    flatBufferBuilder.addInt(1, upperBound, 0);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(lowerBound);
    parcel.writeInt(upperBound);

  }

  GraphQLInterval(Parcel parcel) {
    // Reads in the order writeToParcel writes; swapping the two reads would exchange the bounds.
    this.lowerBound = parcel.readInt();
    this.upperBound = parcel.readInt();

  }

  GraphQLInterval(GraphQLInterval$Builder builder) {
    this.lowerBound = builder.lowerBound;
    this.upperBound = builder.upperBound;

  }

  public static final Parcelable.Creator<GraphQLInterval> CREATOR =
      new Parcelable.Creator<GraphQLInterval>() {
    @Override
    public GraphQLInterval createFromParcel(Parcel parcel) {
      return new GraphQLInterval(parcel);
    }

    @Override
    public GraphQLInterval[] newArray(int size) {
      return new GraphQLInterval[size];
    }
  };

  /**
   * Not written by writeToParcel, toFlatBuffer or the JSON serializer, so it comes back as 0 after
   * any of those round trips.
   */
  public int flags = 0;

}
