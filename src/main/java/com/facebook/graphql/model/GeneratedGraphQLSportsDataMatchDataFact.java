/*
 * Holds a nullable text-with-entities message and a nullable string id, and moves both between
 * JSON property names, a FlatBuffer table, an Android Parcel and a builder. pack and
 * loadFromBuffer must agree on slot 0 for the message and slot 1 for the id. writeToParcel and the
 * Parcel constructor must agree on the same two-value order. The visitor walk descends only into
 * the message, since the id is a plain string.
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
public abstract class GeneratedGraphQLSportsDataMatchDataFact
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Stored in FlatBuffer slot 0 as a nested table, and the only field handed to visitChild in
   * accept.
   */
  @JsonProperty("fact_message")
  @Nullable
  private GraphQLTextWithEntities factMessage;
  @JsonProperty("id")
  @Nullable
  private String id;

  @Nullable
  @JsonGetter("fact_message")
  public GraphQLTextWithEntities getFactMessage() {
    return this.factMessage;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map held by the deserializer class.
    return GraphQLSportsDataMatchDataFactDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      visitChild(modelVisitor, this.factMessage);
    }
    modelVisitor.afterVisitModel(this);
  }

  /**
   * Both fields start null and stay null unless a later load or setter path assigns them.
   */
  public GeneratedGraphQLSportsDataMatchDataFact() {
    this.factMessage = null;
    this.id = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone gives a shallow copy, so the clone shares the same message object; rethrow
      // passes the checked exception on unwrapped.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 1 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.factMessage = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLTextWithEntities.class);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 1);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // i0 is the offset of the message table, which is already written; slot 0 then refers to it.
    int i0 = flatBufferBuilder.createFlattenable(this.factMessage);
    // 2 is the slot count, one per field; it must grow when a field is added.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReference(0, i0);
    flatBufferBuilder.addString(1, this.id);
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
  protected GeneratedGraphQLSportsDataMatchDataFact(Parcel parcel) {
    // readValue reads the type tag that writeValue wrote, so a null message comes back null;
    // GraphQLTextWithEntities' class loader resolves the concrete class.
    this.factMessage = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.id = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(this.factMessage);
    parcel.writeString(this.id);
  }

  /**
   * Android looks up this static field by name to unparcel the concrete
   * GraphQLSportsDataMatchDataFact.
   */
  public static final Parcelable.Creator<GraphQLSportsDataMatchDataFact> CREATOR = new GeneratedGraphQLSportsDataMatchDataFact$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLSportsDataMatchDataFact(GeneratedGraphQLSportsDataMatchDataFact$Builder builder) {
    this.factMessage = builder.factMessage;
    this.id = builder.id;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list visits nothing; otherwise elements are visited in list order.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked Throwable escape a method that declares none; the
    // RuntimeException return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
