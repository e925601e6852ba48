/*
 * Models a saved collection feed unit: cache, debug and tracking strings, an optional title and
 * type, a saved collection, and two lists of action links and saved items. Each value moves
 * between JSON, FlatBuffer tables and Android Parcels. The FlatBuffer table has one slot per field
 * in declaration order, and the Parcel form is written and read in that same order. accept hands
 * the title, each action link, the collection and each saved item to the visitor as children. The
 * default and builder constructors keep both lists non-null.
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
public abstract class GeneratedGraphQLSavedCollectionFeedUnit
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;
  @JsonProperty("debug_info")
  @Nullable
  private String debugInfo;
  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  /**
   * The JSON key is __type__. In FlatBuffers the type is stored as its name string, and in Parcels
   * through writeValue.
   */
  @JsonProperty("__type__")
  @Nullable
  private GraphQLObjectType objectType;
  @JsonProperty("saved_action_links")
  private ImmutableList<GraphQLStoryActionLink> savedActionLinks;
  @JsonProperty("saved_collection")
  @Nullable
  private GraphQLTimelineAppCollection savedCollection;
  @JsonProperty("saved_items")
  private ImmutableList<GraphQLSavedCollectionFeedUnitItem> itemsList;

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
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() {
    return this.title;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return this.tracking;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return this.objectType;
  }

  @JsonGetter("saved_action_links")
  public ImmutableList<GraphQLStoryActionLink> getSavedActionLinks() {
    return this.savedActionLinks;
  }

  @Nullable
  @JsonGetter("saved_collection")
  public GraphQLTimelineAppCollection getSavedCollection() {
    return this.savedCollection;
  }

  @JsonGetter("saved_items")
  public ImmutableList<GraphQLSavedCollectionFeedUnitItem> getItemsList() {
    return this.itemsList;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSavedCollectionFeedUnitDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // Children are visited in field order: the title, each action link, savedCollection, then each
    // saved item. The string fields and objectType are not passed to the visitor.
    if (modelVisitor.visitModel(this)) {
      visitChild(modelVisitor, this.title);
      visitChildren(modelVisitor, this.savedActionLinks);
      visitChild(modelVisitor, this.savedCollection);
      visitChildren(modelVisitor, this.itemsList);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLSavedCollectionFeedUnit() {
    this.cacheId = null;
    this.debugInfo = null;
    this.title = null;
    this.tracking = null;
    this.objectType = null;
    // Empty lists rather than null, so a default-constructed model can be iterated through
    // getSavedActionLinks and getItemsList without a null check.
    this.savedActionLinks = ImmutableList.of();
    this.savedCollection = null;
    this.itemsList = ImmutableList.of();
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
   * Slot indexes 0 to 7 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.cacheId = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.debugInfo = FlatBuffer.getString(customBuffer, customOffset, 1);
    this.title = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(customBuffer, customOffset, 3);
    // Slot 4 holds the type's name string, wrapped in a new GraphQLObjectType. A null string
    // leaves objectType null, and the slot is read twice, once for the test and once for the
    // value.
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 4) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 4));
    // Slot 5 is read as a list of GraphQLStoryActionLink models and converted by
    // ImmutableListHelper into an ImmutableList.
    this.savedActionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 5, GraphQLStoryActionLink.class));
    this.savedCollection = FlatBuffer.getModel(customBuffer, customOffset, 6, GraphQLTimelineAppCollection.class);
    this.itemsList = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 7, GraphQLSavedCollectionFeedUnitItem.class));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The offsets created here are the ones addReference and addReferences store in slots 2, 5, 6
    // and 7 once the table is open.
    int i2 = flatBufferBuilder.createFlattenable(this.title);
    int[] savedActionLinksOffset = flatBufferBuilder.createModelOffsets(this.savedActionLinks);
    int savedCollectionOffset = flatBufferBuilder.createFlattenable(this.savedCollection);
    int[] itemsListOffset = flatBufferBuilder.createModelOffsets(this.itemsList);
    // 8 is the slot count, one per field. Adding a field means raising it and reading the new slot
    // at the same index in loadFromBuffer.
    flatBufferBuilder.startObject(8);
    flatBufferBuilder.addString(0, this.cacheId);
    flatBufferBuilder.addString(1, this.debugInfo);
    flatBufferBuilder.addReference(2, i2);
    flatBufferBuilder.addString(3, this.tracking);
    // The type is written as its getName string. A null type passes a null string, which
    // loadFromBuffer maps back to a null objectType when getString returns null.
    flatBufferBuilder.addString(4, this.objectType == null ? null : this.objectType.getName());
    flatBufferBuilder.addReferences(5, savedActionLinksOffset);
    flatBufferBuilder.addReference(6, savedCollectionOffset);
    flatBufferBuilder.addReferences(7, itemsListOffset);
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
  protected GeneratedGraphQLSavedCollectionFeedUnit(Parcel parcel) {
    this.cacheId = parcel.readString();
    this.debugInfo = parcel.readString();
    // readValue restores whatever writeValue wrote, including null, so title, objectType and
    // savedCollection may come back null.
    this.title = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
    // readArrayList returns the elements writeList wrote, in their original order.
    // ImmutableListHelper then converts them to an ImmutableList.
    this.savedActionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.savedCollection = (GraphQLTimelineAppCollection) parcel.readValue(GraphQLTimelineAppCollection.class.getClassLoader());
    this.itemsList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSavedCollectionFeedUnitItem.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.cacheId);
    parcel.writeString(this.debugInfo);
    parcel.writeValue(this.title);
    parcel.writeString(this.tracking);
    parcel.writeValue(this.objectType);
    // writeList stores each element through writeValue, so every action link must be a type a
    // Parcel can write.
    parcel.writeList(this.savedActionLinks);
    parcel.writeValue(this.savedCollection);
    parcel.writeList(this.itemsList);
  }

  public static final Parcelable.Creator<GraphQLSavedCollectionFeedUnit> CREATOR = new GeneratedGraphQLSavedCollectionFeedUnit$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLSavedCollectionFeedUnit(GeneratedGraphQLSavedCollectionFeedUnit$Builder builder) {
    this.cacheId = builder.cacheId;
    this.debugInfo = builder.debugInfo;
    this.title = builder.title;
    this.tracking = builder.tracking;
    this.objectType = builder.objectType;
    // A builder whose savedActionLinks was never set, or was set to null, still yields an empty
    // list. A non-null list is kept by reference.
    this.savedActionLinks = builder.savedActionLinks == null ? ImmutableList.<GraphQLStoryActionLink>of() : builder.savedActionLinks;
    this.savedCollection = builder.savedCollection;
    this.itemsList = builder.itemsList == null ? ImmutableList.<GraphQLSavedCollectionFeedUnitItem>of() : builder.itemsList;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so a null child is skipped as well.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    // A null list is treated like an empty one.
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter hides the checked type from the compiler, so a checked
    // exception such as CloneNotSupportedException is thrown unchanged. The return type only lets
    // callers write throw rethrow(e).
    throw (T) thrown;
  }
}
