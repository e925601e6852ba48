/*
 * Holds two nullable strings, category and name, and converts them between four forms: JSON
 * through the annotated fields and the deserializer's field map, a flat buffer table through pack
 * and loadFromBuffer, an Android Parcel through writeToParcel and the Parcel constructor, and a
 * builder through the builder constructor. Both fields start null. Only those constructors,
 * loadFromBuffer and clone ever set them. In every form category comes first and name second, and
 * the writer and reader of a form must agree on that order.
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
public abstract class GeneratedGraphQLPageBrowserCategoryInfo
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("category")
  @Nullable
  private String category;
  @JsonProperty("name")
  @Nullable
  private String name;

  @Nullable
  @JsonGetter("category")
  public String getCategory() {
    return this.category;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  /**
   * Returns one static map owned by the deserializer class, so every instance shares the same map
   * rather than getting its own.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageBrowserCategoryInfoDeserializer.jsonFieldMap;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // There are no child models to walk, so the result of visitModel is not used and
    // afterVisitModel is called right after it.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPageBrowserCategoryInfo() {
    this.category = null;
    this.name = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow field-by-field copy. This class implements Cloneable, so the
      // exception is not expected here, and rethrow passes it on unchecked.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 1 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.category = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 1);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The table has two slots, so startObject takes 2. endObject returns the offset that a parent
    // table stores as a reference to this one.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addString(0, this.category);
    flatBufferBuilder.addString(1, this.name);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLPageBrowserCategoryInfo(Parcel parcel) {
    this.category = parcel.readString();
    this.name = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Parcel.writeString accepts null, so a null field comes back as null from readString.
    parcel.writeString(this.category);
    parcel.writeString(this.name);
  }

  /**
   * Android looks up this static CREATOR field when unparcelling. It is typed to the concrete
   * subclass GraphQLPageBrowserCategoryInfo, not to this abstract class.
   */
  public static final Parcelable.Creator<GraphQLPageBrowserCategoryInfo> CREATOR = new GeneratedGraphQLPageBrowserCategoryInfo$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPageBrowserCategoryInfo(GeneratedGraphQLPageBrowserCategoryInfo$Builder builder) {
    // Both values are copied by reference as they stand, and a null stays null.
    this.category = builder.category;
    this.name = builder.name;
  }

  /**
   * Throws the given throwable without wrapping it: the cast to T is erased at run time, so a
   * checked exception escapes undeclared. The RuntimeException return type lets callers write
   * throw rethrow(e), so the compiler treats that branch as ending.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
