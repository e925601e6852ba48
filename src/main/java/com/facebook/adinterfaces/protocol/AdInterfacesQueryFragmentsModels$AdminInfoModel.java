/*
 * Models a page's admin info from the JSON query answer and carries it between screens in a
 * Parcel. Jackson and CREATOR both use its single constructor. That constructor replaces a missing
 * account list with an empty one and missing budget recommendations with a fallback model, so
 * neither getter returns null. The parcel order is page id, accounts, then recommendations.
 */
package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * What the ad screens know of the page a promotion is for and of its admin: the page's id and
 * the ad accounts the admin can pay from (the first is the default one).
 */
public class AdInterfacesQueryFragmentsModels$AdminInfoModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$AdminInfoModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$AdminInfoModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$AdminInfoModel createFromParcel(Parcel in) {
          String pageId = in.readString();
          List<AdInterfacesQueryFragmentsModels$AdAccountModel> accounts =
              new ArrayList<AdInterfacesQueryFragmentsModels$AdAccountModel>();
          // Each account is rebuilt by the account model's own CREATOR, which in turn reads back
          // that account's pixels.
          in.readTypedList(accounts, AdInterfacesQueryFragmentsModels$AdAccountModel.CREATOR);
          // This is null where null was written; the constructor then puts in the fallback.
          AdInterfacesQueryFragmentsModels$BudgetRecommendationModel budgetRecommendations =
              in.readParcelable(AdInterfacesQueryFragmentsModels$BudgetRecommendationModel.class.getClassLoader());
          return new AdInterfacesQueryFragmentsModels$AdminInfoModel(pageId, accounts, budgetRecommendations);
        }

        @Override
        public AdInterfacesQueryFragmentsModels$AdminInfoModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$AdminInfoModel[size];
        }
      };

  @Nullable private final String pageId;
  private final ImmutableList<AdInterfacesQueryFragmentsModels$AdAccountModel> adAccounts;
  private final AdInterfacesQueryFragmentsModels$BudgetRecommendationModel budgetRecommendations;

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$AdminInfoModel(
      @JsonProperty("id") @Nullable String pageId,
      @JsonProperty("ad_accounts")
          @Nullable List<AdInterfacesQueryFragmentsModels$AdAccountModel> adAccounts,
      @JsonProperty("budget_recommendations")
          @Nullable AdInterfacesQueryFragmentsModels$BudgetRecommendationModel budgetRecommendations) {
    this.pageId = pageId;
    // The fallback is built with 0 and null, so callers can read the recommendations without a
    // null check.
    this.budgetRecommendations = budgetRecommendations == null
        ? new AdInterfacesQueryFragmentsModels$BudgetRecommendationModel(0, null)
        : budgetRecommendations;
    // Copied into a snapshot that can't be changed. BaseAdInterfacesData.getAdAccountId relies on
    // this list not being null when it calls isEmpty and takes element 0.
    this.adAccounts = adAccounts == null
        ? ImmutableList.<AdInterfacesQueryFragmentsModels$AdAccountModel>of()
        : ImmutableList.copyOf(adAccounts);
  }

  @Nullable
  public String getPageId() {
    return pageId;
  }

  public ImmutableList<AdInterfacesQueryFragmentsModels$AdAccountModel> getAdAccounts() {
    return adAccounts;
  }

  /** The budgets recommended for the promotion (none when the answer has none). */
  public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel getBudgetRecommendations() {
    return budgetRecommendations;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(pageId);
    dest.writeTypedList(adAccounts);
    // After a round trip, the fallback object comes back instead of null, because writing it
    // writes a real object.
    dest.writeParcelable(budgetRecommendations, flags);
  }
}
