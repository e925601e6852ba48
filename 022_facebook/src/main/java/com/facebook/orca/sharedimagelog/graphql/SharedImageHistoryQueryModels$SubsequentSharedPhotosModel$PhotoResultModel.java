/*
 * Holds one page of photo nodes together with paging info, and has the MessageImagesConnection
 * object type. The builder constructor replaces a null node list with an empty ImmutableList, and
 * getNodes does the same on read, so callers never get null from getNodes. Parcel data is written
 * as pageInfo then the node list and read back in that order. accept walks pageInfo and then each
 * node, in list order, when the visitor agrees to descend.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using=SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer.class)
@JsonSerialize(using=SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel
  implements SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos$PhotoResult, Cloneable
{
  /**
   * createFromParcel builds through the private Parcel constructor. newArray gives an array of
   * nulls of the requested length.
   */
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel>()
  {
    public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel createFromParcel(Parcel parcel)
    {
      return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(parcel);
    }

    public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel[] newArray(int size)
    {
      return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel[size];
    }
  };
  public int cacheVersion = 0;
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<SharedImageHistoryQueryModels$PhotoNodeInfoModel> nodes;
  @JsonProperty("page_info")
  @Nullable
  final CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel()
  {
    this(new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel$Builder());
  }

  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo()
  {
    return this.pageInfo;
  }

  /**
   * Substitutes ImmutableList.of() when nodes is null, so callers can iterate without a null
   * check. An instance with no nodes yields a list of size 0.
   */
  @Nonnull
  public ImmutableList<SharedImageHistoryQueryModels$PhotoNodeInfoModel> getNodes()
  {
    if (this.nodes == null)
      return ImmutableList.of();
    return this.nodes;
  }

  /**
   * For the Parcel creator class; the byte only sets this overload apart.
   */
  SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(Parcel parcel, byte unused)
  {
    this(parcel);
  }

  private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(Parcel parcel)
  {
    this.pageInfo = ((CommonGraphQL2Models$DefaultPageInfoFieldsModel)parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader()));
    // Reads the list with PhotoNodeInfoModel's class loader, so the elements are resolved through
    // it. The read must come after pageInfo because writeToParcel writes pageInfo first.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getClassLoader()));
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.pageInfo, flags);
    // writeList stores each node as a Parcel value, and the Parcel constructor reads it back with
    // readArrayList.
    parcel.writeList(this.nodes);
  }

  @Override
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel$Builder builder)
  {
    this.pageInfo = builder.pageInfo;
    // Null builder nodes become an empty ImmutableList here; pageInfo is copied as-is and may stay
    // null.
    if (builder.nodes == null)
      this.nodes = ImmutableList.of();
    else
      this.nodes = builder.nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Unlike the sibling models, this one gets its map through the deserializer's getFieldMap
    // method rather than a static field.
    return SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer.getFieldMap();
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.MessageImagesConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // A false result from visitModel skips pageInfo and every node, but afterVisitModel still
    // runs. With pageInfo set and two nodes, the order is this model, pageInfo, node 0, node 1,
    // then afterVisitModel for this model.
    if (visitor.visitModel(this))
    {
      if (this.pageInfo != null)
        this.pageInfo.accept(visitor);
      if (this.nodes != null)
      {
        Iterator iterator = this.nodes.iterator();
        while (iterator.hasNext())
          ((GraphQLVisitableModel)iterator.next()).accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
