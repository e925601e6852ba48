/*
 * Static methods read the data model directly: validity, amounts parsed from the amount strings of
 * the currency models, the currency, the promotion id, the ad account and the status mapping.
 * Instance methods need the injected Resources to build strings for reach and budget tips. Budget
 * recommendations come from the admin info, and their first and last edges are taken as the lowest
 * and highest. getBudgetTipType compares the selected budget with those two ends, validateBudget
 * builds on it, and getMinBudgetTip and getMaxBudgetTip format the matching end into an HTML tip
 * string.
 */
package com.facebook.adinterfaces.model;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import com.facebook.R;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdAccountModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdminInfoModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$ReachIntervalModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.inject.InjectorLike;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads the ad screens' data model: whether it is usable, its amounts of money (in the currency's
 * smallest unit) and how they read, and its status as the API names it.
 */
public class AdInterfacesDataHelper {
  /** An index that no list holds. */
  public static final int NOT_FOUND_INDEX = -1;

  /**
   * Used only for the reach and budget tip strings.
   */
  private final Resources resources;

  @Inject
  public AdInterfacesDataHelper(Resources resources) {
    this.resources = resources;
  }

  /**
   * Builds a new helper on every call; no instance is shared.
   */
  public static AdInterfacesDataHelper getInstance(InjectorLike injector) {
    return new AdInterfacesDataHelper(ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * A model the cards can show: loaded, with a known status.
   */
  public static boolean isValid(@Nullable AdInterfacesDataModel dataModel) {
    // A null status and an unrecognized status both make the model unusable.
    return dataModel != null
        && dataModel.getStatus() != null
        && dataModel.getStatus() != AdInterfacesStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  /**
   * The amount in the currency's smallest unit; a missing budget or amount is 0.
   */
  public static BigDecimal getBudgetAmount(
      @Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget) {
    if (budget == null || budget.getAmount() == null || budget.getAmount().isEmpty()) {
      return BigDecimal.ZERO;
    }
    return new BigDecimal(budget.getAmount());
  }

  public static long getAmount(@Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget) {
    // The fraction is dropped, so an amount string "2550.7" gives 2550.
    return getBudgetAmount(budget).longValue();
  }

  /**
   * The currency of the model's budget: the one picked, else the current one.
   */
  @Nullable
  public static String getCurrency(AdInterfacesDataModel dataModel) {
    // The picked budget wins, so the currency follows the user's current choice.
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget =
        dataModel.getSelectedBudget() != null ? dataModel.getSelectedBudget() : dataModel.getBudget();
    return budget == null ? null : budget.getCurrency();
  }

  /**
   * An amount as the user reads it, e.g. offset 100, amount 2550, USD: "$25.50".
   */
  public static String formatCurrencyAmount(int offset, long amount, @Nullable String currencyCode) {
    // With offset 100 and amount 2550 the value is 25.5; an offset of 0 or below uses the amount
    // as it is, so 25 stays 25.
    BigDecimal value = offset > 0
        ? BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(offset))
        : BigDecimal.valueOf(amount);
    // The default locale decides the symbol's place and the separators.
    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
    if (currencyCode != null) {
      try {
        Currency currency = Currency.getInstance(currencyCode);
        format.setCurrency(currency);
        // Fraction digits follow the currency, so 25.5 in USD shows as 25.50 and a currency with
        // no minor unit shows none.
        format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
      } catch (IllegalArgumentException e) {
        // Currency.getInstance rejects an unknown code, and the plain number followed by the code
        // is returned instead.
        return value.toPlainString() + " " + currencyCode;
      }
    }
    // With a null code, the locale's own currency is used.
    return format.format(value);
  }

  /**
   * Each status maps to the one with the same name; null and any other value map to the
   * unrecognized status.
   */
  public static GraphQLBoostedPostStatus getBoostedPostStatus(@Nullable AdInterfacesStatus status) {
    if (status == null) {
      return GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    switch (status) {
      case INACTIVE:
        return GraphQLBoostedPostStatus.INACTIVE;
      case PENDING:
        return GraphQLBoostedPostStatus.PENDING;
      case ACTIVE:
        return GraphQLBoostedPostStatus.ACTIVE;
      case PAUSED:
        return GraphQLBoostedPostStatus.PAUSED;
      case EXTENDABLE:
        return GraphQLBoostedPostStatus.EXTENDABLE;
      case FINISHED:
        return GraphQLBoostedPostStatus.FINISHED;
      default:
        return GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
  }

  /**
   * The id of the boosted post's promotion, once the post has one.
   */
  @Nullable
  public static String getPromotionId(AdInterfacesDataModel dataModel) {
    // Only the boost post extension carries promotion info, so models of other objectives get
    // null.
    if (!(dataModel.getDataModelExtension() instanceof BoostPostDataModelExtension)) {
      return null;
    }
    AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel promotionInfo =
        ((BoostPostDataModelExtension) dataModel.getDataModelExtension()).getPromotionInfo();
    return promotionInfo == null ? null : promotionInfo.getId();
  }

  public static boolean hasPromotionId(AdInterfacesDataModel dataModel) {
    return getPromotionId(dataModel) != null;
  }

  /**
   * The ad account the promotion is paid from (see AdInterfacesDataModel.getAdAccountId), or null
   * when the admin has no such account.
   */
  @Nullable
  public static AdInterfacesQueryFragmentsModels$AdAccountModel getAdAccount(AdInterfacesDataModel dataModel) {
    // Looks up the account id that the model itself holds.
    return findAdAccount(dataModel, dataModel.getAdAccountId());
  }

  @Nullable
  public static String getAdAccountCurrency(AdInterfacesDataModel dataModel, @Nullable String adAccountId) {
    AdInterfacesQueryFragmentsModels$AdAccountModel account = findAdAccount(dataModel, adAccountId);
    return account == null ? null : account.getCurrency();
  }

  @Nullable
  private static AdInterfacesQueryFragmentsModels$AdAccountModel findAdAccount(
      AdInterfacesDataModel dataModel, @Nullable String adAccountId) {
    // Searches by id and returns the first match; null when admin info or the id is missing or no
    // account matches.
    AdInterfacesQueryFragmentsModels$AdminInfoModel adminInfo = dataModel.getAdminInfo();
    if (adminInfo == null || adAccountId == null) {
      return null;
    }
    for (AdInterfacesQueryFragmentsModels$AdAccountModel account : adminInfo.getAdAccounts()) {
      if (adAccountId.equals(account.getId())) {
        return account;
      }
    }
    return null;
  }

  public static boolean isSameCurrency(@Nullable String currency, @Nullable String otherCurrency) {
    // Two null currencies count as the same.
    return currency == null ? otherCurrency == null : currency.equals(otherCurrency);
  }

  /**
   * The model keeps the duration in days already.
   */
  public static int getDurationInDays(int duration) {
    return duration;
  }

  /**
   * What an active promotion gets on top of its budget when it moves to the recommended one; null
   * when the recommendation adds nothing.
   */
  @Nullable
  public BigDecimal computeAdditionalBudget(
      @Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel currentBudget,
      AdInterfacesQueryFragmentsModels$CurrencyQuantityModel recommendedBudget) {
    // Current 5000 and recommended 8000 give 3000; 8000 against 8000 gives null; a missing current
    // budget counts as 0, so the whole recommended amount is returned.
    BigDecimal additional = getBudgetAmount(recommendedBudget).subtract(getBudgetAmount(currentBudget));
    return additional.signum() > 0 ? additional : null;
  }

  /**
   * The estimated reach of a budget, e.g. "1,200 - 3,400 people"; empty when there is none.
   */
  public CharSequence formatReachInterval(@Nullable AdInterfacesQueryFragmentsModels$ReachIntervalModel reachInterval) {
    if (reachInterval == null) {
      return "";
    }
    // Whole numbers in the default locale, e.g. 1200 reads "1,200" in a US locale.
    NumberFormat format = NumberFormat.getIntegerInstance(Locale.getDefault());
    return resources.getString(R.string.ad_interfaces_reach_interval,
        format.format(reachInterval.getLowerBound()), format.format(reachInterval.getUpperBound()));
  }

  /**
   * A budget under the lowest recommended one gets the minimum tip, one over the highest the
   * maximum tip; none without a selected budget or recommendations.
   */
  public AdInterfacesDataHelper$BudgetTipType getBudgetTipType(AdInterfacesDataModel dataModel) {
    AdInterfacesQueryFragmentsModels$BudgetRecommendationModel recommendations = getRecommendations(dataModel);
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel selected = dataModel.getSelectedBudget();
    if (selected == null || recommendations == null || recommendations.getEdges().isEmpty()) {
      return AdInterfacesDataHelper$BudgetTipType.NONE;
    }
    BigDecimal amount = getBudgetAmount(selected);
    // Strictly under: with a lowest of 500, a selection of 500 gives NONE and 499 gives MIN.
    if (amount.compareTo(getBudgetAmount(getMinRecommendedBudget(recommendations))) < 0) {
      return AdInterfacesDataHelper$BudgetTipType.MIN;
    }
    if (amount.compareTo(getBudgetAmount(getMaxRecommendedBudget(recommendations))) > 0) {
      return AdInterfacesDataHelper$BudgetTipType.MAX;
    }
    return AdInterfacesDataHelper$BudgetTipType.NONE;
  }

  /**
   * A budget is valid when one is selected, it is above zero and not under the lowest recommended
   * one.
   */
  public boolean validateBudget(AdInterfacesDataModel dataModel) {
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel selected = dataModel.getSelectedBudget();
    // An amount of 0 is invalid even when there are no recommendations; the tip check only adds
    // the rule about the lowest recommendation.
    return selected != null
        && getBudgetAmount(selected).signum() > 0
        && getBudgetTipType(dataModel) != AdInterfacesDataHelper$BudgetTipType.MIN;
  }

  public Spanned getMinBudgetTip(AdInterfacesDataModel dataModel) {
    return budgetTip(R.string.ad_interfaces_min_budget_tip,
        getMinRecommendedBudget(getRecommendations(dataModel)), dataModel);
  }

  public Spanned getMaxBudgetTip(AdInterfacesDataModel dataModel) {
    return budgetTip(R.string.ad_interfaces_max_budget_tip,
        getMaxRecommendedBudget(getRecommendations(dataModel)), dataModel);
  }

  private Spanned budgetTip(
      int tipRes, @Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget,
      AdInterfacesDataModel dataModel) {
    // Without a recommended budget the tip is shown with an empty amount.
    String amount = budget == null
        ? ""
        : formatCurrencyAmount(budget.getOffset(), getAmount(budget), getCurrency(dataModel));
    // The amount is escaped because the string is parsed as HTML, so its characters stay text and
    // are not read as markup.
    return Html.fromHtml(resources.getString(tipRes, Html.escapeHtml(amount)));
  }

  @Nullable
  private static AdInterfacesQueryFragmentsModels$BudgetRecommendationModel getRecommendations(
      AdInterfacesDataModel dataModel) {
    AdInterfacesQueryFragmentsModels$AdminInfoModel adminInfo = dataModel.getAdminInfo();
    return adminInfo == null ? null : adminInfo.getBudgetRecommendations();
  }

  @Nullable
  private static AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getMinRecommendedBudget(
      @Nullable AdInterfacesQueryFragmentsModels$BudgetRecommendationModel recommendations) {
    if (recommendations == null || recommendations.getEdges().isEmpty()) {
      return null;
    }
    // The first edge is taken as the lowest; the order of the edges is not checked here. An edge
    // without a node gives null.
    AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel first = recommendations.getEdges().get(0);
    return first.getNode() == null ? null : first.getNode().getBudget();
  }

  @Nullable
  private static AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getMaxRecommendedBudget(
      @Nullable AdInterfacesQueryFragmentsModels$BudgetRecommendationModel recommendations) {
    if (recommendations == null || recommendations.getEdges().isEmpty()) {
      return null;
    }
    // The last edge is taken as the highest, under the same assumption about edge order.
    AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel last =
        recommendations.getEdges().get(recommendations.getEdges().size() - 1);
    return last.getNode() == null ? null : last.getNode().getBudget();
  }
}
