/*
 * Wires a person card's footer view so that a tap opens the person's timeline through the
 * TimelineLauncher. attachView installs the click listener once a view is attached; with no view
 * it returns without doing anything. The card model is held from construction and passed to the
 * launcher on each tap.
 */
package com.facebook.entitycardsplugins.person.widget.footer;

import android.view.View;

import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.TimelineLauncher;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.inject.Assisted;
import com.facebook.presenter.ViewPresenter;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Makes a person card's footer open the person's timeline.
 */
public class PersonCardFooterPresenter extends ViewPresenter<PersonCardFooterView> {
  private final PersonCardGraphQLModels$PersonCardModel model;
  private final EntityCardsDatasourceEventBus eventBus;
  private final EntityCardsAnalyticsLogger analyticsLogger;
  private final TimelineLauncher timelineLauncher;

  @Inject
  public PersonCardFooterPresenter(
      @Assisted PersonCardGraphQLModels$PersonCardModel model,
      @Assisted EntityCardsDatasourceEventBus eventBus,
      @Assisted EntityCardsAnalyticsLogger analyticsLogger,
      TimelineLauncher timelineLauncher) {
    this.model = model;
    this.eventBus = eventBus;
    this.analyticsLogger = analyticsLogger;
    this.timelineLauncher = timelineLauncher;
  }

  @Override
  protected void attachView() {
    Optional<PersonCardFooterView> view = getView();
    if (!view.isPresent()) {
      return;
    }
    view.get().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        // Uses the tapped view's own context rather than one stored in the presenter.
        timelineLauncher.launch(clicked.getContext(), model);
      }
    });
  }
}
