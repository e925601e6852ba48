/*
 * Holds a count and a list of budget recommendation edges, filled either by the deserializer named
 * in @JsonDeserialize or from a Parcel, and hands them back through getters.
 * toGraphQLBudgetRecommendationsEdges converts the edges into GraphQLBudgetRecommendationsEdge
 * objects on demand. writeToParcel and the parcel constructor must stay in step: an int first,
 * then the list. accept exposes both fields to a GraphQLModelVisitor.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLBudgetRecommendationsEdge;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The page post's budget recommendations: how many there are, and the recommended budgets.
 */
@JsonDeserialize(using = FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModel_PostBudgetRecommendationsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Static creator Android looks up by name to unparcel this type; it forwards to the protected
   * parcel constructor.
   */
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel> CREATOR = new Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel>() {
    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel createFromParcel(Parcel parcel) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel(parcel);
    }

    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel[] newArray(int size) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel[size];
    }
  };
  /**
   * Nothing in this class ties count to edges.size(); each is read and written separately.
   */
  @JsonProperty("count")
  int count;
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel> edges;

  /**
   * Leaves count at 0 and edges null; the fields are package-private, so code in this package can
   * fill them directly.
   */
  public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel() {
  }

  public int getCount() {
    return count;
  }

  @Nullable
  public ImmutableList<FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel> getEdges() {
    return edges;
  }

  /** The recommended budgets as the app's GraphQL edges; empty without edges. */
  public ImmutableList<GraphQLBudgetRecommendationsEdge> toGraphQLBudgetRecommendationsEdges() {
    // With no edges the result is an empty list, never null, so callers need no null check.
    if (edges == null) {
      return ImmutableList.of();
    }
    // Lists.transform is lazy; copyOf runs the function once per edge right now and keeps the
    // results. copyOf rejects null elements, so the function must return non-null for every edge;
    // two edges give a two-element list.
    return ImmutableList.copyOf(Lists.transform(edges, new FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel$1(this)));
  }

  protected FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel(Parcel parcel) {
    this.count = parcel.readInt();
    // A null list written by writeList comes back null from readArrayList; the EdgesModel class
    // loader lets the list's elements be unparcelled.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are flagged in the parcelled form.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies fields shallowly, so the clone shares the same edges list.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModel_PostBudgetRecommendationsModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
