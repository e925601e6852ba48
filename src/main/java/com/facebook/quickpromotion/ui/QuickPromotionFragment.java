package com.facebook.quickpromotion.ui;

import android.app.Activity;

import com.facebook.base.fragment.FbFragment;
import com.facebook.quickpromotion.logger.QuickPromotionLogger$LayoutInfo;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.annotation.Nullable;

/**
 * A full screen look of a quick promotion. Its arguments carry the promotion ("qp_definition")
 * and the interstitial that shows it ("qp_interstitial_id"). The first time it is resumed it
 * counts and logs the impression with the texts its subclass laid out; an action that ends the
 * promotion closes the screen.
 */
public abstract class QuickPromotionFragment extends FbFragment {
  public static final String DEFINITION_EXTRA = "qp_definition";
  public static final String INTERSTITIAL_ID_EXTRA = "qp_interstitial_id";

  @Nullable private QuickPromotionViewHelper viewHelper;
  private boolean impressionLogged;

  public QuickPromotionDefinition getDefinition() {
    return (QuickPromotionDefinition) getArguments().getSerializable(DEFINITION_EXTRA);
  }

  /** The texts the subclass's views show, for the impression log. */
  protected abstract QuickPromotionLogger$LayoutInfo getLayoutInfo();

  @Override
  public void onResume() {
    super.onResume();
    if (!impressionLogged) {
      impressionLogged = true;
      getViewHelper().onShown();
      getViewHelper().logLayoutInfo(getLayoutInfo());
    }
  }

  protected void handlePrimaryAction() {
    getViewHelper().onPrimaryAction();
    if (getViewHelper().shouldHideOnPrimaryAction()) {
      close();
    }
  }

  protected void handleSecondaryAction() {
    getViewHelper().onSecondaryAction();
    if (getViewHelper().shouldHideOnSecondaryAction()) {
      close();
    }
  }

  private void close() {
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  private QuickPromotionViewHelper getViewHelper() {
    if (viewHelper == null) {
      QuickPromotionDefinition definition = getDefinition();
      viewHelper = (getInjector()
          .getInstance(QuickPromotionViewHelperProvider.class))
          .get(definition, getArguments().getString(INTERSTITIAL_ID_EXTRA),
              definition.getPrimaryCreative());
    }
    return viewHelper;
  }
}
