/*
 * Tests AdInterfacesBoostPostFooterViewController.createPromotion with a recording operation
 * factory in place of the service layer. The factory keeps the type and bundle of every operation
 * asked of it in the test's lists, and the operations it hands out return futures that are never
 * completed, so nothing runs after the request is built. The test builds a boost-post data model,
 * picks a budget and ad account, calls createPromotion and then checks the one recorded
 * operation's type and its CreateStoryPromotionCampaignParams.
 */
package com.facebook.adinterfaces.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel$Builder;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.pages.promotion.protocol.CreateStoryPromotionCampaignParams;
import com.facebook.pages.promotion.service.StoryPromotionServiceHandler;
import com.facebook.fbservice.ops.ProgressIndicator;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The boost screen's submit creates the promotion of the boosted story with the budget and ad
 * account the user chose.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdInterfacesBoostPostFooterViewControllerTest {
  /**
   * Filled by the inner, non-static RecordingOperationFactory and RecordedOperation, which write
   * into the running test instance's lists.
   */
  private final List<OperationType> types = Lists.newArrayList();
  private final List<Bundle> bundles = Lists.newArrayList();
  /**
   * One pending future per started operation; none is ever set, so results never arrive.
   */
  private final List<SettableFuture<OperationResult>> futures = Lists.newArrayList();

  @Test
  public void submitCreatesThePromotionOfTheBoostedStory() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Only the event bus, the operation factory and the thread util are real; the other
    // constructor arguments are null.
    AdInterfacesBoostPostFooterViewController controller =
        new AdInterfacesBoostPostFooterViewController(
            null, null, new AdInterfacesEventBus(null), null, new RecordingOperationFactory(),
            new DefaultAndroidThreadUtil());
    // The builder's budget is 1000; the selected budget set below (2550) is the one the test
    // expects to be sent.
    AdInterfacesBoostPostDataModel dataModel = (AdInterfacesBoostPostDataModel)
        ((AdInterfacesBoostPostDataModel$Builder) new AdInterfacesBoostPostDataModel$Builder()
            .setExtension(new BoostPostDataModelExtension(
                new GraphQLStory$Builder().setId("story-1").build()))
            .setObjective(ObjectiveType.BOOST_POST)
            .setStatus(AdInterfacesStatus.NEVER_BOOSTED)
            .setBudget(new AdInterfacesQueryFragmentsModels$CurrencyQuantityModel("1000", 100, "USD")))
            .build();
    // 2550 with offset 100 is $25.50; params.budget must carry these raw values, not a converted
    // amount.
    dataModel.setSelectedBudget(
        new AdInterfacesQueryFragmentsModels$CurrencyQuantityModel("2550", 100, "USD"));
    dataModel.setSelectedAdAccountId("account-7");
    controller.setDataModel(dataModel);

    // Called directly with the activity; no view is bound.
    controller.createPromotion(activity);

    // Exactly one operation must be created for one submit.
    assertEquals(1, types.size());
    assertEquals(StoryPromotionServiceHandler.CREATE_STORY_PROMOTION_CAMPAIGN, types.get(0));
    // The params travel as a Parcelable under this bundle key.
    CreateStoryPromotionCampaignParams params =
        bundles.get(0).getParcelable("createStoryPromotionCampaignParams");
    assertEquals("story-1", params.storyId);
    assertEquals("account-7", params.adAccountId);
    assertEquals(2550, params.budget.value);
    assertEquals(100, params.budget.amountOffset);
    assertEquals("USD", params.budget.currency);
  }

  /**
   * Every overload funnels into the four-argument OperationType version, which records the call;
   * string types are wrapped in OperationType and missing arguments default to BY_EXCEPTION and a
   * null CallerContext.
   */
  private class RecordingOperationFactory implements BlueServiceOperationFactory {
    @Override
    public Operation newInstance(OperationType type, Bundle bundle) {
      return newInstance(type, bundle, ErrorPropagation.BY_EXCEPTION, null);
    }

    @Override
    public Operation newInstance(OperationType type, Bundle bundle, ErrorPropagation errorPropagation) {
      return newInstance(type, bundle, errorPropagation, null);
    }

    @Override
    public Operation newInstance(
        OperationType type, Bundle bundle, ErrorPropagation errorPropagation, CallerContext callerContext) {
      types.add(type);
      bundles.add(bundle);
      // A new operation for each call; nothing is run against a service.
      return new RecordedOperation();
    }

    @Override
    public Operation newInstance(String type, Bundle bundle) {
      return newInstance(new OperationType(type), bundle);
    }

    @Override
    public Operation newInstance(String type, Bundle bundle, ErrorPropagation errorPropagation) {
      return newInstance(new OperationType(type), bundle, errorPropagation);
    }

    @Override
    public Operation newInstance(
        String type, Bundle bundle, ErrorPropagation errorPropagation, CallerContext callerContext) {
      return newInstance(new OperationType(type), bundle, errorPropagation, callerContext);
    }
  }

  /**
   * start() hands back a future wrapping a fresh SettableFuture that stays pending; the setters
   * ignore their argument and return this so chained calls keep working.
   */
  private class RecordedOperation implements BlueServiceOperationFactory.Operation {
    @Override
    public BlueServiceOperationFactory.OperationFuture start() {
      SettableFuture<OperationResult> future = SettableFuture.create();
      futures.add(future);
      return new RecordedFuture(future);
    }

    @Override
    public BlueServiceOperationFactory.Operation setProgressIndicator(ProgressIndicator progressIndicator) {
      return this;
    }

    @Override
    public BlueServiceOperationFactory.Operation setOnProgressListener(
        BlueServiceOperationFactory.OnProgressListener listener) {
      return this;
    }

    @Override
    public BlueServiceOperationFactory.Operation setFireAndForget(boolean fireAndForget) {
      return this;
    }
  }

  /**
   * Forwards every future call to the wrapped SettableFuture; cancelOperation cancels without
   * interrupting and ignoreResult does nothing.
   */
  private static class RecordedFuture
      extends ForwardingListenableFuture.SimpleForwardingListenableFuture<OperationResult>
      implements BlueServiceOperationFactory.OperationFuture {
    RecordedFuture(SettableFuture<OperationResult> future) {
      super(future);
    }

    @Override
    public void cancelOperation() {
      cancel(false);
    }

    @Override
    public void ignoreResult() {
    }
  }
}
