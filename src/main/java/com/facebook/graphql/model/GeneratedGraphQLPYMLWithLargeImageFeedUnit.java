/*
 * Holds one feed unit of a large-image list: an ordered list of
 * GraphQLPYMLWithLargeImageFeedUnitItem entries, a rich-text title, several string ids and tokens,
 * and a GraphQLObjectType. Jackson maps the fields to JSON keys, including __type__ for the object
 * type. pack and loadFromBuffer move the fields through a FlatBuffer table by slot number,
 * writeToParcel and the Parcel constructor move them through an Android Parcel in sequence, and
 * the builder constructor fills them from the builder. accept passes the items and title, the only
 * model-typed fields, to a GraphQLModelVisitor. A new field has to be added to every one of these
 * paths, with matching slot and sequence positions.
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
public abstract class GeneratedGraphQLPYMLWithLargeImageFeedUnit
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;
  @JsonProperty("debug_info")
  @Nullable
  private String debugInfo;
  @JsonProperty("items")
  @Nullable
  private ImmutableList<GraphQLPYMLWithLargeImageFeedUnitItem> items;
  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  @JsonProperty("hideable_token")
  @Nullable
  private String hideableToken;
  /**
   * Mapped to the JSON key __type__; in a FlatBuffer only its name string is stored.
   */
  @JsonProperty("__type__")
  @Nullable
  private GraphQLObjectType objectType;

  @Nullable
  @JsonGetter("cache_id")
  public String getCacheId() {
    return this.cacheId;
  }

  @Nullable
  @JsonGetter("debug_info")
  public String getDebugInfo() {
    return this.debugInfo;
  }

  @Nullable
  @JsonGetter("items")
  public ImmutableList<GraphQLPYMLWithLargeImageFeedUnitItem> getItems() {
    return this.items;
  }

  @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() {
    return this.title;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return this.tracking;
  }

  @JsonGetter("hideable_token")
  public String getHideableToken() {
    return this.hideableToken;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return this.objectType;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field table of the deserializer class, which every instance shares.
    return GraphQLPYMLWithLargeImageFeedUnitDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Items are visited in list order, then the title; the string fields and the object type are
      // not visited.
      visitChildren(modelVisitor, this.items);
      visitChild(modelVisitor, this.title);
    }
    modelVisitor.afterVisitModel(this);
  }

  /**
   * In the default state items is an empty list and every other field is null.
   */
  public GeneratedGraphQLPYMLWithLargeImageFeedUnit() {
    this.cacheId = null;
    this.debugInfo = null;
    this.items = ImmutableList.of();
    this.title = null;
    this.tracking = null;
    this.hideableToken = null;
    this.objectType = null;
  }

  @Override
  public Object clone() {
    try {
      // Because the class implements Cloneable, Object.clone yields a shallow copy, and the copy
      // shares the items list and the title object.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Needed only for the checked exception that Object.clone declares; rethrow passes it on
      // unchanged.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 6 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.cacheId = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.debugInfo = FlatBuffer.getString(customBuffer, customOffset, 1);
    this.items = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 2, GraphQLPYMLWithLargeImageFeedUnitItem.class));
    this.title = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(customBuffer, customOffset, 4);
    // Slot 5 holds the object type's name; an absent string gives null, and otherwise a new
    // GraphQLObjectType is built from that name, which reverses what pack writes.
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 5) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 5));
    // hideableToken is in slot 6, after objectType in slot 5, the same positions pack uses.
    this.hideableToken = FlatBuffer.getString(customBuffer, customOffset, 6);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Items and title are written before startObject because the table can only point at offsets
    // that already exist; itemsOffset holds one offset per item.
    int[] itemsOffset = flatBufferBuilder.createModelOffsets(this.items);
    int i2 = flatBufferBuilder.createFlattenable(this.title);
    // 7 is the number of slots and must be greater than the highest index, 6.
    flatBufferBuilder.startObject(7);
    flatBufferBuilder.addString(0, this.cacheId);
    flatBufferBuilder.addString(1, this.debugInfo);
    flatBufferBuilder.addReferences(2, itemsOffset);
    flatBufferBuilder.addReference(3, i2);
    flatBufferBuilder.addString(4, this.tracking);
    // The object type is reduced to its name string, or null when absent; loadFromBuffer rebuilds
    // it from slot 5.
    flatBufferBuilder.addString(5, this.objectType == null ? null : this.objectType.getName());
    flatBufferBuilder.addString(6, this.hideableToken);
    // The returned offset is how an enclosing table or the root refers to this unit.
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
  protected GeneratedGraphQLPYMLWithLargeImageFeedUnit(Parcel parcel) {
    this.cacheId = parcel.readString();
    this.debugInfo = parcel.readString();
    // The item class loader lets readArrayList recreate each parceled item.
    this.items = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPYMLWithLargeImageFeedUnitItem.class.getClassLoader()));
    this.title = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    // Read between tracking and hideableToken, the same position that writeToParcel gives it.
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
    this.hideableToken = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.cacheId);
    parcel.writeString(this.debugInfo);
    parcel.writeList(this.items);
    parcel.writeValue(this.title);
    parcel.writeString(this.tracking);
    // writeValue stores a type tag with the value, which readValue needs to restore the object
    // type or null.
    parcel.writeValue(this.objectType);
    parcel.writeString(this.hideableToken);
  }

  /**
   * Android finds this public static CREATOR field by name when it unparcels this type.
   */
  public static final Parcelable.Creator<GraphQLPYMLWithLargeImageFeedUnit> CREATOR = new GeneratedGraphQLPYMLWithLargeImageFeedUnit$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPYMLWithLargeImageFeedUnit(GeneratedGraphQLPYMLWithLargeImageFeedUnit$Builder builder) {
    this.cacheId = builder.cacheId;
    this.debugInfo = builder.debugInfo;
    // Example: a builder used only with setTitle builds a model whose getItems returns an empty
    // list, while its other unset fields stay null.
    this.items = builder.items == null ? ImmutableList.<GraphQLPYMLWithLargeImageFeedUnitItem>of() : builder.items;
    this.title = builder.title;
    this.tracking = builder.tracking;
    this.objectType = builder.objectType;
    this.hideableToken = builder.hideableToken;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so absent children need no separate check.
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
    // The cast to T is unchecked and erased, so the original exception is thrown unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
