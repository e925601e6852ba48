/*
 * Holds a nullable title string and a nullable GraphQLTextWithEntities value, and converts them
 * between JSON, a flat buffer table, an Android Parcel and a builder. The value is a nested model.
 * pack writes it as its own table and stores a reference to it in slot 1, and loadFromBuffer reads
 * it back as a model. The parcel carries it through writeValue and readValue, and accept walks
 * into it when the visitor agrees. Title goes first and value second in every form.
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
public abstract class GeneratedGraphQLPageInfoField
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("title")
  @Nullable
  private String title;
  @JsonProperty("value")
  @Nullable
  private GraphQLTextWithEntities value;

  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    return this.title;
  }

  @Nullable
  @JsonGetter("value")
  public GraphQLTextWithEntities getValue() {
    return this.value;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, which all instances share.
    return GraphQLPageInfoFieldDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // A null value is skipped inside visitChild, because null is not an instance of
      // GraphQLVisitableModel.
      visitChild(modelVisitor, this.value);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPageInfoField() {
    this.title = null;
    this.value = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone is shallow, so the clone shares the same value model with the original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 1 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.title = FlatBuffer.getString(customBuffer, customOffset, 0);
    // Slot 1 is read as a nested table and rebuilt as a GraphQLTextWithEntities model.
    this.value = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLTextWithEntities.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // i1 is the offset of the value's table, which addReference stores in slot 1 once this table
    // is open.
    int i1 = flatBufferBuilder.createFlattenable(this.value);
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addString(0, this.title);
    flatBufferBuilder.addReference(1, i1);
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
  protected GeneratedGraphQLPageInfoField(Parcel parcel) {
    this.title = parcel.readString();
    // readValue needs the class loader of GraphQLTextWithEntities to rebuild that type. The cast
    // matches what writeValue wrote at the same position.
    this.value = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.title);
    // writeValue records the value's type along with its data, so a null value also comes back as
    // null.
    parcel.writeValue(this.value);
  }

  /**
   * Android finds the creator through this static CREATOR field. It rebuilds the concrete
   * GraphQLPageInfoField subclass.
   */
  public static final Parcelable.Creator<GraphQLPageInfoField> CREATOR = new GeneratedGraphQLPageInfoField$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPageInfoField(GeneratedGraphQLPageInfoField$Builder builder) {
    // Both references are copied as they stand, so the value model is shared with the builder
    // rather than copied.
    this.title = builder.title;
    this.value = builder.value;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // The instanceof test also fails for null, so a missing child is skipped without a separate
    // check.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list visits nothing. Elements are visited in list order, each through visitChild.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  /**
   * Throws the throwable unwrapped, because the cast to T is erased. The RuntimeException return
   * type lets callers write throw rethrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
