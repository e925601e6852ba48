/*
 * Shared base for the upsell dialog screen controllers. bind stores the fragment and promo data
 * that subclasses read in createView, and detach drops the fragment reference. Two listener
 * factories give subclasses ready-made buttons: one closes the dialog and the other proceeds.
 */
package com.facebook.zero.upsell.ui.screencontroller;

import android.view.View;

import com.facebook.zero.upsell.model.PromoDataModel;
import com.facebook.zero.upsell.ui.UpsellDialogFragment;

public abstract class AbstractUpsellDialogScreenController implements UpsellDialogFragment.ScreenController {

  protected PromoDataModel promoData;

  protected UpsellDialogFragment fragment;

  @Override
  public void bind(UpsellDialogFragment fragment, PromoDataModel promoData) {
    this.fragment = fragment;
    this.promoData = promoData;
  }

  @Override
  public void onShow() {
  }

  @Override
  public void detach() {
    // Only the fragment reference is cleared; promoData stays set until the next bind.
    fragment = null;
  }

  protected View.OnClickListener getPrimaryClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fragment.closeDialog();
      }
    };
  }

  protected View.OnClickListener getSecondaryClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fragment.proceed();
      }
    };
  }
}
