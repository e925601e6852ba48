/*
 * Paging metadata model holding delta, start and end cursors plus has-next and has-previous flags,
 * convertible between JSON, a FlatBuffer table, an Android Parcel and a builder. It has no nested
 * models, so writeToFlatBuffer adds the strings straight into the table and accept() visits only
 * this object. The slot numbers used by readFromBuffer and writeToFlatBuffer, and the field order
 * used by the Parcel constructor and writeToParcel, must stay in step.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPageInfo
    implements
    Parcelable,
    Flattenable,
    GraphQLVisitableModel,
    Cloneable {
  public int flatOffset = 0;
  @JsonProperty("delta_cursor")
  @Nullable
  private String deltaCursor;
  @JsonProperty("end_cursor")
  @Nullable
  private String endCursor;
  @JsonProperty("has_next_page")
  private boolean hasNextPage;
  @JsonProperty("has_previous_page")
  private boolean hasPreviousPage;
  @JsonProperty("start_cursor")
  @Nullable
  private String startCursor;
  public static final Parcelable.Creator<GraphQLPageInfo> CREATOR = new GeneratedGraphQLPageInfo$1();
  @Nullable
  @JsonGetter("delta_cursor")
  public String getDeltaCursor() {
    return this.deltaCursor;
  }

  @Nullable
  @JsonGetter("end_cursor")
  public String getEndCursor() {
    return this.endCursor;
  }

  @JsonGetter("has_next_page")
  public boolean getHasNextPage() {
    return this.hasNextPage;
  }

  @JsonGetter("has_previous_page")
  public boolean getHasPreviousPage() {
    return this.hasPreviousPage;
  }

  @Nullable
  @JsonGetter("start_cursor")
  public String getStartCursor() {
    return this.startCursor;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageInfoDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PageInfo;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // With no child models there is nothing to skip, so visitModel's return value is not needed
    // and afterVisitModel always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPageInfo() {
    this.deltaCursor = null;
    this.endCursor = null;
    this.hasNextPage = false;
    this.hasPreviousPage = false;
    this.startCursor = null;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the cursor strings with the source.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Slots 0 to 4 follow declaration order; the two booleans read as true only when the stored byte
   * is 1, and a missing slot falls back to the default 0.
   */
  public void readFromBuffer(ByteBuffer _bb, int _adjust) {
    this.deltaCursor = FlatBuffer.getString(_bb, _adjust, 0);
    this.endCursor = FlatBuffer.getString(_bb, _adjust, 1);
    this.hasNextPage = (FlatBuffer.getByte(_bb, _adjust, 2, (byte)0) == 1);
    this.hasPreviousPage = (FlatBuffer.getByte(_bb, _adjust, 3, (byte)0) == 1);
    this.startCursor = FlatBuffer.getString(_bb, _adjust, 4);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Five slots, indices 0 to 4, matching readFromBuffer; no child offsets have to be built
    // before the table is opened.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addString(0, this.deltaCursor);
    flatBufferBuilder.addString(1, this.endCursor);
    // Booleans are stored as bytes 1 or 0, with 0 as the default value argument.
    flatBufferBuilder.addByte(2, (byte)(this.hasNextPage ? 1 : 0), 0);
    flatBufferBuilder.addByte(3, (byte)(this.hasPreviousPage ? 1 : 0), 0);
    flatBufferBuilder.addString(4, this.startCursor);

    return flatBufferBuilder.endObject();
  }

  /**
   * Reads in writeToParcel's order: three nullable strings around two boolean bytes, where any
   * byte other than 1 reads as false.
   */
  protected GeneratedGraphQLPageInfo(Parcel source) {
    this.deltaCursor = source.readString();
    this.endCursor = source.readString();
    this.hasNextPage = (source.readByte() == 1);
    this.hasPreviousPage = (source.readByte() == 1);
    this.startCursor = source.readString();
  }

  /**
   * Example: with hasNextPage true and hasPreviousPage false, bytes 1 then 0 are written between
   * endCursor and startCursor, and the Parcel constructor restores true then false.
   */
  @Override
  public void writeToParcel(Parcel parcel, int _flags) {
    parcel.writeString(this.deltaCursor);
    parcel.writeString(this.endCursor);
    parcel.writeByte((byte)(this.hasNextPage ? 1 : 0));
    parcel.writeByte((byte)(this.hasPreviousPage ? 1 : 0));
    parcel.writeString(this.startCursor);
  }

  /**
   * Copies the builder's values field by field, so later changes to the builder do not alter this
   * model.
   */
  protected GeneratedGraphQLPageInfo(GeneratedGraphQLPageInfo$Builder builder) {
    this.deltaCursor = builder.deltaCursor;
    this.endCursor = builder.endCursor;
    this.hasNextPage = builder.hasNextPage;
    this.hasPreviousPage = builder.hasPreviousPage;
    this.startCursor = builder.startCursor;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
