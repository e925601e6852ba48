package com.facebook.entitycards.controller;

import com.facebook.presenter.ViewPresenter;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Keeps one presenter per card model, so a card that is scrolled away and back (or whose view is
 * recycled) is filled by the same presenter; the controller builds it on first use.
 */
public class EntityCardsPresenterRegistry {
  private final EntityCardsController controller;
  private final Map<Object, ViewPresenter> presenters = new IdentityHashMap<>();

  public EntityCardsPresenterRegistry(EntityCardsController controller) {
    this.controller = controller;
  }

  public synchronized ViewPresenter getPresenter(Object model) {
    ViewPresenter presenter = presenters.get(model);
    if (presenter == null) {
      presenter = controller.createPresenter(model);
      presenters.put(model, presenter);
    }
    return presenter;
  }
}
