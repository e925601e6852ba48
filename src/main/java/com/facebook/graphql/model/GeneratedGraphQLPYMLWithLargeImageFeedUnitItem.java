/*
 * Holds one item of the large-image feed unit: a GraphQLPage profile, a social context text,
 * sponsored data and a tracking string, any of which may be null. The fields travel four ways,
 * each with its own order that must stay in step: Jackson JSON keys on the fields and getters,
 * FlatBuffer slots 0 to 3 in pack and loadFromBuffer, the Parcel write and read sequence, and the
 * builder constructor. accept passes the three model-typed fields to a GraphQLModelVisitor;
 * tracking is not visited.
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
public abstract class GeneratedGraphQLPYMLWithLargeImageFeedUnitItem
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("profile")
  @Nullable
  private GraphQLPage profile;
  @JsonProperty("social_context")
  @Nullable
  private GraphQLTextWithEntities socialContext;
  @JsonProperty("sponsored_data")
  @Nullable
  private GraphQLSponsoredData sponsoredData;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @Nullable
  @JsonGetter("profile")
  public GraphQLPage getProfile() {
    return this.profile;
  }

  @Nullable
  @JsonGetter("social_context")
  public GraphQLTextWithEntities getSocialContext() {
    return this.socialContext;
  }

  @Nullable
  @JsonGetter("sponsored_data")
  public GraphQLSponsoredData getSponsoredData() {
    return this.sponsoredData;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return this.tracking;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field table kept by the item's deserializer class.
    return GraphQLPYMLWithLargeImageFeedUnitItemDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Children are visited in this order: profile, social context, sponsored data; visitChild
      // skips any that is null.
      visitChild(modelVisitor, this.profile);
      visitChild(modelVisitor, this.socialContext);
      visitChild(modelVisitor, this.sponsoredData);
    }
    modelVisitor.afterVisitModel(this);
  }

  /**
   * Every field starts null; there is no list here that would default to empty.
   */
  public GeneratedGraphQLPYMLWithLargeImageFeedUnitItem() {
    this.profile = null;
    this.socialContext = null;
    this.sponsoredData = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // Because the class implements Cloneable, Object.clone gives a shallow copy, and the copy
      // shares the child model objects.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // rethrow sends the checked exception on unchanged, so clone needs no throws clause.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 3 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.profile = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLPage.class);
    this.socialContext = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLTextWithEntities.class);
    this.sponsoredData = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLSponsoredData.class);
    // Only tracking is stored as a string; the first three slots hold references to nested tables.
    this.tracking = FlatBuffer.getString(customBuffer, customOffset, 3);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Nested tables are written before startObject because this table can only refer to offsets
    // that already exist.
    int i0 = flatBufferBuilder.createFlattenable(this.profile);
    int i1 = flatBufferBuilder.createFlattenable(this.socialContext);
    int i2 = flatBufferBuilder.createFlattenable(this.sponsoredData);
    // 4 is the number of slots and must cover index 3, the highest used below.
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addReference(0, i0);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addReference(2, i2);
    flatBufferBuilder.addString(3, this.tracking);
    // The returned offset is what an enclosing table stores to reach this item.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel contents hold no file descriptors.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLPYMLWithLargeImageFeedUnitItem(Parcel parcel) {
    // Each readValue uses the class loader of the expected model class and returns null when null
    // was written.
    this.profile = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.socialContext = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.sponsoredData = (GraphQLSponsoredData) parcel.readValue(GraphQLSponsoredData.class.getClassLoader());
    this.tracking = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue stores a type tag with each child, which readValue needs; a null child is written
    // as a null marker.
    parcel.writeValue(this.profile);
    parcel.writeValue(this.socialContext);
    parcel.writeValue(this.sponsoredData);
    parcel.writeString(this.tracking);
  }

  /**
   * Android finds this public static CREATOR field by name when it unparcels this type.
   */
  public static final Parcelable.Creator<GraphQLPYMLWithLargeImageFeedUnitItem> CREATOR = new GeneratedGraphQLPYMLWithLargeImageFeedUnitItem$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPYMLWithLargeImageFeedUnitItem(GeneratedGraphQLPYMLWithLargeImageFeedUnitItem$Builder builder) {
    this.profile = builder.profile;
    this.socialContext = builder.socialContext;
    this.sponsoredData = builder.sponsoredData;
    // Example: a builder on which only setTracking was called gives an item with that tracking and
    // a null profile, social context and sponsored data.
    this.tracking = builder.tracking;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so a missing child is passed over without a separate check.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    // A null list visits nothing; otherwise each element goes through visitChild in order.
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the exception is thrown as it is; callers write throw
    // rethrow(e) so the compiler sees a throw.
    throw (T) thrown;
  }
}
