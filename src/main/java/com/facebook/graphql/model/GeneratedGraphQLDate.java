/*
 * Models a date as integer day, month and year plus optional text, and converts it between JSON, a
 * FlatBuffer table, an Android Parcel and a builder. Day, month, text and year take slots 0 to 3
 * and the same Parcel sequence, and both sides of each pair must keep that order. With no child
 * models, accept just calls the visitor's two hooks on this object.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLDate
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * The three int fields default to 0: the no-argument constructor sets it, and pack and
   * loadFromBuffer pass 0 as the default for slots 0, 1 and 3, so every path agrees on what an
   * unset number reads as.
   */
  @JsonProperty("day")
  private int day;
  @JsonProperty("month")
  private int month;
  @JsonProperty("text")
  @Nullable
  private String text;
  @JsonProperty("year")
  private int year;

  @JsonGetter("day")
  public int getDay() {
    return this.day;
  }

  @JsonGetter("month")
  public int getMonth() {
    return this.month;
  }

  @Nullable
  @JsonGetter("text")
  public String getText() {
    return this.text;
  }

  @JsonGetter("year")
  public int getYear() {
    return this.year;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return jsonFields();
  }

  @Nullable
  private static Map<String, FbJsonField> jsonFields;

  /**
   * The deserializer keeps its table private, so the map is built once from its public lookups.
   */
  private static synchronized Map<String, FbJsonField> jsonFields() {
    // Static synchronized locks the class, so concurrent first calls build the map only once;
    // names whose getField result is null are skipped.
    if (jsonFields == null) {
      GraphQLDateDeserializer deserializer = new GraphQLDateDeserializer();
      Map<String, FbJsonField> fields = new HashMap<String, FbJsonField>();
      for (String name : GraphQLDateDeserializer.getJsonFields()) {
        FbJsonField field = deserializer.getField(name);
        if (field != null) {
          fields.put(name, field);
        }
      }
      jsonFields = Collections.unmodifiableMap(fields);
    }
    return jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // No child models exist here, so the visitor sees only this object, before and after.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLDate() {
    this.day = 0;
    this.month = 0;
    this.text = null;
    this.year = 0;
  }

  /**
   * The shallow copy from Object.clone shares only the String text, which is immutable, so two
   * dates can't affect each other through it.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 3 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.day = FlatBuffer.getInt(customBuffer, customOffset, 0, 0);
    this.month = FlatBuffer.getInt(customBuffer, customOffset, 1, 0);
    this.text = FlatBuffer.getString(customBuffer, customOffset, 2);
    this.year = FlatBuffer.getInt(customBuffer, customOffset, 3, 0);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // There are no child tables, so the table opens at once with 4 slots, one more than the
    // highest index 3.
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addInt(0, this.day, 0);
    flatBufferBuilder.addInt(1, this.month, 0);
    flatBufferBuilder.addString(2, this.text);
    flatBufferBuilder.addInt(3, this.year, 0);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLDate(Parcel parcel) {
    // day, month and year are all ints, so a swapped pair of reads would still succeed but move
    // values: if day 5 and then month 7 were written, reading month first would give month 5 and
    // day 7.
    this.day = parcel.readInt();
    this.month = parcel.readInt();
    this.text = parcel.readString();
    this.year = parcel.readInt();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.day);
    parcel.writeInt(this.month);
    parcel.writeString(this.text);
    parcel.writeInt(this.year);
  }

  public static final Parcelable.Creator<GraphQLDate> CREATOR = new GeneratedGraphQLDate$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLDate(GeneratedGraphQLDate$Builder builder) {
    // Copies the builder's values as they stand; an int never set on the builder arrives as 0.
    this.day = builder.day;
    this.month = builder.month;
    this.text = builder.text;
    this.year = builder.year;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
