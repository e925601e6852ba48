/*
 * Holds a budget recommendations connection read from JSON: a count and a list of EdgesModel
 * entries, each of which can be flagged as the default. Like its edges, it can be sent through a
 * Parcel, offered to a GraphQL model visitor, and shallow-copied. writeToParcel puts the count
 * first and then the list, and the Parcel constructor must read them back in that same order. The
 * count is stored as given and is never checked against the size of the edge list.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The PromotionPagePostInfoBudgetRecommendationFragment of a budget recommendations connection:
 * how many there are, and the recommended budgets, each flagged when it is the default.
 */
@JsonDeserialize(using = FetchPagePostPromotionInfoGraphQlFragmentModels_PromotionPagePostInfoBudgetRecommendationFragmentModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel> CREATOR = new Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel>() {
    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel createFromParcel(Parcel parcel) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel(parcel);
    }

    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel[] newArray(int size) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel[size];
    }
  };
  /**
   * Taken from the JSON key count; 0 is also the value a Java int field holds until it is set, so
   * 0 does not by itself prove the list is empty.
   */
  @JsonProperty("count")
  int count;
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel> edges;

  public FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel() {
  }

  public int getCount() {
    return count;
  }

  @Nullable
  public ImmutableList<FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel> getEdges() {
    return edges;
  }

  protected FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel(Parcel parcel) {
    this.count = parcel.readInt();
    // readArrayList needs the EdgesModel class loader to rebuild each edge that writeList stored
    // as a Parcelable value; the resulting ArrayList is then wrapped as an ImmutableList to fit
    // the field's type.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    // writeList writes each edge through Parcel.writeValue, which depends on EdgesModel being
    // Parcelable; this call must stay after the count to match the reading constructor.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone refers to the same edge list, and because that list is a Guava
    // ImmutableList neither copy can change it.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPagePostPromotionInfoGraphQlFragmentModels_PromotionPagePostInfoBudgetRecommendationFragmentModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitListField receives the whole edge list in one call; whether each edge is then visited
    // is left to the visitor, and afterVisitModel runs even when visitModel returns false.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
