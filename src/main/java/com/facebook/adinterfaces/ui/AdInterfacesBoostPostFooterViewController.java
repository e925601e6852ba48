/*
 * Turns the footer's create button into the submit action of the boost screen. A click reads the
 * data model's boost-post extension, budget and ad account, packs them into
 * CreateStoryPromotionCampaignParams, and starts the CREATE_STORY_PROMOTION_CAMPAIGN service
 * operation while a progress dialog shows. The result comes back on the UI thread: success sets
 * RESULT_OK and finishes the hosting activity, and failure posts an ErrorDialogEvent on the
 * screen's event bus. The data model and footer view come from the base footer controller through
 * getDataModel and getFooterView.
 */
package com.facebook.adinterfaces.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$ErrorDialogEvent;
import com.facebook.adinterfaces.events.external.AdInterfacesExternalEventBus;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.facebook.pages.promotion.model.StoryPromotionReachInterval;
import com.facebook.pages.promotion.protocol.CreateStoryPromotionCampaignParams;
import com.facebook.pages.promotion.service.StoryPromotionServiceHandler;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Footer of the boost screen: its submit button creates the promotion of the story with the
 * chosen budget and ad account. Success finishes the screen with RESULT_OK; a failure shows the
 * screen's error dialog.
 */
public class AdInterfacesBoostPostFooterViewController extends AdInterfacesFooterViewController {
  private final BlueServiceOperationFactory operationFactory;
  private final AndroidThreadUtil threadUtil;

  @Inject
  public AdInterfacesBoostPostFooterViewController(
      AdInterfacesDataHelper dataHelper,
      AdInterfacesLegalUtil legalUtil,
      AdInterfacesEventBus eventBus,
      AdInterfacesExternalEventBus externalEventBus,
      BlueServiceOperationFactory operationFactory,
      AndroidThreadUtil threadUtil) {
    super(dataHelper, legalUtil, eventBus, externalEventBus);
    this.operationFactory = operationFactory;
    this.threadUtil = threadUtil;
  }

  public static AdInterfacesBoostPostFooterViewController getInstance(InjectorLike injector) {
    return new AdInterfacesBoostPostFooterViewController(
        AdInterfacesDataHelper.getInstance(injector),
        AdInterfacesLegalUtil.getInstance(injector),
        AdInterfacesEventBus.getInstance(injector),
        AdInterfacesExternalEventBus.getInstance(injector),
        BlueServiceOperationFactory.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector));
  }

  @Nullable
  @Override
  protected View.OnClickListener createClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The context of the clicked view hosts the progress dialog.
        createPromotion(v.getContext());
      }
    };
  }

  /**
   * Needs a bound data model whose extension is a BoostPostDataModelExtension and which holds a
   * budget; the cast and the budget calls below depend on that.
   */
  void createPromotion(Context context) {
    AdInterfacesDataModel dataModel = getDataModel();
    BoostPostDataModelExtension boostPostData =
        (BoostPostDataModelExtension) dataModel.getDataModelExtension();
    // A budget the user picked on this screen wins over the promotion's loaded budget. Its amount
    // string must parse as an int, because Integer.parseInt reads it below.
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget =
        dataModel.getSelectedBudget() != null ? dataModel.getSelectedBudget() : dataModel.getBudget();
    // The reach of a budget the user picked on this screen is not known here.
    StoryPromotionBudget promotionBudget = new StoryPromotionBudget(
        budget.getOffset(),
        Integer.parseInt(budget.getAmount()),
        budget.getCurrency(),
        0,
        new StoryPromotionReachInterval(0, 0));
    // The parameters travel in a Bundle under the key createStoryPromotionCampaignParams. The
    // campaign is for the story id from the extension and is paid from the model's ad account.
    Bundle params = new Bundle();
    params.putParcelable(
        "createStoryPromotionCampaignParams",
        new CreateStoryPromotionCampaignParams(
            boostPostData.getStoryId(), promotionBudget, dataModel.getAdAccountId()));

    final DialogBasedProgressIndicator indicator =
        new DialogBasedProgressIndicator(context, R.string.story_promotion_creating_campaign);
    // The dialog shows before the operation starts and is stopped in both callbacks, so it closes
    // however the request ends.
    indicator.beginShowingProgress();
    ListenableFuture<OperationResult> future = operationFactory
        .newInstance(StoryPromotionServiceHandler.CREATE_STORY_PROMOTION_CAMPAIGN, params)
        .start();
    // The callbacks run on the UI thread, where the dialog and the activity are touched.
    threadUtil.addUiThreadCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        indicator.stopShowingProgress();
        AdInterfacesFooterView footerView = getFooterView();
        // The activity is reached through the footer view's context. If the footer is unbound, or
        // its context is not an FbFragmentActivity, the screen stays open.
        if (footerView != null && footerView.getContext() instanceof FbFragmentActivity) {
          FbFragmentActivity activity = (FbFragmentActivity) footerView.getContext();
          activity.setResult(Activity.RESULT_OK);
          activity.finish();
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        indicator.stopShowingProgress();
        // The screen shows its error dialog on this event; the throwable itself is not passed on.
        eventBus.post(new AdInterfacesEvents$ErrorDialogEvent());
      }
    });
  }
}
