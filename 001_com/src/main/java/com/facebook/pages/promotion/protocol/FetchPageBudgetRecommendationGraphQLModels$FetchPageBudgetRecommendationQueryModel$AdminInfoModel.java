/*
 * Immutable model for the admin-info object nested in the budget recommendation query result,
 * holding one final, nullable post_budget_recommendations value. An instance is filled from a
 * Builder, from a Parcel through CREATOR, or by the JSON deserializer named in the class
 * annotations, whose FIELDS map ties the JSON key to this field. writeToParcel and the Parcel
 * constructor must handle the same single value so a parcelled instance rebuilds intact. accept
 * lets a GraphQLModelVisitor walk into the nested recommendation model before afterVisitModel
 * closes the visit.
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

@JsonDeserialize(using = FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModel_AdminInfoModelDeserializer.class)
@JsonSerialize(using = FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModel_AdminInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel implements FetchPageBudgetRecommendationGraphQLInterfaces$FetchPageBudgetRecommendationQuery$AdminInfo, Cloneable {

  /**
   * Parcelable factory: createFromParcel delegates to the private Parcel constructor, and newArray
   * returns an array of the requested size whose slots start as null.
   */
  public static final Parcelable.Creator<FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel> CREATOR = new Parcelable.Creator<FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel>() {
    public FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel createFromParcel(Parcel parcel) {
      return new FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel(parcel);
    }

    public FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel[] newArray(int size) {
      return new FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel[size];
    }
  };

  /**
   * The JSON key here must stay equal to the key in the deserializer's FIELDS map and the one the
   * serializer writes.
   */
  @JsonProperty("post_budget_recommendations")
  @Nullable
  final FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel postBudgetRecommendations;

  /**
   * Delegates to a fresh Builder, so the field takes whatever value that Builder starts with.
   */
  private FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel() {
    this(new FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel$Builder());
  }

  @Nullable
  public FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel getPostBudgetRecommendations() {
    return postBudgetRecommendations;
  }

  private FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel(Parcel parcel) {
    // Reads exactly the one value writeToParcel writes; a null written there comes back as null.
    this.postBudgetRecommendations = (FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel) parcel.readParcelable(FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(postBudgetRecommendations, flags);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same nested recommendation
      // model. Because the class implements Cloneable this does not raise
      // CloneNotSupportedException, and any throwable is passed on unchecked.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel$Builder builder) {
    this.postBudgetRecommendations = builder.postBudgetRecommendations;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's single unmodifiable map, so every instance hands out the same
    // object and callers cannot change it.
    return FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModel_AdminInfoModelDeserializer.FIELDS;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed constant for this model, independent of any field value.
    return GraphQLObjectType.ObjectType.PageAdminInfo;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {  if (visitor.visitModel(this)) {
      if (postBudgetRecommendations != null) {
        postBudgetRecommendations.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type is never produced and only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
