/*
 * Holds a seen-by connection: a count, a list of actor nodes and page info. It converts between
 * JSON through the Jackson annotations and the deserializer's field map, a flat buffer through
 * pack and readFromBuffer, and an Android Parcel through writeToParcel and the Parcel constructor.
 * Each writer and reader pair must keep the same field order and slots. accept hands the nodes and
 * page info to a GraphQLModelVisitor. count is a primitive, so when unset it is 0 rather than
 * absent.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class GeneratedGraphQLSeenByConnection
  implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("count")
  private int count;

  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLActor> nodes;

  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;
  public int cachedOffset;

  @JsonGetter("count")
  public int getCount() { return count; }

  @JsonGetter("nodes")
  @Nullable
  public ImmutableList<GraphQLActor> getNodes() { return nodes; }

  @JsonGetter("page_info")
  @Nullable
  public GraphQLPageInfo getPageInfo() { return pageInfo; }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSeenByConnectionDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() { return GraphQLObjectType.ObjectType.SeenByConnection; }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nodes are visited in list order, then page info; count is not a model. afterVisitModel runs
    // even when visitModel declines the children.
    if (visitor.visitModel(this)) {
      if (getNodes() != null) {
        for (GraphQLVisitableModel item : getNodes()) {
          item.accept(visitor);
        }
      }
      if (getPageInfo() != null) {
        getPageInfo().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLSeenByConnection() {
    this.cachedOffset = 0;
    this.count = 0;
    // nodes starts as an empty list rather than null, and pageInfo as null.
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the nodes list and the page info are shared with the original.
      GeneratedGraphQLSeenByConnection result = (GeneratedGraphQLSeenByConnection) super.clone();
      return result;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _pos) {
    // The last argument, 0, is the value returned when the slot is absent. It must stay equal to
    // the default passed to addInt in pack, so that an unwritten count reads back as the value
    // that was packed.
    this.count = FlatBuffer.getInt(_bb, _pos, 0, 0);
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _pos, 1, GraphQLActor.class));
    this.pageInfo = FlatBuffer.getModel(_bb, _pos, 2, GraphQLPageInfo.class);
  }

  public int pack(FlatBufferBuilder fbb) {
    // Child offsets are built before startObject opens the 3-slot table: slot 0 count, slot 1
    // nodes, slot 2 page info, matching readFromBuffer.
    int[] nodesOffset = fbb.createModelOffsets(nodes);
    int pageInfoOffset = fbb.createFlattenable(pageInfo);

    fbb.startObject(3);
    fbb.addInt(0, this.count, 0);
    fbb.addReferences(1, nodesOffset);
    fbb.addReference(2, pageInfoOffset);
    return fbb.endObject();
  }

  protected GeneratedGraphQLSeenByConnection(Parcel parcel) {
    // Reads count, nodes and page info in the same order that writeToParcel writes them.
    this.count = parcel.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeList(nodes);
    parcel.writeParcelable(pageInfo, flags);
  }

  /**
   * Android finds this field by name when unparceling, and it creates the concrete
   * GraphQLSeenByConnection.
   */
  public static final Parcelable.Creator<GraphQLSeenByConnection> CREATOR = new GeneratedGraphQLSeenByConnection$1();

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
