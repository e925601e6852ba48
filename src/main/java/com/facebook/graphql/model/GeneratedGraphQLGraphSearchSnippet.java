/*
 * Model of a search snippet holding one optional sentence of text with entities. It moves between
 * JSON, a flat buffer, an Android Parcel and its builder. pack and loadFromBuffer use slot 0 for
 * the sentence, and writeToParcel and the Parcel constructor pass it as a single value. accept
 * hands the visitor to this model and then, when allowed, to the sentence. clone is shallow, so a
 * clone shares the sentence object.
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
public abstract class GeneratedGraphQLGraphSearchSnippet
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("sentence")
  @Nullable
  private GraphQLTextWithEntities sentence;

  @Nullable
  @JsonGetter("sentence")
  public GraphQLTextWithEntities getSentence() {
    return this.sentence;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // One field map, held by the deserializer class, is shared by all instances.
    return GraphQLGraphSearchSnippetDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // A null sentence fails the instanceof test in visitChild and is skipped.
      visitChild(modelVisitor, this.sentence);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLGraphSearchSnippet() {
    this.sentence = null;
  }

  @Override
  public Object clone() {
    try {
      // Because the class implements Cloneable, Object.clone does not throw here, and the copy it
      // makes is shallow.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 0 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Reads back the child table whose reference pack stored in slot 0.
    this.sentence = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLTextWithEntities.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The sentence table is written first, and its offset goes into slot 0 below.
    int i0 = flatBufferBuilder.createFlattenable(this.sentence);
    // There is one slot for the one field.
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, i0);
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
  protected GeneratedGraphQLGraphSearchSnippet(Parcel parcel) {
    // readValue must be given the sentence's class loader to resolve the class that writeValue
    // recorded.
    this.sentence = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(this.sentence);
  }

  /**
   * Static creator that Android looks up by name to unparcel GraphQLGraphSearchSnippet.
   */
  public static final Parcelable.Creator<GraphQLGraphSearchSnippet> CREATOR = new GeneratedGraphQLGraphSearchSnippetCreator();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLGraphSearchSnippet(GeneratedGraphQLGraphSearchSnippet$Builder builder) {
    // The child object is shared with the builder, not copied.
    this.sentence = builder.sentence;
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
    // The unchecked cast to T lets the checked CloneNotSupportedException leave clone without a
    // throws clause. The return type only lets the caller write throw rethrow(e).
    throw (T) thrown;
  }
}
