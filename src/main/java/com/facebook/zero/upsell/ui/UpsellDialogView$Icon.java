package com.facebook.zero.upsell.ui;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * The icons an upsell dialog row can show, with their content descriptions. NONE has neither.
 */
public enum UpsellDialogView$Icon {
  BLUE_CHECK(R.drawable.upsell_blue_check, R.string.upsell_icon_blue_check),
  GREY_CIRCLE(R.drawable.upsell_grey_circle, R.string.upsell_icon_grey_circle),
  NONE(null, null);

  @Nullable private final Integer resid;
  @Nullable private final Integer descResid;

  UpsellDialogView$Icon(@Nullable Integer resid, @Nullable Integer descResid) {
    this.resid = resid;
    this.descResid = descResid;
  }

  @Nullable
  public Integer getResid() {
    return resid;
  }

  @Nullable
  public Integer getDescResid() {
    return descResid;
  }
}
