package com.facebook.composer.ui.footerbar;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.inject.Assisted;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The controllers of the footer bar's buttons as one handler: a composer event goes to each of
 * them, in order.
 */
public class ComposerFooterControllersListWrapper implements ComposerEventHandler {
  private final ImmutableList<ComposerFooterBarControllerBase> controllers;

  @Inject
  public ComposerFooterControllersListWrapper(
      @Assisted ImmutableList<ComposerFooterBarControllerBase> controllers) {
    this.controllers = controllers;
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    for (ComposerFooterBarControllerBase controller : controllers) {
      controller.onComposerEvent(event, originator);
    }
  }
}
