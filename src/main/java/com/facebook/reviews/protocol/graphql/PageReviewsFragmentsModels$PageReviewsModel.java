/*
 * One page of reviews: a list of edges plus the page info that holds its cursors. getEdges never
 * returns null and falls back to an empty list, while getPageInfo may return null. The edges and
 * then the page info go through a Parcel in that order, and visitors receive the raw fields.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PageReviewsFragmentsModels_PageReviewsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageReviewsFragmentsModels$PageReviewsModel implements PageReviewsFragmentsInterfaces$PageReviews, Cloneable {
  public static final Parcelable.Creator<PageReviewsFragmentsModels$PageReviewsModel> CREATOR = new Parcelable.Creator<PageReviewsFragmentsModels$PageReviewsModel>() {
    @Override
    public PageReviewsFragmentsModels$PageReviewsModel createFromParcel(Parcel parcel) {
      return new PageReviewsFragmentsModels$PageReviewsModel(parcel);
    }

    @Override
    public PageReviewsFragmentsModels$PageReviewsModel[] newArray(int size) {
      return new PageReviewsFragmentsModels$PageReviewsModel[size];
    }
  };
  /**
   * This field may be null after JSON parsing. Read it through getEdges, not directly, so callers
   * always get a list.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<PageReviewsFragmentsModels$PageReviewsModel$EdgesModel> edges;
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  public PageReviewsFragmentsModels$PageReviewsModel() {
  }

  @Override
  @Nonnull
  public ImmutableList<PageReviewsFragmentsModels$PageReviewsModel$EdgesModel> getEdges() {
    // The empty list is returned but not stored, so the field stays null, and every call on a null
    // field yields an empty list.
    return edges == null ? ImmutableList.<PageReviewsFragmentsModels$PageReviewsModel$EdgesModel>of() : edges;
  }

  @Override
  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  protected PageReviewsFragmentsModels$PageReviewsModel(Parcel parcel) {
    // Reads the edges before the page info, matching writeToParcel. Each edge is rebuilt with the
    // EdgesModel class loader.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageReviewsFragmentsModels$PageReviewsModel$EdgesModel.class.getClassLoader()));
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes getEdges rather than the field, so a null edges list is written as an empty list, not
    // as null.
    parcel.writeList(getEdges());
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageReviewsFragmentsModels_PageReviewsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Visits the raw field, so a null edges list reaches the visitor as null rather than as the
      // empty fallback from getEdges.
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
