package com.facebook.pages.promotion.ui;

import com.facebook.common.numbers.NumberTruncationUtil;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The arithmetic and formatting of {@link StoryPromotionView}: budget lists in ascending value,
 * slider stops, and amounts. value / amountOffset is a budget's amount in its currency (value 500
 * with offset 100 is 5.00).
 */
public class StoryPromotionViewHelper {

  private final NumberTruncationUtil numberTruncationUtil;

  public StoryPromotionViewHelper(NumberTruncationUtil numberTruncationUtil) {
    this.numberTruncationUtil = numberTruncationUtil;
  }

  /**
   * The budgets sorted by value, lowest first; null stays null (the view then shows no budgets).
   */
  @Nullable
  public ImmutableList<StoryPromotionBudget> prepareBudgets(
      @Nullable List<StoryPromotionBudget> budgets) {
    if (budgets == null) {
      return null;
    }
    return ImmutableList.copyOf(toBudgetList(budgets));
  }

  /**
   * A copy of the budgets sorted by value, lowest first.
   */
  public List<StoryPromotionBudget> toBudgetList(List<StoryPromotionBudget> budgets) {
    List<StoryPromotionBudget> sorted = Lists.newArrayList(budgets);
    Collections.sort(sorted);
    return sorted;
  }

  /**
   * The amount in full currency form, e.g. "$5.00" for value 500 and offset 100.
   */
  public String formatCurrency(int amountOffset, int value, NumberFormat currencyFormat) {
    return currencyFormat.format(toAmount(amountOffset, value));
  }

  /**
   * The short label under a slider stop: the currency symbol and the amount, truncated ("$1.5K")
   * when truncation is on.
   */
  public String formatBudgetLabel(
      int amountOffset, int value, NumberFormat decimalFormat, Currency currency) {
    double amount = toAmount(amountOffset, value);
    String number = numberTruncationUtil.isTruncationEnabled() && amount == Math.floor(amount)
        ? numberTruncationUtil.truncate((long) amount, decimalFormat)
        : decimalFormat.format(amount);
    return currency.getSymbol() + number;
  }

  /**
   * The index of the budget with this value, or -1 when no budget has it.
   */
  public int findBudgetIndex(List<StoryPromotionBudget> budgets, int value) {
    for (int i = 0; i < budgets.size(); i++) {
      if (budgets.get(i).value == value) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The slider progress of a budget index; no selection (-1) sits at 0.
   */
  public int getProgressForIndex(int index, int sliderStep) {
    return index < 0 ? 0 : index * sliderStep;
  }

  /**
   * The budget index nearest to a slider progress; a step of 0 (one budget) is always index 0.
   */
  public int getBudgetIndex(int progress, int sliderStep) {
    return sliderStep == 0 ? 0 : Math.round((float) progress / sliderStep);
  }

  private static double toAmount(int amountOffset, int value) {
    return amountOffset == 0 ? value : (double) value / amountOffset;
  }
}
