/*
 * Holds a page of comments, made of a count, the comment list and page info, in the same four
 * forms as a single comment: JSON, FlatBuffer, Parcel and builder. FlatBuffer slots 0 to 2 must
 * match between pack and readFromBuffer. The Parcel read order must match writeToParcel. accept
 * forwards a visitor to each comment and then to the page info.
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

public abstract class GeneratedGraphQLCommentsConnection
  implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable
{

  /**
   * count is stored independently of nodes and nothing here ties the two, so it can differ from
   * nodes.size().
   */
  @JsonProperty("count")
  private int count;

  @Nullable
  @JsonProperty("nodes")
  private ImmutableList<GraphQLComment> nodes;

  @Nullable
  @JsonProperty("page_info")
  private GraphQLPageInfo pageInfo;

  @JsonGetter("count")
  public int getCount()
  {
    return this.count;
  }

  @JsonGetter("nodes")
  @Nullable
  public ImmutableList<GraphQLComment> getNodes()
  {
    return this.nodes;
  }

  @JsonGetter("page_info")
  @Nullable
  public GraphQLPageInfo getPageInfo()
  {
    return this.pageInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return GraphQLCommentsConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType()
  {
    return GraphQLObjectType.ObjectType.CommentsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Children are visited only when visitModel returns true, and afterVisitModel is called either
    // way. Each comment's own accept then walks its nested models, so one call covers the whole
    // tree.
    if (visitor.visitModel(this)) {
      if (getNodes() != null) for (GraphQLVisitableModel item : getNodes()) { item.accept(visitor); };
      if (getPageInfo() != null) getPageInfo().accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  public int pendingFlags = 0;

  /**
   * nodes defaults to an empty list rather than null.
   */
  public GeneratedGraphQLCommentsConnection() {
    this.count = 0;
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Slots must match pack: 0 holds count, 1 holds nodes, 2 holds page info. Absent count reads as
   * 0.
   */
  public void readFromBuffer(ByteBuffer buffer, int position) {
    this.count = FlatBuffer.getInt(buffer, position, 0, 0 );
    this.nodes = ImmutableListHelper.toImmutableList( FlatBuffer.getModelList(buffer, position, 1, GraphQLComment.class) ) ;
    this.pageInfo = FlatBuffer.getModel(buffer, position, 2, GraphQLPageInfo.class);
  }

  /**
   * The comment tables and page info are written before startObject(3) because a table cannot be
   * built while another is open. 3 is the slot count.
   */
  public int pack(FlatBufferBuilder builder) {
    int[] __arrOffset1 = builder.createModelOffsets(this.nodes);
    int __strOffset2 = builder.createFlattenable(this.pageInfo);

    builder.startObject(3);
    builder.addInt(0, this.count, 0);
    builder.addReferences(1, __arrOffset1);
    builder.addReference(2, __strOffset2);
    return builder.endObject();
  }

  /**
   * Reads count, the comment list and page info in the same order writeToParcel writes them.
   */
  protected GeneratedGraphQLCommentsConnection(Parcel in) {
    this.count = in.readInt();
    this.nodes = ImmutableListHelper.toImmutableList( in.readArrayList(GraphQLComment.class .getClassLoader()) ) ;
    this.pageInfo = (GraphQLPageInfo)in.readParcelable(GraphQLPageInfo.class .getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(this.count);
    out.writeList(this.nodes);
    out.writeParcelable(this.pageInfo, flags);
  }

  /**
   * Android rebuilds connections through this CREATOR, which delegates to the
   * GraphQLCommentsConnection(Parcel) constructor.
   */
  public static final Parcelable.Creator<GraphQLCommentsConnection> CREATOR = new Parcelable.Creator<GraphQLCommentsConnection>() {
    public GraphQLCommentsConnection createConnection(Parcel in) {
      return new GraphQLCommentsConnection(in);
    }

    public GraphQLCommentsConnection[] createConnectionArray(int size) {
      return new GraphQLCommentsConnection[size];
    }
    @Override
    public GraphQLCommentsConnection createFromParcel(Parcel in) { return createConnection(in); }
    @Override
    public GraphQLCommentsConnection[] newArray(int size) { return createConnectionArray(size); }
  };

  /**
   * A null nodes list from the builder becomes an empty list. pageInfo may stay null.
   */
  protected GeneratedGraphQLCommentsConnection(GeneratedGraphQLCommentsConnection$Builder builder) {
    this.count = builder.count;
    this.nodes = (builder.nodes == null)?ImmutableList.<GraphQLComment>of(): builder.nodes;
    this.pageInfo = builder.pageInfo;
  }

  // Rethrows any throwable without wrapping it or declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast rethrows the original throwable unchanged, and the method never returns
    // normally.
    throw (T) thrown;
  }
}
