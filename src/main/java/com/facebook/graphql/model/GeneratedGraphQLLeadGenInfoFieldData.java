/*
 * Base model for a lead-gen info field with a nullable input domain, a required flag and a
 * nullable name. These values move through three formats: JSON under the Jackson names,
 * FlatBuffers via pack and loadFromBuffer, and Android Parcels via writeToParcel and the Parcel
 * constructor. The builder constructor copies the three values from a
 * GeneratedGraphQLLeadGenInfoFieldData$Builder, and clone makes a shallow copy.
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
public abstract class GeneratedGraphQLLeadGenInfoFieldData
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("input_domain")
  @Nullable
  private String inputDomain;
  @JsonProperty("is_required")
  private boolean isRequired;
  @JsonProperty("name")
  @Nullable
  private String name;

  @Nullable
  @JsonGetter("input_domain")
  public String getInputDomain() {
    return this.inputDomain;
  }

  @JsonGetter("is_required")
  public boolean getIsRequired() {
    return this.isRequired;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map from the deserializer, and this method makes no
    // copy of it.
    return GraphQLLeadGenInfoFieldDataDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // This model has no child models, so the visitor sees only this object, first in visitModel
    // and then in afterVisitModel.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLLeadGenInfoFieldData() {
    this.inputDomain = null;
    this.isRequired = false;
    this.name = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies the fields shallowly, and because this class implements Cloneable the
      // catch is not reached for it.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 2 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Each getter reads one slot of the table at customOffset. Changing a slot number here without
    // changing it in pack would load one string into the other field.
    this.inputDomain = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.isRequired = FlatBuffer.getBoolean(customBuffer, customOffset, 1);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 2);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    flatBufferBuilder.startObject(3);
    flatBufferBuilder.addString(0, this.inputDomain);
    // The default passed is false, the same value the no-argument constructor sets.
    flatBufferBuilder.addBoolean(1, this.isRequired, false);
    flatBufferBuilder.addString(2, this.name);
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
  protected GeneratedGraphQLLeadGenInfoFieldData(Parcel parcel) {
    this.inputDomain = parcel.readString();
    // The flag travels as one byte, and any byte other than 1 reads back as false.
    this.isRequired = parcel.readByte() == 1;
    this.name = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.inputDomain);
    parcel.writeByte((byte) (this.isRequired ? 1 : 0));
    parcel.writeString(this.name);
  }

  /**
   * Android looks up this static CREATOR by name when it unparcels a GraphQLLeadGenInfoFieldData.
   */
  public static final Parcelable.Creator<GraphQLLeadGenInfoFieldData> CREATOR = new GeneratedGraphQLLeadGenInfoFieldData$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLLeadGenInfoFieldData(GeneratedGraphQLLeadGenInfoFieldData$Builder builder) {
    this.inputDomain = builder.inputDomain;
    this.isRequired = builder.isRequired;
    this.name = builder.name;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
