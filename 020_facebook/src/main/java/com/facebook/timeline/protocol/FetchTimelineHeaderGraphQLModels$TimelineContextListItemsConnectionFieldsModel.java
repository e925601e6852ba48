/*
 * Represents one page of timeline context list items: a list of item models plus a page-info model
 * that says whether more pages follow. Data enters from JSON, a Parcel, a flatbuffer or a builder,
 * and leaves through the matching writers. In the parcel and flatbuffer forms the node list comes
 * first and the page info second, and reading must keep that order. getNodes returns an empty list
 * in place of a null field. accept visits each node and then the page info when the visitor
 * chooses to descend.
 */
package com.facebook.timeline.protocol;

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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel
  implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields, Cloneable
{
  /**
   * Rebuilds a model through the private parcel constructor. newArray only allocates the array.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel>()
  {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel createFromParcel(Parcel parcel)
    {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel(parcel);
    }
    
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel[] newArray(int size)
    {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel[size];
    }
  };
  public int hashCodeCache = 0;
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel> nodes;
  @JsonProperty("page_info")
  @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel pageInfo;
  
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel()
  {
    // Goes through a fresh builder, so the builder constructor's null-to-empty rule for nodes
    // applies here too.
    this(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$Builder());
  }
  
  @Override
  @Nonnull
  public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel> getNodes()
  {
    // The field can be null when it is set by a path other than the builder constructor. Callers
    // get an empty list instead of null.
    if (this.nodes == null) {
      return ImmutableList.of();
    }
    return this.nodes;
  }
  
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel getPageInfoModel()
  {
    return this.pageInfo;
  }
  
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel(Parcel parcel)
  {
    // Reads the list that writeList stored, using the item model's class loader, and converts it
    // to an ImmutableList. It must be read before the page info, which was written after it.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getClassLoader()));
    this.pageInfo = ((FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel.class.getClassLoader()));
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // writeList writes each element through Parcel's generic value writing, so each node must be a
    // type that Parcel can write.
    parcel.writeList(this.nodes);
    parcel.writeParcelable(this.pageInfo, flags);
  }
  
  @Override
  public Object clone()
  {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$Builder builder)
  {
    // A null list from the builder becomes an empty list, so a model built this way never holds
    // null nodes.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
    this.pageInfo = builder.pageInfo;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelDeserializer.jsonFields;
  }
  
  public GraphQLObjectType.ObjectType getModelObjectType()
  {
    return GraphQLObjectType.ObjectType.TimelineContextListItemsConnection;
  }
  
  @Override
  public FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields$PageInfo getPageInfo()
  {
    return getPageInfoModel();
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    if (visitor.visitModel(this))
    {
      // This check still matters, because paths other than the builder constructor can leave nodes
      // null.
      if (this.nodes != null)
      {
        Iterator iterator = this.nodes.iterator();
        // Each node is cast to GraphQLVisitableModel and visited in list order before the page
        // info.
        while (iterator.hasNext()) {
          ((GraphQLVisitableModel)iterator.next()).accept(visitor);
        }
      }
      if (this.pageInfo != null) {
        this.pageInfo.accept(visitor);
      }
    }
    // Runs whether or not visitModel allowed descent, so each visitModel call on this model is
    // paired with an afterVisitModel call.
    visitor.afterVisitModel(this);
  }
  
  public int pack(FlatBufferBuilder builder)
  {
    // Child tables must exist before startObject opens this one. createModelOffsets yields one
    // offset per node, and those offsets are stored as a reference vector in slot 0.
    int[] nodeOffsets = builder.createModelOffsets(this.nodes);
    int pageInfoOffset = builder.createFlattenable(this.pageInfo);
    // There are two slots: 0 holds the node references and 1 holds the page-info reference. unpack
    // reads both at these same indices.
    builder.startObject(2);
    builder.addReferences(0, nodeOffsets);
    builder.addReference(1, pageInfoOffset);
    return builder.endObject();
  }
  
  public void unpack(ByteBuffer buffer, int offset)
  {
    // Slot 0 is read back as a list of item models and converted to an ImmutableList. Slot 1 holds
    // the page info, and both indices must match pack.
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 0, FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class));
    this.pageInfo = (FlatBuffer.getModel(buffer, offset, 1, FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel.class));
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The erased cast rethrows the original throwable unchanged, and the declared return type
    // exists only to satisfy the compiler.
    throw (T) thrown;
  }
}
