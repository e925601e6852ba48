/*
 * Holds a photo connection made of a count, a list of photo nodes and optional paging info, and
 * carries those three values through four forms. JSON goes through the serializer and deserializer
 * named in the annotations. Android parcels go through CREATOR and the Parcel constructor. Flat
 * buffers go through toFlatBuffer and initFromBuffer. Visitors walk the nodes and then the page
 * info. The parcel, flat-buffer and JSON writers all handle the fields in the order count, nodes,
 * page info.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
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
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = GraphQLPhotosTakenOfConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPhotosTakenOfConnectionSerializer.class)
public final class GraphQLPhotosTakenOfConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Total reported by the connection; it stays 0 unless JSON, a parcel or a buffer sets it, and
   * nothing here derives it from the size of nodes.
   */
  @JsonProperty("count")
  private int count;

  /**
   * Nullable: the no-argument constructor sets an empty list, but accept still checks for null
   * before iterating.
   */
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLPhoto> nodes;

  /**
   * Null until a source supplies paging info; accept and the parcel code both handle a null value.
   */
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;

  @JsonGetter("count")
  public int getCount() {
    return count;
  }

  @Nullable@JsonGetter("nodes")
  public ImmutableList<GraphQLPhoto> getNodes() {
    return nodes;
  }

  @Nullable@JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return pageInfo;
  }

  /**
   * Returns the deserializer's static name-to-field map; reading that field loads the deserializer
   * class, whose static block also registers it with the global deserializer cache.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return com.facebook.graphql.model.GraphQLPhotosTakenOfConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PhotosTakenOfConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // If visitModel returns false the children are skipped, but afterVisitModel below still runs,
    // so each visitModel call here is paired with an afterVisitModel call.
    if (modelVisitor.visitModel(this)) {
      if (getNodes() != null) {
        // Photos are visited in list order, before the page info.
        for (GraphQLVisitableModel modelListItem : getNodes()) {
          modelListItem.accept(modelVisitor);
        }
      }
      if (getPageInfo() != null) {
        getPageInfo().accept(modelVisitor);
      }
    }
    modelVisitor.afterVisitModel(this);
  }

  /**
   * Defaults are a count of 0, an empty node list rather than null, and no page info.
   */
  public GraphQLPhotosTakenOfConnection() {
    this.count = 0;
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    // Object.clone makes a shallow copy, so the clone shares the same node list and page-info
    // object; the catch rethrows anything thrown without wrapping it.
    try {
      return super.clone();
    } catch (Throwable undeclared) {
      throw sneakyRethrow(undeclared);
    }
  }

  public void initFromBuffer(ByteBuffer _bb, int offset) {
    // Slot indices 0, 1 and 2 must match the ones toFlatBuffer writes; the last 0 is the value
    // returned when the count slot is absent.
    this.count = FlatBuffer.getInt(_bb, offset, 0, 0);
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, offset, 1, com.facebook.graphql.model.GraphQLPhoto.class));
    this.pageInfo = FlatBuffer.getModel(_bb, offset, 2, com.facebook.graphql.model.GraphQLPageInfo.class);
  }

  public int toFlatBuffer(FlatBufferBuilder _bb) {
    // Child objects are written to the builder before startObject, because a flat-buffer table
    // cannot be built while another is open; only their offsets go into the table.
    int[] jsonable_nodes = _bb.createModelOffsets(nodes);
    int jsonable_pageInfo = _bb.createFlattenable(pageInfo);
    // Three slots: count, nodes, page_info
    _bb.startObject(3);
    // Slot 0 with default 0, the same default initFromBuffer passes, so a count of 0 reads back as
    // 0 even if the builder leaves the slot out.
    _bb.addInt(0, count, 0);
    _bb.addReferences(1, jsonable_nodes);
    _bb.addReference(2, jsonable_pageInfo);
    return _bb.endObject();
  }

  GraphQLPhotosTakenOfConnection(Parcel parcel) {
    // Reads in the same order writeToParcel writes: count, then the node list, then the page info;
    // a change to one side must be mirrored in the other.
    this.count = parcel.readInt();
    // The GraphQLPhoto class loader lets the parcel recreate the photo elements of the list.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhoto.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  public int flags = 0;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeList(nodes);
    // writeParcelable records a null pageInfo as null, and readParcelable in the Parcel
    // constructor then returns null.
    parcel.writeParcelable(pageInfo, flags);
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Android finds the creator through this static field; it builds instances with the
   * package-private Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLPhotosTakenOfConnection> CREATOR = new com.facebook.graphql.model.GraphQLPhotosTakenOfConnectionCreator();
}
