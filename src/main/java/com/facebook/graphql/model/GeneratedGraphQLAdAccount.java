/*
 * Holds the fields of an ad account and moves them between four forms: JSON through the annotated
 * fields and getters, a FlatBuffer table through pack and loadFromBuffer, an Android Parcel
 * through writeToParcel and the Parcel constructor, and a builder through the builder constructor.
 * The one child model, adsCurrency, is the only field that accept descends into and the only one
 * that pack writes as a separate table. Each writer and its reader must keep the same field order
 * or slot numbers, or values land in the wrong fields.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLAdAccount
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * The JSON key in each annotation matches the key on the corresponding getter, so reading and
   * writing JSON use the same name for a field.
   */
  @JsonProperty("account_info")
  @Nullable
  public String accountInfo;
  @JsonProperty("ads_currency")
  @Nullable
  public GraphQLCurrencyQuantity adsCurrency;
  @JsonProperty("has_funding_source")
  public boolean hasFundingSource;
  @JsonProperty("id")
  @Nullable
  public String id;
  @JsonProperty("legacy_account_id")
  @Nullable
  public String legacyAccountId;
  @JsonProperty("payment_info")
  @Nullable
  public String paymentInfo;

  @Nullable
  @JsonGetter("account_info")
  public String getAccountInfo() {
    return this.accountInfo;
  }

  @Nullable
  @JsonGetter("ads_currency")
  public GraphQLCurrencyQuantity getAdsCurrency() {
    return this.adsCurrency;
  }

  @JsonGetter("has_funding_source")
  public boolean getHasFundingSource() {
    return this.hasFundingSource;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("legacy_account_id")
  public String getLegacyAccountId() {
    return this.legacyAccountId;
  }

  @Nullable
  @JsonGetter("payment_info")
  public String getPaymentInfo() {
    return this.paymentInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns a static map owned by the deserializer, shared by every instance rather than built
    // per object.
    return GraphQLAdAccountDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AdAccount;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Only adsCurrency is descended into; the String and boolean fields have nothing to visit.
      visitChild(modelVisitor, this.adsCurrency);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLAdAccount() {
    this.accountInfo = null;
    this.adsCurrency = null;
    this.hasFundingSource = false;
    this.id = null;
    this.legacyAccountId = null;
    this.paymentInfo = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same adsCurrency instance with
      // this object.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // rethrow is declared to return RuntimeException only so this throw statement compiles; it
      // always throws the caught exception itself.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 5 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.accountInfo = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.adsCurrency = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLCurrencyQuantity.class);
    this.hasFundingSource = FlatBuffer.getBoolean(customBuffer, customOffset, 2);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 3);
    this.legacyAccountId = FlatBuffer.getString(customBuffer, customOffset, 4);
    this.paymentInfo = FlatBuffer.getString(customBuffer, customOffset, 5);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The child is written first so its offset i1 is known and can be stored as a reference in
    // slot 1 once this table is open.
    int i1 = flatBufferBuilder.createFlattenable(this.adsCurrency);
    flatBufferBuilder.startObject(6);
    flatBufferBuilder.addString(0, this.accountInfo);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addBoolean(2, this.hasFundingSource, false);
    flatBufferBuilder.addString(3, this.id);
    flatBufferBuilder.addString(4, this.legacyAccountId);
    flatBufferBuilder.addString(5, this.paymentInfo);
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
  protected GeneratedGraphQLAdAccount(Parcel parcel) {
    this.accountInfo = parcel.readString();
    // readValue needs a class loader that can find GraphQLCurrencyQuantity; writeValue records the
    // value's type, so a null adsCurrency comes back as null.
    this.adsCurrency = (GraphQLCurrencyQuantity) parcel.readValue(GraphQLCurrencyQuantity.class.getClassLoader());
    // The boolean travels as one byte: true is written as 1 and read back as true, while 0 or any
    // other byte reads as false.
    this.hasFundingSource = parcel.readByte() == 1;
    this.id = parcel.readString();
    this.legacyAccountId = parcel.readString();
    this.paymentInfo = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.accountInfo);
    parcel.writeValue(this.adsCurrency);
    parcel.writeByte((byte) (this.hasFundingSource ? 1 : 0));
    parcel.writeString(this.id);
    parcel.writeString(this.legacyAccountId);
    parcel.writeString(this.paymentInfo);
  }

  /**
   * Android looks up this static field by name to recreate objects from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLAdAccount> CREATOR = new GeneratedGraphQLAdAccount$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLAdAccount(GeneratedGraphQLAdAccount$Builder builder) {
    // Fields are assigned by reference, so the model and the builder share the same adsCurrency
    // instance.
    this.accountInfo = builder.accountInfo;
    this.adsCurrency = builder.adsCurrency;
    this.hasFundingSource = builder.hasFundingSource;
    this.id = builder.id;
    this.legacyAccountId = builder.legacyAccountId;
    this.paymentInfo = builder.paymentInfo;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, which lets a checked Throwable be thrown without callers
    // having to declare it.
    throw (T) thrown;
  }
}
