/*
 * Draft posts connection of the admin info: the total count, the paging info and the list of
 * edges, each edge holding one draft story. Its JSON goes through the serializer classes its
 * annotations name, it is copied through a Parcel, and a model visitor walks it. count is a
 * primitive, so it is 0 rather than null when unset, while pageInfo and edges may be null.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelSerializer.class)
@JsonDeserialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel implements FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts, Cloneable {
  public static final Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel> CREATOR = new Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel>() {
    @Override
    public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel createFromParcel(Parcel parcel) {
      return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel(parcel);
    }

    @Override
    public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel[] newArray(int size) {
      return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel[size];
    }
  };
  @JsonProperty("count")
  int count;
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel> edges;

  public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel() {
  }

  public int getCount() {
    return count;
  }

  @Override
  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  @Override
  @Nullable
  public ImmutableList<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel> getEdges() {
    return edges;
  }

  protected FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel(Parcel parcel) {
    // Reads count, pageInfo and edges in the same order that writeToParcel writes them. Changing
    // the order in one place but not the other would read the wrong values; for example, the int
    // would be taken from the bytes of pageInfo.
    this.count = parcel.readInt();
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
    // readArrayList needs the edge class's loader to find EdgesModel's CREATOR, and the raw list
    // it returns is then turned into an ImmutableList by ImmutableListHelper.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeParcelable(pageInfo, flags);
    // writeList writes each edge as a parcelable value, which is why readArrayList on the other
    // side can rebuild them.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares pageInfo and the edges list with the original. Because the
    // list is an ImmutableList, neither copy can change it.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Each of the three fields goes to the visitor under its JSON name and its Java name, and only
    // when visitModel returns true. afterVisitModel is called either way.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
