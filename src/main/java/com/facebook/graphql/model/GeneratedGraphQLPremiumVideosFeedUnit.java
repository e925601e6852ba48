/*
 * Holds one premium-videos feed unit and moves its seven fields between four forms: JSON by
 * Jackson property names, a flat buffer table (loadFromBuffer and pack), an Android Parcel (the
 * Parcel constructor and writeToParcel), and a builder (the builder constructor). Each reader and
 * its writer use one fixed field order (cache id, debug info, page, title, tracking, videos,
 * type), so a change on one side needs the same change on the other. accept walks a visitor over
 * the page, the title and each video. The no-argument and builder constructors both leave videos
 * as an empty list rather than null.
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
public abstract class GeneratedGraphQLPremiumVideosFeedUnit
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;
  @JsonProperty("debug_info")
  @Nullable
  private String debugInfo;
  @JsonProperty("page")
  @Nullable
  private GraphQLPage page;
  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  /**
   * The two constructors that do not read serialized data start this as an empty list, and
   * visitChildren also skips a null list.
   */
  @JsonProperty("videos")
  @Nullable
  private ImmutableList<GraphQLVideo> videos;
  /**
   * Kept in the flat buffer as its name string in slot 6 and rebuilt from that name; in a Parcel
   * it goes through writeValue instead.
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
  @JsonGetter("page")
  public GraphQLPage getPage() {
    return this.page;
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
  @JsonGetter("videos")
  public ImmutableList<GraphQLVideo> getVideos() {
    return this.videos;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return this.objectType;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map owned by the deserializer.
    return GraphQLPremiumVideosFeedUnitDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // With a page, a title and two videos, visitModel runs on this unit, then page, title, first
    // video and second video each run their own accept in that order, and afterVisitModel on this
    // unit comes last.
    if (modelVisitor.visitModel(this)) {
      visitChild(modelVisitor, this.page);
      visitChild(modelVisitor, this.title);
      visitChildren(modelVisitor, this.videos);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPremiumVideosFeedUnit() {
    this.cacheId = null;
    this.debugInfo = null;
    this.page = null;
    this.title = null;
    this.tracking = null;
    this.videos = ImmutableList.of();
    this.objectType = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares page, title and the videos list
      // with this unit.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Object.clone throws this only for classes that are not Cloneable, and this class is;
      // rethrow passes the checked exception on without wrapping it.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 6 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.cacheId = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.debugInfo = FlatBuffer.getString(customBuffer, customOffset, 1);
    this.page = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLPage.class);
    this.title = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(customBuffer, customOffset, 4);
    this.videos = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 5, GraphQLVideo.class));
    // A missing string in slot 6 leaves objectType null; otherwise the name is wrapped in a new
    // GraphQLObjectType.
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 6) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 6));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // A FlatBufferBuilder builds one table at a time, so child offsets must exist before this
    // table is opened; they are then stored in slots 2, 3 and 5.
    int pageOffset = flatBufferBuilder.createFlattenable(this.page);
    int i2 = flatBufferBuilder.createFlattenable(this.title);
    int[] i4 = flatBufferBuilder.createModelOffsets(this.videos);
    // 7 is the slot count and must cover the highest index written below, which is 6.
    flatBufferBuilder.startObject(7);
    flatBufferBuilder.addString(0, this.cacheId);
    flatBufferBuilder.addString(1, this.debugInfo);
    flatBufferBuilder.addReference(2, pageOffset);
    flatBufferBuilder.addReference(3, i2);
    flatBufferBuilder.addString(4, this.tracking);
    flatBufferBuilder.addReferences(5, i4);
    // Stored as the type's name, which loadFromBuffer turns back into a GraphQLObjectType.
    flatBufferBuilder.addString(6, this.objectType == null ? null : this.objectType.getName());
    // The returned offset is what the caller keeps as the reference to this unit's table.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLPremiumVideosFeedUnit(Parcel parcel) {
    this.cacheId = parcel.readString();
    this.debugInfo = parcel.readString();
    // readValue needs a class loader that can load the model classes to rebuild what writeValue
    // wrote; a null written there reads back as null.
    this.page = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.title = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    // readArrayList gives a plain ArrayList, which is then turned into an immutable list.
    this.videos = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLVideo.class.getClassLoader()));
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A Parcel carries no field names, so any change to the order or kind of these writes must be
    // made in the Parcel constructor as well.
    parcel.writeString(this.cacheId);
    parcel.writeString(this.debugInfo);
    parcel.writeValue(this.page);
    parcel.writeValue(this.title);
    parcel.writeString(this.tracking);
    parcel.writeList(this.videos);
    parcel.writeValue(this.objectType);
  }

  /**
   * Android looks up this static field by the name CREATOR when it unparcels the subclass.
   */
  public static final Parcelable.Creator<GraphQLPremiumVideosFeedUnit> CREATOR = new GeneratedGraphQLPremiumVideosFeedUnit$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPremiumVideosFeedUnit(GeneratedGraphQLPremiumVideosFeedUnit$Builder builder) {
    this.cacheId = builder.cacheId;
    this.debugInfo = builder.debugInfo;
    this.page = builder.page;
    this.title = builder.title;
    this.tracking = builder.tracking;
    this.videos = builder.videos == null ? ImmutableList.<GraphQLVideo>of() : builder.videos;
    this.objectType = builder.objectType;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so a null page or title is skipped too.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    // Elements are visited in list order, and null elements fail visitChild's instanceof test.
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original Throwable, checked or not, is thrown
    // unchanged; the RuntimeException return type only lets callers write throw rethrow(e), and no
    // value is ever returned.
    throw (T) thrown;
  }
}
