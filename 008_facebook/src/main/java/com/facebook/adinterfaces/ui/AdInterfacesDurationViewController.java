/*
 * Binds a day stepper to the model's duration and shows a footer with the budget spread per day.
 * setDataModel seeds duration from the model. bindView installs the stepper callback, seeds the
 * stepper and subscribes to budget changes, which refresh the footer. Each real step change writes
 * the new duration to the model and posts a duration-change event. The duration field is the
 * shared state that the callback, the footer and the saved state all read.
 */
package com.facebook.adinterfaces.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;

import com.facebook.R;
import com.facebook.adinterfaces.FBStepperWithLabel;
import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$BudgetChangeSubscriber;
import com.facebook.adinterfaces.events.AdInterfacesEvents$DurationChangeEvent;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AdInterfacesDurationViewController extends BaseAdInterfacesViewController<FBStepperWithLabel> {
  final AdInterfacesEventBus eventBus;
  private final AdInterfacesDataHelper dataHelper;
  private final Resources resources;
  /**
   * Bound view; the stepper callback reads it for the plural day label.
   */
  FBStepperWithLabel stepper;
  AdInterfacesDataModel dataModel;
  private AdInterfacesCardLayout cardLayout;
  /**
   * Current day count, seeded from the model in setDataModel and then overwritten by each step and
   * by restoreState.
   */
  int duration;
  private String dailyBudgetLabel;
  private FbEventSubscriberListManager subscriberListManager;

  @Override
  public final void bindView(FBStepperWithLabel stepper, AdInterfacesCardLayout cardLayout) {
    super.bindView(stepper, cardLayout);
    this.cardLayout = cardLayout;
    this.stepper = stepper;

    this.stepper.setStepperCallback(new FBStepperWithLabel.StepperCallback() {
      @Override
      public String onStepChanged(int step) {
        // Stepping to the current value also runs this callback, but durationChanged is false
        // then, so only the footer and label refresh.
        boolean durationChanged = duration != step;
        duration = step;
        updateFooter();
        // Only update the model and notify listeners when the duration actually changed
        if (durationChanged) {
          dataModel.setDuration(duration);
          eventBus.post(new AdInterfacesEvents$DurationChangeEvent(duration));
        }
        // For example, a step of 3 yields the plural form for three days.
        return AdInterfacesDurationViewController.this.stepper.getResources()
            .getQuantityString(R.plurals.ad_interfaces_duration_day, duration, duration);
      }
    });
    // Read before the stepper is seeded: seeding runs the callback, whose footer uses the label.
    this.dailyBudgetLabel = this.resources.getString(R.string.ad_interfaces_daily_budget);
    this.stepper.setStep(duration);

    // A new list is created on each bind, so the unregister in unbind applies to the subscriber
    // from the latest bind.
    this.subscriberListManager = new FbEventSubscriberListManager();
    subscribe();
  }

  final void updateFooter() {
    // A single-day duration has no footer, since the per-day figure would equal the whole budget.
    if (duration == 1) {
      this.cardLayout.setFooterSpannableText(null);
    } else {
      AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget = dataModel.getBudget();
      if (budget == null) {
        this.cardLayout.setFooterSpannableText(null);
      } else {
        // Integer division drops the remainder; for example, an amount of 1000 over 3 days gives
        // 333.
        long dailyAmount = AdInterfacesDataHelper.getAmount(budget) / duration;
        // The daily amount is formatted with the budget's offset and the model's currency, placed
        // into the label and rendered as HTML.
        cardLayout.setFooterSpannableText(Html.fromHtml(
            StringFormatUtil.format(dailyBudgetLabel, AdInterfacesDataHelper.formatCurrencyAmount(budget.getOffset(), dailyAmount, AdInterfacesDataHelper.getCurrency(dataModel)))));
      }
    }
  }

  @Inject
  public AdInterfacesDurationViewController(
      AdInterfacesEventBus eventBus,
      AdInterfacesDataHelper dataHelper,
      Resources resources) {
    this.eventBus = eventBus;
    this.dataHelper = dataHelper;
    this.resources = resources;
  }

  @Override
  public final void setDataModel(AdInterfacesDataModel dataModel) {
    this.dataModel = dataModel;
    this.duration = dataModel.getDuration();
  }

  public static AdInterfacesDurationViewController getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static AdInterfacesDurationViewController create(InjectorLike injector) {
    return new AdInterfacesDurationViewController(
        AdInterfacesEventBus.getInstance(injector),
        AdInterfacesDataHelper.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  private void subscribe() {
    this.subscriberListManager.add(new AdInterfacesEvents$BudgetChangeSubscriber() {
      @Override
      public void onEvent(FbEvent event) {
        updateFooter();
      }
    });

    this.subscriberListManager.register(this.eventBus);
  }

  private void unsubscribe() {
    this.subscriberListManager.unregister(this.eventBus);
  }

  @Override
  public final void unbind() {
    super.unbind();
    unsubscribe();
  }

  @Override
  public final void saveState(Bundle state) {
    state.putInt("duration", this.duration);
  }

  @Override
  public final void restoreState(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // getInt returns 0 when the key is absent.
      this.duration = savedInstanceState.getInt("duration");
      // Because duration is assigned first, the callback sees no change for this step, so the
      // model is not written and no event is posted.
      this.stepper.setStep(duration);
    }
  }
}
