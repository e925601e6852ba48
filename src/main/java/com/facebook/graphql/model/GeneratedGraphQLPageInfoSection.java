/*
 * Holds an immutable list of GraphQLPageInfoField models and a title string, and carries them
 * through JSON, a flat buffer table, an Android Parcel and a builder. The no-argument and builder
 * constructors keep the list non-null by putting an empty list in place of null. The buffer and
 * parcel readers pass their list through ImmutableListHelper. pack writes each field model as its
 * own table, and accept visits each of them after visitModel agrees. The list always comes first
 * and the title second.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLPageInfoSection
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("fields")
  @Nullable
  private ImmutableList<GraphQLPageInfoField> fields;
  @JsonProperty("title")
  @Nullable
  private String title;

  @Nullable
  @JsonGetter("fields")
  public ImmutableList<GraphQLPageInfoField> getFields() {
    return this.fields;
  }

  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    return this.title;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, which every instance shares.
    return GraphQLPageInfoSectionDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Each list element is visited in order through visitChild, so a null element is skipped.
      visitChildren(modelVisitor, this.fields);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPageInfoSection() {
    this.fields = ImmutableList.of();
    this.title = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 1 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Slot 0 holds a vector of references to field tables. getModelList rebuilds each one as a
    // GraphQLPageInfoField, and the helper turns the result into an ImmutableList.
    this.fields = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 0, GraphQLPageInfoField.class));
    this.title = FlatBuffer.getString(customBuffer, customOffset, 1);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // i0 holds one offset per field model, in list order, for addReferences to store in slot 0.
    // The title string goes in slot 1.
    int[] i0 = flatBufferBuilder.createModelOffsets(this.fields);
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReferences(0, i0);
    flatBufferBuilder.addString(1, this.title);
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
  protected GeneratedGraphQLPageInfoSection(Parcel parcel) {
    // readArrayList fills a new list using the field class's loader to rebuild each element, and
    // the helper makes it immutable. The title must be read after the list, because writeToParcel
    // writes it second.
    this.fields = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPageInfoField.class.getClassLoader()));
    this.title = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the list's size and then each element by value. A null list is also
    // recorded.
    parcel.writeList(this.fields);
    parcel.writeString(this.title);
  }

  /**
   * Android finds the creator through this static CREATOR field. It rebuilds the concrete
   * GraphQLPageInfoSection subclass, not this abstract class.
   */
  public static final Parcelable.Creator<GraphQLPageInfoSection> CREATOR = new GeneratedGraphQLPageInfoSection$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPageInfoSection(GeneratedGraphQLPageInfoSection$Builder builder) {
    // Example: a builder whose fields was never set yields an empty list here, so getFields on a
    // built model returns an empty list, not null.
    this.fields = builder.fields == null ? ImmutableList.<GraphQLPageInfoField>of() : builder.fields;
    this.title = builder.title;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // Null and non-visitable objects both fail the instanceof test and are skipped.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list is treated as empty, and elements are visited in list order.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  /**
   * Throws the throwable unwrapped, because the cast to T is erased at run time. The
   * RuntimeException return type lets callers write throw rethrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
