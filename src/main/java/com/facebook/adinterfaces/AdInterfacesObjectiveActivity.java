/*
 * Builds the screen of one objective from the intent and lays its cards out in a vertical list
 * inside a scroll view. onActivityCreate gets the context-scoped bus, looks the objective up and
 * asks it to load its data model, with this activity as the callback. onDataModelLoaded, or
 * onError with a null model, clears the old cards and builds new ones, keeping their controllers
 * in boundControllers. Those controllers later receive saveState, and unbind on reload and on
 * destroy. The error subscriber is on the bus only between onResume and onPause, and activity
 * results are passed to the bus.
 */
package com.facebook.adinterfaces;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.facebook.R;
import com.facebook.adinterfaces.component.AdInterfacesComponent;
import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$ErrorDialogEvent;
import com.facebook.adinterfaces.events.external.AdInterfacesEventSubscriber;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesDataModel$AdInterfacesDataModelCallback;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.objective.AdInterfacesObjective;
import com.facebook.adinterfaces.objective.AdInterfacesObjectiveRegistry;
import com.facebook.adinterfaces.ui.AdInterfacesCardLayout;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.ContextScope;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The ad screen of one objective (boost a post, a local ad, a boost's insights, its targeting):
 * loads the objective's data model from the intent, then shows each of its cards that should show
 * for the model, in the objective's order, each bound by its controller. The card the screen was
 * opened for is scrolled to. While shown, it shows the error dialog that its cards ask for on its
 * bus, one at a time.
 */
public class AdInterfacesObjectiveActivity extends FbFragmentActivity
    implements AdInterfacesDataModel$AdInterfacesDataModelCallback {
  /**
   * Keys of the intent extras: the objective is stored as its enum name and the starter card as
   * its component's class name, which is matched again in onDataModelLoaded.
   */
  private static final String EXTRA_OBJECTIVE = "objective";
  private static final String EXTRA_STARTER_COMPONENT = "starter_component";
  private static final String EXTRA_TITLE = "title";

  /**
   * Controllers of the cards now on screen. They are emptied by unbindCards on every reload and on
   * destroy, and each one receives onSaveInstanceState.
   */
  private final List<AdInterfacesViewController> boundControllers = Lists.newArrayList();
  private ScrollView scrollView;
  private LinearLayout cardContainer;
  private AdInterfacesEventBus eventBus;
  @Nullable private AdInterfacesObjective objective;
  /**
   * Instance state from creation, held until the model arrives and then handed to the first set of
   * controllers only.
   */
  @Nullable private Bundle savedState;
  /**
   * The last dialog shown, kept so a second error event is dropped while it is still showing.
   */
  @Nullable private AlertDialog errorDialog;
  private final AdInterfacesEventSubscriber<AdInterfacesEvents$ErrorDialogEvent> errorDialogSubscriber =
      new AdInterfacesEventSubscriber<AdInterfacesEvents$ErrorDialogEvent>() {
        @Override
        public Class<AdInterfacesEvents$ErrorDialogEvent> getEventClass() {
          return AdInterfacesEvents$ErrorDialogEvent.class;
        }

        @Override
        public void onEvent(AdInterfacesEvents$ErrorDialogEvent event) {
          // One dialog at a time: the budgets are asked for twice as the screen opens.
          if (errorDialog != null && errorDialog.isShowing()) {
            return;
          }
          errorDialog = ErrorDialogBuilder.forContext(AdInterfacesObjectiveActivity.this)
              .setMessage(R.string.ad_interfaces_generic_error)
              .show();
        }
      };

  /**
   * A titleRes of 0 keeps the default title, and a null starterComponent means no card is scrolled
   * to.
   */
  public static Intent createIntent(
      Context context,
      ObjectiveType objectiveType,
      @Nullable Class<? extends AdInterfacesComponent> starterComponent,
      int titleRes) {
    Intent intent = new Intent(context, AdInterfacesObjectiveActivity.class);
    intent.putExtra(EXTRA_OBJECTIVE, objectiveType.name());
    if (starterComponent != null) {
      intent.putExtra(EXTRA_STARTER_COMPONENT, starterComponent.getName());
    }
    intent.putExtra(EXTRA_TITLE, titleRes);
    return intent;
  }

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    savedState = savedInstanceState;
    scrollView = new ScrollView(this);
    cardContainer = new LinearLayout(this);
    cardContainer.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(cardContainer);
    setContentView(scrollView);
    int titleRes = getIntent().getIntExtra(EXTRA_TITLE, 0);
    if (titleRes != 0) {
      setTitle(titleRes);
    }
    // The bus is context scoped: the cards' controllers, made in this activity's context, share
    // this one.
    ContextScope contextScope = getInjector().getInstance(ContextScope.class);
    contextScope.enterContext(this);
    try {
      // The bus is fetched before the objective check below, so onResume and onPause have a bus
      // even when the activity finishes at once.
      eventBus = AdInterfacesEventBus.getInstance(getInjector());
    } finally {
      contextScope.exitContext();
    }
    String objectiveName = getIntent().getStringExtra(EXTRA_OBJECTIVE);
    // Without an objective nothing is loaded; objective stays null, so a late onDataModelLoaded
    // returns at once.
    if (objectiveName == null) {
      finish();
      return;
    }
    // The registry fills the objective table when it is first built.
    AdInterfacesObjectiveRegistry.getInstance(getInjector());
    // ObjectiveType.valueOf throws IllegalArgumentException for a name that is not one of the
    // enum's constants.
    objective = AdInterfacesObjectiveRegistry.getObjective(ObjectiveType.valueOf(objectiveName));
    // The result comes back through onDataModelLoaded, or through onError.
    objective.loadDataModel(getIntent(), this);
  }

  @Override
  public void onDataModelLoaded(@Nullable AdInterfacesDataModel dataModel) {
    if (objective == null || isFinishing()) {
      return;
    }
    // Old controllers are unbound and old views removed first, so a second load replaces the cards
    // instead of adding to them; a null model leaves the screen empty.
    unbindCards();
    cardContainer.removeAllViews();
    if (dataModel == null) {
      return;
    }
    String starterName = getIntent().getStringExtra(EXTRA_STARTER_COMPONENT);
    View starterCard = null;
    LayoutInflater inflater = LayoutInflater.from(this);
    for (AdInterfacesComponent component : objective.getComponents()) {
      if (!component.shouldShow(dataModel)) {
        continue;
      }
      AdInterfacesCardLayout card = new AdInterfacesCardLayout(this);
      // The card is passed as parent for layout params only (attach false); the view is added to
      // it on the next line.
      View view = inflater.inflate(component.getLayoutId(), card, false);
      card.addView(view);
      cardContainer.addView(card);
      AdInterfacesViewController controller = component.getController();
      if (controller != null) {
        controller.setDataModel(dataModel);
        controller.bindView(view, card);
        // Every controller gets the same bundle; on later loads it is null because savedState is
        // cleared below.
        controller.restoreState(savedState);
        boundControllers.add(controller);
      }
      // If several shown cards share the starter's class, the last of them is kept.
      if (component.getClass().getName().equals(starterName)) {
        starterCard = card;
      }
    }
    savedState = null;
    if (starterCard != null) {
      final View target = starterCard;
      // Posted so the scroll runs after layout, when target.getTop() holds the card's laid-out
      // position.
      scrollView.post(new Runnable() {
        @Override
        public void run() {
          scrollView.smoothScrollTo(0, target.getTop());
        }
      });
    }
  }

  @Override
  public void onError(Throwable error) {
    // A failed load is handled like an empty model: the cards are cleared and none are built.
    onDataModelLoaded(null);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registered only while resumed, so no dialog is requested for a paused screen.
    eventBus.register(errorDialogSubscriber);
  }

  @Override
  protected void onPause() {
    eventBus.unregister(errorDialogSubscriber);
    super.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    for (AdInterfacesViewController controller : boundControllers) {
      // All controllers write into the one outState bundle.
      controller.saveState(outState);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The bus passes the result on to the handler registered under the request code.
    eventBus.dispatchActivityResult(resultCode, requestCode, data);
  }

  @Override
  protected void onDestroy() {
    // Controllers are unbound before the activity's own teardown.
    unbindCards();
    super.onDestroy();
  }

  private void unbindCards() {
    for (AdInterfacesViewController controller : boundControllers) {
      controller.unbind();
    }
    boundControllers.clear();
  }
}
