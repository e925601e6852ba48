/*
 * Links one ScrollLoadError to the error card view. While bound, the view sends retry taps here,
 * and the presenter passes the error's message to the fetch error service.
 */
package com.facebook.entitycards.view;

import com.facebook.entitycards.model.EntityCardFetchErrorService;
import com.facebook.entitycards.model.ScrollLoadError;
import com.facebook.presenter.ViewPresenter;
import com.google.common.base.Optional;

/**
 * Presenter for the error card; asks the fetch error service to retry when the user taps retry.
 */
public class EntityCardsErrorCardPresenter
  extends ViewPresenter<EntityCardsErrorCardView> {

  private final ScrollLoadError scrollLoadError;

  private final EntityCardFetchErrorService fetchErrorService;

  public EntityCardsErrorCardPresenter(
      ScrollLoadError scrollLoadError, EntityCardFetchErrorService fetchErrorService) {
    this.scrollLoadError = scrollLoadError;
    this.fetchErrorService = fetchErrorService;
  }

  @Override
  protected void attachView() {
    // getView may be empty, for example when no view is bound; in that case nothing is registered.
    Optional<EntityCardsErrorCardView> maybeView = getView();
    if (maybeView.isPresent()) {
      maybeView.get().setPresenter(this);
    }
  }

  @Override
  public void detachView(EntityCardsErrorCardView view) {
    // Clears the back reference before the superclass detaches, so a recycled view's retry button
    // does nothing until another presenter attaches.
    view.setPresenter(null);
    super.detachView(view);
  }

  public void retry(EntityCardsErrorCardView view) {
    // Sends only the error's message to the service, not the whole error object.
    fetchErrorService.retry(scrollLoadError.getMessage());
  }
}
