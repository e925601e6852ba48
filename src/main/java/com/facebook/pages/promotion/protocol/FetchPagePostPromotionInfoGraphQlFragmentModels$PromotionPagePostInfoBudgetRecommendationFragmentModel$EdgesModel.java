/*
 * Holds one budget recommendation edge read from JSON: a flag that marks the default choice, and
 * the recommendation data node. An instance can be passed between Android components through a
 * Parcel, walked field by field by a GraphQL model visitor, shallow-copied with clone, and turned
 * into the app-wide GraphQLBudgetRecommendationsEdge through that class's builder. Writing and
 * reading the Parcel must keep the same order: the flag byte first, then the node.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLBudgetRecommendationData;
import com.facebook.graphql.model.GraphQLBudgetRecommendationsEdge;
import com.facebook.graphql.model.GraphQLBudgetRecommendationsEdge$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One recommended budget of the fragment: whether it is the default, and the recommendation
 * (estimated reach, budget, reach interval and amount offset).
 */
@JsonDeserialize(using = FetchPagePostPromotionInfoGraphQlFragmentModels_PromotionPagePostInfoBudgetRecommendationFragmentModel_EdgesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds an edge from a Parcel by handing it to the protected Parcel constructor, which reads
   * the fields back in the order writeToParcel wrote them.
   */
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel>() {
    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel(parcel);
    }

    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel[] newArray(int size) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel[size];
    }
  };
  /**
   * Filled from the JSON key is_default, and false until set because a Java boolean field starts
   * false.
   */
  @JsonProperty("is_default")
  boolean isDefault;
  @JsonProperty("node")
  @Nullable
  GraphQLBudgetRecommendationData node;

  public FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel() {
  }

  public boolean getIsDefault() {
    return isDefault;
  }

  @Nullable
  public GraphQLBudgetRecommendationData getNode() {
    return node;
  }

  /** The same edge as the app's GraphQL model. */
  public GraphQLBudgetRecommendationsEdge toGraphQLBudgetRecommendationsEdge() {
    // Passes both fields to a fresh builder on each call, so each call returns a new edge object;
    // the node reference is handed over here without being copied.
    return new GraphQLBudgetRecommendationsEdge$Builder()
        .setIsDefault(isDefault)
        .setNode(node)
        .build();
  }

  protected FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel(Parcel parcel) {
    // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any byte
    // other than 1 reads back as false.
    this.isDefault = parcel.readByte() == 1;
    // The class loader of GraphQLBudgetRecommendationData lets readParcelable resolve the class
    // name stored by writeParcelable; a node that was null when written comes back as null.
    this.node = (GraphQLBudgetRecommendationData) parcel.readParcelable(GraphQLBudgetRecommendationData.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte((byte) (isDefault ? 1 : 0));
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies both fields as they are, so the clone and the original share one node
    // object; the class implements Cloneable, so the exception is never thrown here.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the FIELDS table held by the matching deserializer class instead of building one
    // here, so the key list is kept in a single place.
    return FetchPagePostPromotionInfoGraphQlFragmentModels_PromotionPagePostInfoBudgetRecommendationFragmentModel_EdgesModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, each one given with its JSON key and
    // its Java field name; afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitBooleanField("is_default", "isDefault", isDefault, this);
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
