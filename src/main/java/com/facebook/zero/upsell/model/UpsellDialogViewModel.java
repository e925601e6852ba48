/*
 * Holds the content of one upsell dialog screen as a chainable builder: each setter stores its
 * arguments and returns the same instance, and the getters hand the stored values back unchanged
 * to whatever view draws the dialog. Fields never set stay null, and titleIsError stays false, so
 * a reader should treat null as nothing to show. setMessage and setPromoDetails both write the
 * message field, so whichever runs last decides the message.
 */
package com.facebook.zero.upsell.model;

import android.view.View;

import javax.annotation.Nullable;

/**
 * What an upsell dialog view shows: a title, a message or the details of one promo, and up to
 * two buttons. The action button goes on with the promo; the dismiss button closes or cancels.
 */
public class UpsellDialogViewModel {
  @Nullable private String title;
  /**
   * Set only together with the title through setTitle; the one-argument overload resets it to
   * false, so retitling without the flag drops an earlier error style.
   */
  private boolean titleIsError;
  @Nullable private String message;
  @Nullable private String description;
  @Nullable private String promoName;
  @Nullable private String promoPrice;
  @Nullable private String extraText;
  @Nullable private String footerText;
  @Nullable private String actionButtonText;
  @Nullable private View.OnClickListener actionButtonListener;
  @Nullable private String dismissButtonText;
  @Nullable private View.OnClickListener dismissButtonListener;

  public UpsellDialogViewModel setTitle(@Nullable String title) {
    return setTitle(title, false);
  }

  /**
   * @param isError whether the title reports a failure, shown in the error style
   */
  public UpsellDialogViewModel setTitle(@Nullable String title, boolean isError) {
    this.title = title;
    this.titleIsError = isError;
    return this;
  }

  public UpsellDialogViewModel setMessage(@Nullable String message) {
    this.message = message;
    return this;
  }

  public UpsellDialogViewModel setDescription(@Nullable String description) {
    this.description = description;
    return this;
  }

  /**
   * Overwrites all five fields even with nulls, so it clears details from an earlier call; note
   * the argument order puts price before name.
   */
  public UpsellDialogViewModel setPromoDetails(
      @Nullable String message,
      @Nullable String promoPrice,
      @Nullable String promoName,
      @Nullable String extraText,
      @Nullable String footerText) {
    this.message = message;
    this.promoPrice = promoPrice;
    this.promoName = promoName;
    this.extraText = extraText;
    this.footerText = footerText;
    return this;
  }

  /**
   * Text and listener are stored as a pair; passing null for both clears a button set earlier.
   */
  public UpsellDialogViewModel setActionButton(
      @Nullable String text, @Nullable View.OnClickListener listener) {
    this.actionButtonText = text;
    this.actionButtonListener = listener;
    return this;
  }

  public UpsellDialogViewModel setDismissButton(
      @Nullable String text, @Nullable View.OnClickListener listener) {
    this.dismissButtonText = text;
    this.dismissButtonListener = listener;
    return this;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public boolean isTitleError() {
    return titleIsError;
  }

  @Nullable
  public String getMessage() {
    return message;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getPromoName() {
    return promoName;
  }

  @Nullable
  public String getPromoPrice() {
    return promoPrice;
  }

  @Nullable
  public String getExtraText() {
    return extraText;
  }

  @Nullable
  public String getFooterText() {
    return footerText;
  }

  @Nullable
  public String getActionButtonText() {
    return actionButtonText;
  }

  @Nullable
  public View.OnClickListener getActionButtonListener() {
    return actionButtonListener;
  }

  @Nullable
  public String getDismissButtonText() {
    return dismissButtonText;
  }

  @Nullable
  public View.OnClickListener getDismissButtonListener() {
    return dismissButtonListener;
  }
}
