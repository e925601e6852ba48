/*
 * Holds an event's end, start and timezone as nullable strings and converts them to and from JSON,
 * Android Parcels and FlatBuffer tables. The parcel constructor reads the three strings in the
 * order writeToParcel writes them, and initFromBuffer reads the slots 0, 1 and 2 that
 * writeToFlatBuffer fills, so each pair must change together.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLEventTimeRange implements
    Parcelable,
    com.facebook.flatbuffers.Flattenable,
    GraphQLVisitableModel,
    Cloneable {

  @JsonProperty("end")
  @Nullable
  private String end;
  @JsonProperty("start")
  @Nullable
  private String start;
  @JsonProperty("timezone")
  @Nullable
  private String timezone;

  public static final Parcelable.Creator<GraphQLEventTimeRange> CREATOR = new GeneratedGraphQLEventTimeRange$1();

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Starts at zero and is never read here; writeToParcel's own flags parameter shadows it.
   */
  public int flags = 0;

  public GeneratedGraphQLEventTimeRange() {
    this.end = null;
    this.start = null;
    this.timezone = null;
  }

  @Override
  public Object clone() {
    Object clone = null;
    try {
      // Object.clone copies fields shallowly, so both copies share the same String instances,
      // which cannot be modified.
      clone = super.clone();
    } catch (CloneNotSupportedException e) {
      // Cloneable is implemented, so this catch is not reached; sneakyThrow rethrows the checked
      // exception without wrapping or declaring it.
      throw sneakyThrow(e);
    }
    return clone;
  }

  @Nullable
  @JsonGetter("end")
  public String getEnd() {
    return this.end;
  }

  @Nullable
  @JsonGetter("start")
  public String getStart() {
    return this.start;
  }

  @Nullable
  @JsonGetter("timezone")
  public String getTimezone() {
    return this.timezone;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLEventTimeRangeDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.EventTimeRange;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is ignored because there are no child models to descend into;
    // afterVisitModel always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int bufferOffset) {
    this.end = FlatBuffer.getString(byteBuffer, bufferOffset, 0);
    this.start = FlatBuffer.getString(byteBuffer, bufferOffset, 1);
    this.timezone = FlatBuffer.getString(byteBuffer, bufferOffset, 2);
  }

  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    builder.startObject(3);
    builder.addString(0, this.end);
    builder.addString(1, this.start);
    builder.addString(2, this.timezone);
    return builder.endObject();
  }

  protected GeneratedGraphQLEventTimeRange(Parcel parcel) {
    // Parcel's string methods carry null, so a null field written by writeToParcel reads back as
    // null.
    this.end = parcel.readString();
    this.start = parcel.readString();
    this.timezone = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.end);
    parcel.writeString(this.start);
    parcel.writeString(this.timezone);
  }

  // rethrows the original exception without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
