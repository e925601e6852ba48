/*
 * Drives the composer's title bar. It inflates the layout from a view stub and builds an initial
 * state from the data provider. It then rebuilds the title, primary button and icon on view
 * creation, dataset changes and status text changes. Overlays can push their own state on top;
 * while any state is pushed those events are ignored, and popping restores the state that was
 * covered. The back button forwards to the delegate.
 */
package com.facebook.composer.controller;

import android.view.ViewStub;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerTitleGenerator;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.inject.Assisted;
import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ComposerTitleBarController implements ComposerEventHandler {

  private static final ImmutableList<ComposerEvent> subscribedEvents = ImmutableList.of(
      ComposerEvent.ON_CREATE_VIEW,
      ComposerEvent.ON_DATASET_CHANGE,
      ComposerEvent.ON_STATUS_TEXT_CHANGED);

  private final FbErrorReporter errorReporter;
  private final ComposerTitleGenerator titleGenerator;

  private final ComposerTitleBarController$DataProvider dataProvider;
  final ComposerTitleBarController$Delegate delegate;

  private final ComposerTitleBar titleBar;
  /** The states under the one shown, which an overlay pushed its own over. */
  private final Deque<ComposerTitleBar.State> pushedStates = new ArrayDeque<>();

  @Inject
  public ComposerTitleBarController(
      @Assisted ViewStub stub,
      @Assisted ComposerTitleBarController$DataProvider dataProvider,
      @Assisted ComposerTitleBarController$Delegate delegate,
      FbErrorReporter errorReporter,
      ComposerTitleGenerator titleGenerator) {
    this.errorReporter = errorReporter;
    this.titleGenerator = titleGenerator;
    this.dataProvider = dataProvider;
    this.delegate = delegate;

    stub.setLayoutResource(R.layout.composer_titlebar_layout);
    ComposerBaseTitleBar composerBaseTitleBar = (ComposerBaseTitleBar) stub.inflate();
    composerBaseTitleBar.setHasBackButton(true);
    // Back presses reach the delegate through this listener, which reads the package-visible
    // delegate field.
    composerBaseTitleBar.setOnBackPressedListener(new ComposerTitleBarController$1(this));

    this.titleBar = new ComposerTitleBar(
        composerBaseTitleBar,
        new ComposerTitleBar.StateBuilder()
            .setOnToolbarButtonListener(this.dataProvider.getToolbarButtonListener())
            .setPrimaryButton(this.dataProvider.getButtonSpec())
            .setIconType(this.dataProvider.getIconType())
            .build());
    // The menu is enabled only when the provider supplies a menu creator, and the creator is set
    // before the state that enables it.
    if (this.dataProvider.getMenuCreator() != null) {
      titleBar.setMenuCreator(this.dataProvider.getMenuCreator());
      titleBar.setState(titleBar.getState()
          .toBuilder()
          .enableMenu()
          .build());
    }
  }

  @Override
  public final void onComposerEvent(
      ComposerEvent event,
      @Nullable ComposerEventOriginator originator) {
    // While an overlay's state is shown, the composer's own waits under it.
    if (subscribedEvents.contains(event) && pushedStates.isEmpty()) {
      refreshTitleBar();
    }
  }

  /** Shows an overlay's state over the composer's until {@link #popState}. */
  public void pushState(ComposerTitleBar.State state) {
    // The current state is saved first so popState can restore it; pushes nest, and each pop
    // restores the state directly below.
    pushedStates.push(titleBar.getState());
    titleBar.setState(state);
  }

  /** Shows again the state that the last {@link #pushState} covered. */
  public void popState() {
    // Popping with nothing pushed leaves the bar as it is. No refresh follows, so events dropped
    // while an overlay was shown take effect only at the next subscribed event.
    if (!pushedStates.isEmpty()) {
      titleBar.setState(pushedStates.pop());
    }
  }

  private void refreshTitleBar() {
    if (titleBar != null && dataProvider.isActionButtonPolicySet()) {
      ComposerTitleBar.State prev = titleBar.getState();
      // The title comes from the provider's title getter when one is set, otherwise from the title
      // generator using the configuration and target data.
      ComposerTitleBar.State curr = titleBar.getState().toBuilder()
          .setTitle(dataProvider.getTitleGetter() != null
              ? dataProvider.getTitleGetter().get()
              : titleGenerator.generateTitle(
                  dataProvider.getConfiguration(), dataProvider.getTargetData()))
          .setPrimaryButton(dataProvider.getButtonSpec())
          .setPrimaryButtonEnabled(dataProvider.isSaveEnabled())
          .setIconType(dataProvider.getIconType())
          .build();
      // States are compared with equals, so a rebuild that changes nothing skips setState.
      if (!prev.equals(curr)) {
        titleBar.setState(curr);
      }
    } else {
      // Without an action button policy the bar is left untouched and a soft error is reported
      // under the category composer_update_titlebar.
      errorReporter.reportSoftError(
          "composer_update_titlebar",
          "TitleBar or ActionButtonPolicy is not set in Composer Fragment!");
    }
  }
}
