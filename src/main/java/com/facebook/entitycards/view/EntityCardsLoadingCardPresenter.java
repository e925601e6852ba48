package com.facebook.entitycards.view;

import com.facebook.entitycards.model.ScrollLoadTrigger;
import com.facebook.presenter.ViewPresenter;

/**
 * Presenter of the loading card that stands where more cards are being fetched. The card shows
 * only its progress layout; the trigger says which way the fetch goes.
 */
public class EntityCardsLoadingCardPresenter extends ViewPresenter<EntityCardsLoadingCardView> {

  private final ScrollLoadTrigger trigger;

  public EntityCardsLoadingCardPresenter(ScrollLoadTrigger trigger) {
    this.trigger = trigger;
  }
}
