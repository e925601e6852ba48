package com.facebook.adinterfaces.model;

import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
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

  @Inject
  public AdInterfacesDataHelper() {
  }

  public static AdInterfacesDataHelper getInstance(InjectorLike injector) {
    return new AdInterfacesDataHelper();
  }

  /**
   * A model the cards can show: loaded, with a known status.
   */
  public static boolean isValid(@Nullable AdInterfacesDataModel dataModel) {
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
    return getBudgetAmount(budget).longValue();
  }

  /**
   * The currency of the model's budget: the one picked, else the current one.
   */
  @Nullable
  public static String getCurrency(AdInterfacesDataModel dataModel) {
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget =
        dataModel.getSelectedBudget() != null ? dataModel.getSelectedBudget() : dataModel.getBudget();
    return budget == null ? null : budget.getCurrency();
  }

  /**
   * An amount as the user reads it, e.g. offset 100, amount 2550, USD: "$25.50".
   */
  public static String formatCurrencyAmount(int offset, long amount, @Nullable String currencyCode) {
    BigDecimal value = offset > 0
        ? BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(offset))
        : BigDecimal.valueOf(amount);
    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
    if (currencyCode != null) {
      try {
        Currency currency = Currency.getInstance(currencyCode);
        format.setCurrency(currency);
        format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
      } catch (IllegalArgumentException e) {
        return value.toPlainString() + " " + currencyCode;
      }
    }
    return format.format(value);
  }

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
}
