/*
 * Holds a currency quantity as a GraphQL model with four fields and copies it between JSON through
 * the Jackson annotations, a four-slot FlatBuffer table, an Android Parcel and the builder.
 * FlatBuffer slots 0 to 3 and the Parcel read and write order follow one sequence: amount,
 * amountWithOffset, currency, offset. There are no nested models, so a visitor sees only this
 * object.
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

import lombok.SneakyThrows;

public abstract class GeneratedGraphQLCurrencyQuantity
  implements
    Parcelable,
    Flattenable,
    GraphQLVisitableModel,
    Cloneable {

  public static final Parcelable.Creator<GraphQLCurrencyQuantity> CREATOR = new Parcelable.Creator<GraphQLCurrencyQuantity>() {

    @Override
    public GraphQLCurrencyQuantity createFromParcel(Parcel source) {
      return new GraphQLCurrencyQuantity(source);
    }

    @Override
    public GraphQLCurrencyQuantity[] newArray(int size) {
      return new GraphQLCurrencyQuantity[size];
    }
  };

  @JsonProperty("amount")
  @Deprecated
  private double amount;
  @JsonProperty("amount_with_offset")
  private int amountWithOffset;
  @JsonProperty("currency")
  @Nullable
  private String currency;
  @JsonProperty("offset")
  private int offset;
  public int cachedHash = 0;

  @JsonGetter("amount")

  public double getAmount() {
    return this.amount;
  }

  @JsonGetter("amount_with_offset")

  public int getAmountWithOffset() {
    return this.amountWithOffset;
  }

  @Nullable
  @JsonGetter("currency")

  public String getCurrency() {
    return this.currency;
  }

  @JsonGetter("offset")

  public int getOffset() {
    return this.offset;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLCurrencyQuantityDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.CurrencyQuantity;
  }

  /**
   * There are no child models, so the result of visitModel changes nothing here. The visitModel
   * call and the afterVisitModel call still always come as a pair.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }


  /**
   * The numeric fields start at the same zeros that initFromBuffer uses as slot defaults.
   */
  public GeneratedGraphQLCurrencyQuantity () {
    this.amount = 0;
    this.amountWithOffset = 0;
    this.currency = null;
    this.offset = 0;
  }

  @Override
  @SneakyThrows
  public Object clone() {
    return super.clone();
  }

  public void initFromBuffer(ByteBuffer mByteBuffer, int mIterator) {
    this.amount = FlatBuffer.getDouble(mByteBuffer, mIterator, 0, 0.0);
    this.amountWithOffset = FlatBuffer.getInt(mByteBuffer, mIterator, 1, 0);
    this.currency = FlatBuffer.getString(mByteBuffer, mIterator, 2);
    this.offset = FlatBuffer.getInt(mByteBuffer, mIterator, 3, 0);
  }

  /**
   * All four fields are scalars or a string, so no child offsets need to be built before
   * startObject(4). Values equal to their declared defaults may be left out of the table, and
   * reading them back still yields 0 or 0.0.
   */
  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    builder.startObject(4);
    builder.addDouble(0, this.amount, 0.0);
    builder.addInt(1, this.amountWithOffset, 0);
    builder.addString(2, this.currency);
    builder.addInt(3, this.offset, 0);
    return builder.endObject();
  }

  /**
   * Reads in the order writeToParcel writes: a double, an int, a string, then an int. A change to
   * either side must be mirrored on the other.
   */
  protected GeneratedGraphQLCurrencyQuantity (Parcel source) {
    this.amount = source.readDouble();
    this.amountWithOffset = source.readInt();
    this.currency = source.readString();
    this.offset = source.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(this.amount);
    dest.writeInt(this.amountWithOffset);
    dest.writeString(this.currency);
    dest.writeInt(this.offset);
  }

  /**
   * Copies the four builder fields directly. The builder's setters do no checks, so any value,
   * including a null currency, passes through unchanged.
   */
  protected GeneratedGraphQLCurrencyQuantity (GeneratedGraphQLCurrencyQuantity$Builder builder) {
    this.amount = builder.amount;
    this.amountWithOffset = builder.amountWithOffset;
    this.currency = builder.currency;
    this.offset = builder.offset;
  }

 
}
