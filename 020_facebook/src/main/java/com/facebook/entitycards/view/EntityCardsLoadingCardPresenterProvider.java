/*
 * Assisted provider that builds a new loading card presenter for each ScrollLoadTrigger it is
 * given.
 */
package com.facebook.entitycards.view;

import com.facebook.entitycards.model.ScrollLoadTrigger;
import com.facebook.inject.AbstractAssistedProvider;

public class EntityCardsLoadingCardPresenterProvider
  extends AbstractAssistedProvider<EntityCardsLoadingCardPresenter> {

  public EntityCardsLoadingCardPresenter createPresenter(ScrollLoadTrigger trigger) {
    return new EntityCardsLoadingCardPresenter(trigger);
  }
}
