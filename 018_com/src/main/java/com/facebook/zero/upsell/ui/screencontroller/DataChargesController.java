/*
 * Interstitial screen that fetches recommended promos and lists them, falling back to the standard
 * data charges screen when they should not be shown. createView logs an impression, returns a view
 * in its loading state and starts loadPromos. The fetch callback either fills that same view
 * through showResult or switches the fragment to STANDARD_DATA_CHARGES_APPLY through applyPromo.
 * The dialogView field links these steps, so createView must run first. List buttons proceed, open
 * the promo's URL, or store a new promo on the fragment and move to BUY_CONFIRM.
 */
package com.facebook.zero.upsell.ui.screencontroller;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.zero.upsell.model.PromoDataModel;
import com.facebook.zero.upsell.model.PromoLocation;
import com.facebook.zero.upsell.model.UpsellDialogViewModel;
import com.facebook.zero.upsell.model.UpsellListViewModel;
import com.facebook.zero.upsell.server.UpsellPromo;
import com.facebook.zero.upsell.server.ZeroRecommendedPromoParams;
import com.facebook.zero.upsell.server.ZeroRecommendedPromoResult;
import com.facebook.zero.upsell.service.UpsellPromoServiceHandler;
import com.facebook.zero.upsell.ui.UpsellDialogActionList;
import com.facebook.zero.upsell.ui.UpsellDialogFragment.Screen;
import com.facebook.zero.upsell.ui.UpsellDialogList;
import com.facebook.zero.upsell.ui.UpsellDialogView;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class DataChargesController extends AbstractUpsellDialogScreenController {

  final AnalyticsLogger analyticsLogger;
  private final BlueServiceOperationFactory operationFactory;
  private final AndroidThreadUtil threadUtil;

  /**
   * Set in createView and filled in later by showResult once the fetch returns.
   */
  private UpsellDialogView dialogView;

  private static DataChargesController createInstance(InjectorLike injector) {
    return new DataChargesController(
        DefaultBlueServiceOperationFactory.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector));
  }

  /**
   * Each call returns a new controller.
   */
  public static DataChargesController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public DataChargesController(
      BlueServiceOperationFactory operationFactory,
      AndroidThreadUtil threadUtil,
      AnalyticsLogger analyticsLogger) {
    this.operationFactory = operationFactory;
    this.threadUtil = threadUtil;
    this.analyticsLogger = analyticsLogger;
  }

  public static Lazy<DataChargesController> getLazy(InjectorLike injector) {
    return new Lazy_DataChargesController__com_facebook_zero_upsell_ui_screencontroller_DataChargesController__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public View createView(final Context context, final ViewGroup container) {
    analyticsLogger.reportEvent(
        new HoneyClientEvent("upsell_interstitial_impression")
            .addParameter("location", promoData.getLocation().getParamName()));

    // Kept in a field because the fetch completes later and must update this same view instance.
    dialogView = new UpsellDialogView(context);
    dialogView.showLoading();

    loadPromos();

    return dialogView;
  }

  public void loadPromos() {
    // The request always targets the INTERSTITIAL location and uses the screen height from the
    // fragment's resources. The fragment also supplies the promo request context, so a bound
    // fragment is required.
    Bundle operationParams = new Bundle();
    operationParams.putParcelable(
        "zeroBuyPromoParams",
        new ZeroRecommendedPromoParams(
            2,
            SizeUtil.getScreenHeight(fragment.getResources()),
            false,
            PromoLocation.INTERSTITIAL,
            fragment.getPromoRequestContext()));

    BlueServiceOperationFactory.OperationFuture operationFuture = operationFactory.newInstance(
        UpsellPromoServiceHandler.FETCH_RECOMMENDED_PROMO,
        operationParams).start();
    // Both outcomes end in a screen. A service failure falls back to applyPromo, and so does a
    // successful result that carries a skip reason.
    threadUtil.addUiThreadCallback(operationFuture, new OperationResultFutureCallback() {
      @Override
      protected void onServiceException(final ServiceException e) {
        applyPromo();
      }

      @Override
      protected void onSuccessfulResult(final OperationResult result) {
        ZeroRecommendedPromoResult promoResult = (ZeroRecommendedPromoResult) result.getResultData();
        // A non-empty skip reason falls back to the standard data charges screen
        if (StringUtil.isEmpty(promoResult.getSkipReason())) {
          showResult(promoResult);
        } else {
          applyPromo();
        }
      }
    });
  }

  final void applyPromo() {
    // The fetch may finish after detach has cleared the fragment; in that case the fallback is
    // dropped.
    if (fragment != null) {
      fragment.setPromoData(promoData);
      fragment.showScreen(Screen.STANDARD_DATA_CHARGES_APPLY);
    }
  }

  private void showResult(ZeroRecommendedPromoResult recommendedPromoResult) {
    // Same guard as applyPromo: a result that arrives after detach is ignored, and the view is
    // left in its loading state.
    if (fragment == null) {
      return;
    }

    UpsellDialogViewModel model = new UpsellDialogViewModel()
        .setTitle(recommendedPromoResult.getTitle())
        .setMessage(recommendedPromoResult.getMessage());

    // A non-empty Facebook Zero promo id enables both the pinned first row and the extra
    // recommendation on the next row.
    final boolean fbZeroProvided = !StringUtil.isEmpty(recommendedPromoResult.getFacebookZeroPromoId());

    UpsellListViewModel listModel = new UpsellListViewModel();
    ImmutableList<UpsellPromo> promos = recommendedPromoResult.getPromos();
    // If a Facebook Zero promo is available, it gets the recommendation by default
    if (fbZeroProvided) {
      // Only the first promo flagged as Facebook Zero is added, at the top, with branding and the
      // zero recommendation text. Its unavailable reason is not checked here.
      for (UpsellPromo promo : promos) {
        if (promo.isFacebookZeroPromo()) {
          addPromoItem(listModel, promo, recommendedPromoResult.getFacebookZeroRecommendation(), true);
          break;
        }
      }
    }

    boolean recommendationSet = false;
    // Example: with a Facebook Zero id and promos Z, A, B, C, where B has an unavailable reason,
    // the rows become Z (zero recommendation, branded), A (default recommendation) and C (no
    // recommendation), and B is left out. Without the id, Z is treated like any other promo and no
    // row gets a recommendation.
    for (UpsellPromo promo : promos) {
      if (StringUtil.isEmpty(promo.getUnavailableReason())) {
        // The Facebook Zero promo has already been added above
        if (!fbZeroProvided || !promo.isFacebookZeroPromo()) {
          // With a Facebook Zero promo present, the first other promo also gets a recommendation
          if (fbZeroProvided && !recommendationSet) {
            addPromoItem(listModel, promo, recommendedPromoResult.getDefaultRecommendation(), false);
            recommendationSet = true;
          } else {
            addPromoItem(listModel, promo, null, false);
          }
        }
      }
    }

    dialogView.setViewModel(model);
    // The title and message model is applied even when no row qualifies. The list is attached only
    // if at least one row was added.
    if (!listModel.getRows().isEmpty()) {
      UpsellDialogList upsellDialogList = createActionList();
      upsellDialogList.bindModel(listModel);
      dialogView.setList(upsellDialogList);
    }
  }

  private static void addPromoItem(
      UpsellListViewModel model,
      UpsellPromo promo,
      @Nullable String recommendationReason,
      boolean addFacebookZeroBranding) {
    model.addItem(
        recommendationReason,
        promo.getName(),
        promo.getPrice(),
        promo.getButtonText(),
        promo,
        addFacebookZeroBranding);
  }

  private UpsellDialogList createActionList() {
    UpsellDialogActionList dialogList = new UpsellDialogActionList(fragment.getContext());
    dialogList.setButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The button tag is cast to UpsellPromo, so each row's button must carry its promo as its
        // tag.
        UpsellPromo promo = (UpsellPromo) v.getTag();
        // There are three outcomes. A Facebook Zero promo logs an event and proceeds. A promo with
        // a URL opens it with ACTION_VIEW. Any other promo becomes the fragment's promo data for
        // the BUY_CONFIRM screen.
        if (promo.isFacebookZeroPromo()) {
          analyticsLogger.reportEvent(
              new HoneyClientEvent("upsell_continue_with_current_promo"));
          fragment.proceed();
        } else if (!StringUtil.isEmpty(promo.getUrl())) {
          fragment.startActivity(
              new Intent(Intent.ACTION_VIEW, Uri.parse(promo.getUrl())));
        } else {
          Resources resources = fragment.getResources();
          // The new model takes the chosen promo's id, name, description, price, purchase text and
          // purchase info, with resource strings for the title and confirm button. It is set on
          // the fragment before the screen switch, in the same order applyPromo uses.
          fragment.setPromoData(new PromoDataModel(
              promo.getPromoId(),
              resources.getString(R.string.upsell_plan_selected_title),
              null,
              promo.getName(),
              promo.getDescription(),
              promo.getPrice(),
              resources.getString(R.string.upsell_confirm_button),
              promo.getPurchaseText(),
              promo.getPurchaseInfo(),
              PromoLocation.INTERSTITIAL));
          fragment.showScreen(Screen.BUY_CONFIRM);
        }
      }
    });
    return dialogList;
  }

}
