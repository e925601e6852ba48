/*
 * Top-level result model of the page budget recommendation query, holding a nullable GraphQL type
 * marker and a nullable admin-info child model. Data enters through the annotated JSON
 * deserializer, the Builder constructor or a Parcel, and leaves through the matching serializer or
 * writeToParcel. Both Parcel paths must handle graphqlObjectType first and adminInfo second.
 * accept passes only adminInfo to the visitor; the type marker is never visited.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModelDeserializer.class)
@JsonSerialize(using = FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel implements FetchPageBudgetRecommendationGraphQLInterfaces$FetchPageBudgetRecommendationQuery, Cloneable {

  public static final Parcelable.Creator<FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel> CREATOR = new Parcelable.Creator<FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel>() {
    public FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel createFromParcel(Parcel parcel) {
      return new FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel(parcel);
    }

    public FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel[] newArray(int size) {
      return new FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel[size];
    }
  };

  /**
   * Filled from the JSON __type__ key; it is serialized and parcelled, but getObjectType does not
   * consult it.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;

  /**
   * Nested model that itself carries the budget recommendations; null when absent.
   */
  @JsonProperty("admin_info")
  @Nullable
  final FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel adminInfo;

  /**
   * Delegates to a fresh Builder, so both fields take that Builder's initial values.
   */
  private FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel() {
    this(new FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$Builder());
  }

  @Nullable
  public FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel getAdminInfo() {
    return adminInfo;
  }

  private FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel(Parcel parcel) {
    // The type marker is read first and adminInfo second, mirroring writeToParcel; swapping either
    // side would cast the wrong object and throw ClassCastException.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.adminInfo = (FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel) parcel.readParcelable(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(adminInfo, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy through Object.clone: the clone shares the same adminInfo and type objects.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Copies references out of the Builder; reassigning the Builder's fields afterwards does not
   * change these final fields, though the child objects stay shared.
   */
  private FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.adminInfo = builder.adminInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The same unmodifiable map for every instance, keyed by __type__ and admin_info.
    return FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModelDeserializer.FIELDS;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Always Node, whatever the graphqlObjectType field holds.
    return GraphQLObjectType.ObjectType.Node;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {  if (visitor.visitModel(this)) {
      if (adminInfo != null) {
        adminInfo.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erased cast: the throwable escapes as it is, and the declared return value is never
    // produced.
    throw (T) thrown;
  }
}
