package com.facebook.zero.upsell.model;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The rows of an upsell dialog list, in the order they were added, and the text of the list's
 * own button.
 */
public class UpsellListViewModel {
  private final List<UpsellListViewModel$UpsellRowViewModel> rows = Lists.newArrayList();
  @Nullable private String buttonText;

  /**
   * Adds a promo row.
   *
   * @param recommendationReason shown above the row when the promo is recommended, or null
   * @param tag kept on the row's view, so a click can tell which promo it was
   * @param addFacebookZeroBranding whether the row carries the Facebook Zero branding
   */
  public UpsellListViewModel addItem(
      @Nullable String recommendationReason,
      @Nullable String text,
      @Nullable String rightText,
      @Nullable String buttonText,
      @Nullable Object tag,
      boolean addFacebookZeroBranding) {
    rows.add(new UpsellListViewModel$UpsellRowViewModel(
        recommendationReason, text, rightText, buttonText, tag, addFacebookZeroBranding));
    return this;
  }

  public ImmutableList<UpsellListViewModel$UpsellRowViewModel> getRows() {
    return ImmutableList.copyOf(rows);
  }

  @Nullable
  public String getButtonText() {
    return buttonText;
  }
}
