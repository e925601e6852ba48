/*
 * Overlay controller for choosing how a composer post is published: now, at a scheduled time, or
 * as a draft, with the draft choice shown only when its flag is on. Views are looked up lazily the
 * first time the overlay is shown, hidden or asked for its title bar, and post starts out checked.
 * Tapping the schedule row opens the schedule dialog; refreshViews then shows the formatted time
 * and selects that option. The done button turns the checked option into a PublishMode, reports it
 * to the callback, hides the overlay and logs the choice.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.fbui.widget.contentview.CheckedContentView;
import com.facebook.inject.Assisted;
import com.facebook.pages.annotation.IsDraftPostEnabled;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class PublishModeSelector extends ComposerOverlayController
    implements SchedulePostController.SchedulePostControllerHost {

  // Views
  CheckedContentView postOption;
  private CheckedContentView scheduleOption;
  CheckedContentView draftOption;
  /**
   * Holds the one checked option; selectOption unchecks it before checking another.
   */
  private CheckedContentView selectedOption;
  private FbTextView scheduleTimeText;
  private LinearLayout scheduleWrapper;
  private TitleBarButtonSpec doneButtonSpec;

  // Controllers
  SchedulePostController schedulePostController;

  private final boolean draftEnabled;

  /**
   * Guards ensureViewsInitialized so the lookups and listener binding happen only once.
   */
  private boolean initialized;

  private final String composerSessionId;

  private final ComposerAnalyticsLogger analyticsLogger;
  private final PublishModeSelectorCallback callback;
  private final Context context;

  @Inject
  public PublishModeSelector(
      @Assisted @Nonnull String composerSessionId,
      @Assisted @Nonnull ViewStub viewStub,
      @Assisted @Nonnull FragmentManager fragmentManager,
      @Assisted @Nonnull PublishModeSelectorCallback callback,
      @IsDraftPostEnabled Provider<TriState> isDraftPostEnabledProvider,
      SchedulePostControllerProvider schedulePostControllerProvider,
      ComposerAnalyticsLogger analyticsLogger,
      Context context) {
    super(viewStub, callback);
    this.context = context;
    this.composerSessionId = composerSessionId;
    this.analyticsLogger = analyticsLogger;
    this.callback = callback;
    // The flag is read once here; an unset TriState counts as false.
    this.draftEnabled = isDraftPostEnabledProvider.get().asBoolean(false);
    // No fade-in view is given to the schedule controller.
    this.schedulePostController = schedulePostControllerProvider.get(this, fragmentManager, null);
  }

  @Deprecated
  public void configureTitleBar(FbTitleBar titleBar) {
    // doneButtonSpec is built during initialization, so it must exist before it is put on the
    // title bar.
    ensureViewsInitialized();
    titleBar.setTitle(getString(R.string.options_menu_title));
    titleBar.setButtonSpecs(ImmutableList.of(doneButtonSpec));
    titleBar.setOnToolbarButtonListener(createToolbarButtonListener());
    getOverlayView().setVisibility(View.VISIBLE);
  }

  @Deprecated
  public boolean isScheduleOptionVisible() {
    // Checks the whole overlay rather than the schedule row, and returns false until the overlay
    // has been inflated.
    return isOverlayInflated() && getOverlayView().getVisibility() == View.VISIBLE;
  }

  @Override
  public void onHide() {
    ensureViewsInitialized();

    getOverlayView().setVisibility(View.GONE);
  }

  @Override
  public ComposerTitleBar.State getTitleBarState() {
    ensureViewsInitialized();

    return new ComposerTitleBar.StateBuilder()
               .setTitle(getString(R.string.options_menu_title))
               .setPrimaryButton(doneButtonSpec)
               .setOnToolbarButtonListener(createToolbarButtonListener())
               .build();
  }

  /**
   * Does not call ensureViewsInitialized, so the views must have been set up by an earlier call or
   * the fields are still null.
   */
  @Override
  public void refreshViews() {
    // Update schedule option's time text
    scheduleTimeText.setText(schedulePostController.getFormattedScheduledTime());
    // Select the schedule option
    selectOption(scheduleOption);
  }

  private View findOptionView(int resId) {
    return getOverlayView().findViewById(resId);
  }

  private String getString(int resId) {
    return context.getString(resId);
  }

  private void ensureViewsInitialized() {
    if (initialized) {
      return;
    }
    initialized = true;

    postOption = (CheckedContentView) findOptionView(R.id.publish_mode_options_post);
    scheduleOption = (CheckedContentView) findOptionView(R.id.publish_mode_options_schedule);
    draftOption = (CheckedContentView) findOptionView(R.id.publish_mode_options_draft);
    scheduleTimeText = (FbTextView) findOptionView(R.id.publish_mode_options_schedule_time);
    scheduleWrapper =
        (LinearLayout) findOptionView(R.id.publish_mode_options_schedule_wrapper);

    doneButtonSpec =
        TitleBarButtonSpec.newBuilder().setText(getString(R.string.composer_done_button_text)).setEnabled(true).build();

    // Without the flag, the draft row keeps whatever visibility the layout gives it.
    if (draftEnabled) {
      draftOption.setVisibility(View.VISIBLE);
    }

    setupOption(postOption, getString(R.string.composer_publish_button_text));
    setupOption(scheduleOption, getString(R.string.button_schedule));
    setupOption(draftOption, getString(R.string.save_as_draft));

    bindClickListeners();

    postOption.setChecked(true);
    selectedOption = postOption;
  }

  private FbTitleBar.OnToolbarButtonListener createToolbarButtonListener() {
    return new FbTitleBar.OnToolbarButtonListener() {
      @Override
      public void onToolbarButtonClicked(View titleBarView, TitleBarButtonSpec buttonSpec) {
        onDoneClicked();
      }
    };
  }

  private void setupOption(CheckedContentView option, String titleText) {
    option.setTitleText(titleText);
    option.setShowThumbnail(false);
    option.setCheckMarkPosition(CheckedContentView.Position.START);
    option.setTitleTextAppearance(R.style.PublishModeOptionsCheckedContentViewText);
  }

  private void bindClickListeners() {
    postOption.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectOption(postOption);
        }
    });

    // The schedule row itself gets no click listener; tapping the wrapper only opens the dialog,
    // and the row becomes selected in refreshViews.
    scheduleWrapper.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        schedulePostController.showSchedulePostDialog();
      }
    });

    // The draft listener is bound only when drafts are enabled, so a draft row that is hidden
    // cannot be selected.
    if (draftEnabled) {
      draftOption.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            selectOption(draftOption);
          }
      });
    }
  }

  private void selectOption(CheckedContentView option) {
    if (selectedOption != option) {
      // Leaving schedule clears its time text; for example, going from schedule to post blanks the
      // label, while going from post to draft does not touch it.
      if (selectedOption == scheduleOption) {
        clearScheduleTime(); // Get rid of time text as we're no longer in schedule publish mode
      }

      selectedOption.setChecked(false);
      selectedOption = option;
      option.setChecked(true);
    }
  }

  /**
   * Relies on exactly one option being checked; when neither post nor schedule is checked, the
   * result is SAVE_DRAFT.
   */
  private PublishMode getSelectedMode() {
    if (postOption.isChecked()) {
      return PublishMode.NORMAL;
    } else if (scheduleOption.isChecked()) {
      return PublishMode.SCHEDULE_POST;
    } else {
      return PublishMode.SAVE_DRAFT;
    }
  }

  @Override
  public void onShow() {
    ensureViewsInitialized();

    getOverlayView().setVisibility(View.VISIBLE);
  }

  @Override
  public void onDismissed() {}

  final void onDoneClicked() {
    PublishMode publishMode = getSelectedMode();

    // The time and its label come from the schedule controller only in schedule mode; other modes
    // send 0 and null.
    if (publishMode == PublishMode.SCHEDULE_POST) {
      callback
          .onPublishModeChanged(publishMode, schedulePostController.getScheduledTime(), schedulePostController.getScheduleInfo());
    } else {
      callback.onPublishModeChanged(publishMode, 0, null);
    }

    hideOverlay();
    analyticsLogger.logPublishModeSelected(composerSessionId, publishMode.getContentType());
  }

  private void clearScheduleTime() {
    scheduleTimeText.setText("");
  }

  /**
   * Told the mode picked when the selector is done; the time and its label are set only for a
   * scheduled post (0 and null otherwise).
   */
  public interface PublishModeSelectorCallback extends ComposerFragmentCallbacks {
    void onPublishModeChanged(PublishMode publishMode, long scheduledTime, String scheduleInfo);
  }
}
