package com.facebook.zero.upsell.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.inject.FbInjector;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.upsell.model.PromoDataModel;
import com.facebook.zero.upsell.ui.screencontroller.BuyConfirmController;
import com.facebook.zero.upsell.ui.screencontroller.BuyFailurePromoController;
import com.facebook.zero.upsell.ui.screencontroller.BuyMaybeController;
import com.facebook.zero.upsell.ui.screencontroller.BuySuccessController;
import com.facebook.zero.upsell.ui.screencontroller.DataChargesController;
import com.facebook.zero.upsell.ui.screencontroller.StandardDataChargesController;

import javax.annotation.Nullable;

/**
 * The data plan upsell dialog. It shows one screen at a time, each made by its screen controller
 * from the current promo data; screens move the dialog on with showScreen. Closing dismisses it;
 * proceeding dismisses it and runs the action the upsell stood in front of.
 */
public class UpsellDialogFragment extends FbDialogFragment {

  private static final String ARG_FEATURE_KEY = "feature_key";
  private static final String ARG_PROMO_DATA = "promo_data";
  private static final String ARG_SCREEN = "screen";
  private static final String ARG_PROMO_REQUEST_CONTEXT = "promo_request_context";

  /** The screens of the dialog. */
  public enum Screen {
    DATA_CHARGES,
    STANDARD_DATA_CHARGES_APPLY,
    BUY_CONFIRM,
    BUY_SUCCESS,
    BUY_MAYBE,
    BUY_FAILURE
  }

  /** Makes the view of one screen from the fragment's promo data. */
  public interface ScreenController {
    void bind(UpsellDialogFragment fragment, PromoDataModel promoData);

    View createView(Context context, ViewGroup container);

    void onShow();

    void detach();
  }

  @Nullable private PromoDataModel promoData;
  @Nullable private ScreenController currentController;
  @Nullable private FrameLayout container;
  @Nullable private Runnable onProceed;
  private Screen screen = Screen.DATA_CHARGES;

  public static UpsellDialogFragment newInstance(
      ZeroFeatureKey featureKey,
      @Nullable PromoDataModel promoData,
      Screen firstScreen,
      @Nullable String promoRequestContext) {
    Bundle args = new Bundle();
    args.putString(ARG_FEATURE_KEY, featureKey.name());
    args.putParcelable(ARG_PROMO_DATA, promoData);
    args.putString(ARG_SCREEN, firstScreen.name());
    args.putString(ARG_PROMO_REQUEST_CONTEXT, promoRequestContext);
    UpsellDialogFragment fragment = new UpsellDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /** The action to run when the user goes on past the upsell. */
  public void setOnProceedListener(@Nullable Runnable onProceed) {
    this.onProceed = onProceed;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      promoData = args.getParcelable(ARG_PROMO_DATA);
      screen = Screen.valueOf(args.getString(ARG_SCREEN, Screen.DATA_CHARGES.name()));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    container = new FrameLayout(getContext());
    showScreen(screen);
    return container;
  }

  @Override
  public void onDestroyView() {
    if (currentController != null) {
      currentController.detach();
      currentController = null;
    }
    container = null;
    super.onDestroyView();
  }

  /** The feature the upsell stands in front of, or null when the dialog has no arguments. */
  @Nullable
  public ZeroFeatureKey getFeatureKey() {
    Bundle args = getArguments();
    return args == null ? null : ZeroFeatureKey.valueOf(args.getString(ARG_FEATURE_KEY));
  }

  @Nullable
  public String getPromoRequestContext() {
    Bundle args = getArguments();
    return args == null ? null : args.getString(ARG_PROMO_REQUEST_CONTEXT);
  }

  /** The promo data that the next screen shown is bound to. */
  public void setPromoData(@Nullable PromoDataModel promoData) {
    this.promoData = promoData;
  }

  /** Replaces the screen shown by the given one, made from the current promo data. */
  public void showScreen(Screen screen) {
    this.screen = screen;
    if (container == null) {
      return;
    }
    if (currentController != null) {
      currentController.detach();
    }
    currentController = createController(screen);
    currentController.bind(this, promoData);
    container.removeAllViews();
    container.addView(currentController.createView(getContext(), container));
    currentController.onShow();
  }

  private ScreenController createController(Screen screen) {
    FbInjector injector = FbInjector.get(getContext());
    switch (screen) {
      case STANDARD_DATA_CHARGES_APPLY:
        return StandardDataChargesController.newInstance(injector);
      case BUY_CONFIRM:
        return BuyConfirmController.getInstance(injector);
      case BUY_SUCCESS:
        return BuySuccessController.getInstance(injector);
      case BUY_MAYBE:
        return BuyMaybeController.getInstance(injector);
      case BUY_FAILURE:
        return BuyFailurePromoController.getInstance(injector);
      case DATA_CHARGES:
      default:
        return DataChargesController.getInstance(injector);
    }
  }

  /** Dismisses the dialog without going on. */
  public void closeDialog() {
    dismissAllowingStateLoss();
  }

  /** Dismisses the dialog and runs the action the upsell stood in front of. */
  public void proceed() {
    dismissAllowingStateLoss();
    if (onProceed != null) {
      onProceed.run();
    }
  }
}
