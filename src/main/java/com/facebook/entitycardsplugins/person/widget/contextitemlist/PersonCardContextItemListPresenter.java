/*
 * Decides which of a person card's timeline context items the context-row view shows, and handles
 * taps on them. attachView reads the items from the model and caps their count by the rows the
 * view helper says fit. It hands that prefix, the row height and itself to the view, which builds
 * one clickable row per item and calls back onContextItemClicked. Both methods do nothing when no
 * view is attached.
 */
package com.facebook.entitycardsplugins.person.widget.contextitemlist;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.model.EntityCardFetchErrorService;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardContextItemModel;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.view.PersonCardViewHelper;
import com.facebook.inject.Assisted;
import com.facebook.presenter.ViewPresenter;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Fills a person card's context rows from the card's timeline context items, as many as the
 * screen leaves room for (the first row and the visible extra rows). A tap on a row opens what
 * the item links to.
 */
public class PersonCardContextItemListPresenter
    extends ViewPresenter<PersonCardContextItemListView> {
  private final PersonCardGraphQLModels$PersonCardModel model;
  private final EntityCardsDatasourceEventBus eventBus;
  private final EntityCardFetchErrorService fetchErrorService;
  private final EntityCardsAnalyticsLogger analyticsLogger;
  private final EntityCardsPerfLogger perfLogger;
  private final PersonCardViewHelper viewHelper;
  private final FbUriIntentHandler uriIntentHandler;

  @Inject
  public PersonCardContextItemListPresenter(
      @Assisted PersonCardGraphQLModels$PersonCardModel model,
      @Assisted EntityCardsDatasourceEventBus eventBus,
      @Assisted EntityCardFetchErrorService fetchErrorService,
      @Assisted EntityCardsAnalyticsLogger analyticsLogger,
      @Assisted EntityCardsPerfLogger perfLogger,
      PersonCardViewHelper viewHelper,
      FbUriIntentHandler uriIntentHandler) {
    this.model = model;
    this.eventBus = eventBus;
    this.fetchErrorService = fetchErrorService;
    this.analyticsLogger = analyticsLogger;
    this.perfLogger = perfLogger;
    this.viewHelper = viewHelper;
    this.uriIntentHandler = uriIntentHandler;
  }

  @Override
  protected void attachView() {
    Optional<PersonCardContextItemListView> view = getView();
    if (!view.isPresent()) {
      return;
    }
    // A model without context items yields an empty list, so no rows are added and the view hides
    // itself.
    ImmutableList<PersonCardGraphQLModels$PersonCardContextItemModel> items =
        model.getTimelineContextItems() == null
            ? ImmutableList.<PersonCardGraphQLModels$PersonCardContextItemModel>of()
            : model.getTimelineContextItems().getNodes();
    // Allows the first row plus the helper's visible extra rows, never more than there are items:
    // with 5 items and 2 visible rows, 3 rows; with 2 items, 2. The max keeps the end at 0 if the
    // helper reports fewer than -1 rows, so subList gets a valid range.
    int rows = Math.max(0, Math.min(items.size(), 1 + viewHelper.getVisibleInfoRowCount()));
    view.get().setContextItems(items.subList(0, rows), viewHelper.getInfoRowHeight(), this);
  }

  /** Opens the item's link, if it has one. */
  public void onContextItemClicked(PersonCardGraphQLModels$PersonCardContextItemModel item) {
    Optional<PersonCardContextItemListView> view = getView();
    // Items without a URL ignore the tap; the attached view's context is the one used to open the
    // link.
    if (view.isPresent() && item.getUrl() != null) {
      uriIntentHandler.open(view.get().getContext(), item.getUrl());
    }
  }
}
