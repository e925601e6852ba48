/*
 * Carries one enum, three flags and three nested models as a single parcelable, visitable value.
 * Instances come from the deserializer named in @JsonDeserialize or from a Parcel and are read
 * through plain getters. writeToParcel and the parcel constructor share one fixed field order, so
 * adding or moving a field means changing both in the same way. accept walks the flags and nested
 * models so a GraphQLModelVisitor can descend into them.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * What the page's admin may do to boost the post: the default audience, whether the viewer may promote, budget recommendations, ad accounts and last used targeting.
 */
@JsonDeserialize(using = FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static creator by name when unparcelling; it forwards to the protected
   * parcel constructor.
   */
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel> CREATOR = new Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel>() {
    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel createFromParcel(Parcel parcel) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel(parcel);
    }

    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel[] newArray(int size) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel[size];
    }
  };
  /**
   * Parcelled with writeSerializable rather than as an int, so the enum travels by Java
   * serialization.
   */
  @JsonProperty("boosted_post_default_audience")
  @Nullable
  GraphQLBoostedPostAudienceOption boostedPostDefaultAudience;
  /**
   * The three flags default to false and travel in the parcel as single bytes.
   */
  @JsonProperty("can_viewer_promote_for_page")
  boolean canViewerPromoteForPage;
  @JsonProperty("can_post_og_actions")
  boolean canPostOgActions;
  @JsonProperty("is_viewer_business_manager_admin")
  boolean isViewerBusinessManagerAdmin;
  /**
   * The three nested models below are each parcelled with writeParcelable and may be null.
   */
  @JsonProperty("post_budget_recommendations")
  @Nullable
  FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel postBudgetRecommendations;
  @JsonProperty("ad_accounts_for_boosted_post")
  @Nullable
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel adAccountsForBoostedPost;
  @JsonProperty("last_used_targeting")
  @Nullable
  FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel lastUsedTargeting;

  /**
   * Leaves every reference null and every flag false.
   */
  public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel() {
  }

  @Nullable
  public GraphQLBoostedPostAudienceOption getBoostedPostDefaultAudience() {
    return boostedPostDefaultAudience;
  }

  public boolean getCanViewerPromoteForPage() {
    return canViewerPromoteForPage;
  }

  public boolean getCanPostOgActions() {
    return canPostOgActions;
  }

  public boolean getIsViewerBusinessManagerAdmin() {
    return isViewerBusinessManagerAdmin;
  }

  @Nullable
  public FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel getPostBudgetRecommendations() {
    return postBudgetRecommendations;
  }

  @Nullable
  public FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel getAdAccountsForBoostedPost() {
    return adAccountsForBoostedPost;
  }

  @Nullable
  public FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel getLastUsedTargeting() {
    return lastUsedTargeting;
  }

  protected FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel(Parcel parcel) {
    // Order here must mirror writeToParcel exactly: enum, three flag bytes, then three
    // parcelables; swapping two flag reads swaps their values without any error.
    this.boostedPostDefaultAudience = (GraphQLBoostedPostAudienceOption) parcel.readSerializable();
    // Only byte 1 gives true; writeToParcel writes 1 for true and 0 for false, so true round-trips
    // as 1 == 1.
    this.canViewerPromoteForPage = parcel.readByte() == 1;
    this.canPostOgActions = parcel.readByte() == 1;
    this.isViewerBusinessManagerAdmin = parcel.readByte() == 1;
    // A null written by writeParcelable reads back as null; the cast throws ClassCastException if
    // the parcel holds another type at this position.
    this.postBudgetRecommendations = (FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel) parcel.readParcelable(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel.class.getClassLoader());
    this.adAccountsForBoostedPost = (FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel) parcel.readParcelable(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel.class.getClassLoader());
    this.lastUsedTargeting = (FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel) parcel.readParcelable(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero: no special objects such as file descriptors are declared.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null audience is written as a null marker and read back as null.
    parcel.writeSerializable(boostedPostDefaultAudience);
    // Each flag becomes byte 1 or 0; canViewerPromoteForPage true writes 1, which the parcel
    // constructor turns back into true.
    parcel.writeByte((byte) (canViewerPromoteForPage ? 1 : 0));
    parcel.writeByte((byte) (canPostOgActions ? 1 : 0));
    parcel.writeByte((byte) (isViewerBusinessManagerAdmin ? 1 : 0));
    // flags is passed down so nested models see the same write flags.
    parcel.writeParcelable(postBudgetRecommendations, flags);
    parcel.writeParcelable(adAccountsForBoostedPost, flags);
    parcel.writeParcelable(lastUsedTargeting, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the nested model objects with this instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field table, the same map for every instance.
    return FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nested parts are entered only if visitModel returns true; afterVisitModel is called either
    // way.
    if (visitor.visitModel(this)) {
      // Visits the three flags, then the three nested models, in field order; the first argument
      // is the JSON key and the second the Java field name.
      visitor.visitBooleanField("can_viewer_promote_for_page", "canViewerPromoteForPage", canViewerPromoteForPage, this);
      visitor.visitBooleanField("can_post_og_actions", "canPostOgActions", canPostOgActions, this);
      visitor.visitBooleanField("is_viewer_business_manager_admin", "isViewerBusinessManagerAdmin", isViewerBusinessManagerAdmin, this);
      visitor.visitModelField("post_budget_recommendations", "postBudgetRecommendations", postBudgetRecommendations, this);
      visitor.visitModelField("ad_accounts_for_boosted_post", "adAccountsForBoostedPost", adAccountsForBoostedPost, this);
      visitor.visitModelField("last_used_targeting", "lastUsedTargeting", lastUsedTargeting, this);
    }
    visitor.afterVisitModel(this);
  }
}
