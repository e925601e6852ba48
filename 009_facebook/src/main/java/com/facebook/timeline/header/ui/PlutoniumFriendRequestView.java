/*
 * Shows confirm and ignore buttons for a pending friend request and reports which one was tapped.
 * bindModel rebinds only when the header data or context instance changed, or the data version
 * rose. Rebinding resets the buttons and hides any progress indicator, and null input hides the
 * whole view. A tap hides the buttons, shows a progress indicator that is inflated on first use,
 * and posts a response event with the profile id and the button's tag on the header event bus.
 * cleanupFragments drops the bound data, so later taps are ignored and the next bind always
 * rebinds.
 */
package com.facebook.timeline.header.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.debug.tracer.Tracer;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.inject.FbInjector;
import com.facebook.timeline.data.NeedsFragmentCleanup;
import com.facebook.timeline.event.TimelineFriendingEvents$FriendRequestResponseClickedEvent;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.header.TimelineHeaderData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.widget.CustomLinearLayout;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * View showing buttons to confirm or ignore a friend request.
 */
public class PlutoniumFriendRequestView extends CustomLinearLayout implements NeedsFragmentCleanup {
  /**
   * 0 means nothing is bound yet. cleanupFragments resets it to 0.
   */
  private int lastBoundVersion = 0;
  TimelineHeaderData headerData;
  TimelineContext timelineContext;
  /**
   * Resolved at click time rather than stored as a bus instance.
   */
  Provider<TimelineHeaderEventBus> eventBusProvider;
  View buttonContainer;
  private Button confirmButton;
  private Button ignoreButton;
  /**
   * Null until the first tap inflates the stub, and cached afterwards.
   */
  private View progressView;

  public PlutoniumFriendRequestView(Context context) {
    super(context);
    // Both constructors share initView, so injection and layout setup are identical for code and
    // XML creation.
    initView();
  }

  public PlutoniumFriendRequestView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    injectMe(this);
    setContentView(R.layout.plutonium_timeline_friend_request);
    this.buttonContainer = getView(R.id.friend_request_button_container);
    this.confirmButton = (Button) getView(R.id.confirm_friend_request_button);
    this.ignoreButton = (Button) getView(R.id.ignore_friend_request_button);
    setBackgroundResource(R.drawable.plutonium_item_bg);
    setOrientation(LinearLayout.VERTICAL);
  }

  @Inject
  private void setEventBusProvider(Provider<TimelineHeaderEventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Binds the given header data and context to this view, hiding it when either is null.
   * @return boolean indicating if the view was rebound
   */
  public final boolean bindModel(
      TimelineHeaderData headerData,
      TimelineContext timelineContext) {
    // Stopping in finally closes the trace section even if applyModel throws.
    Tracer.start("PlutoniumFriendRequestView.bindModel");
    try {
      return applyModel(headerData, timelineContext);
    } finally {
      Tracer.stop();
    }
  }

  private boolean applyModel(
      final TimelineHeaderData headerData,
      TimelineContext timelineContext) {
    // Leaves the stored fields untouched and reports no rebind.
    if (headerData == null || timelineContext == null) {
      hideView();
      return false;
    }

    // Compares references, not equals, so a new but equal object still counts as a change.
    boolean isModelChanged = headerData != this.headerData || timelineContext != this.timelineContext;
    // When nothing changed, this.headerData is the same object as the argument, so the version
    // check reads the bound data. When something changed, short-circuiting skips the old field,
    // which may be null. Example: with the same objects, lastBoundVersion 3 and version 4 rebind,
    // while version 3 returns false.
    if (isModelChanged || lastBoundVersion < this.headerData.getVersion()) {
      this.headerData = headerData;
      this.timelineContext = timelineContext;

      // A spinner left over from an earlier tap is hidden so the reset buttons show alone.
      if (progressView != null) {
        progressView.setVisibility(View.GONE);
      }
      // reset the buttons
      this.buttonContainer.setVisibility(View.VISIBLE);
      this.setVisibility(View.VISIBLE);
      // Each tag holds the response value that the click listener reads back from the tapped view.
      confirmButton.setTag(FriendRequestResponse.CONFIRM);
      confirmButton.setOnClickListener(buttonClickListener);
      ignoreButton.setTag(FriendRequestResponse.REJECT);
      ignoreButton.setOnClickListener(buttonClickListener);

      // Recorded so that rebinding the same objects is skipped until the version rises.
      lastBoundVersion = this.headerData.getVersion();
      return true;
    }

    return false;
  }

  @Override
  public final void cleanupFragments() {
    headerData = null;
    timelineContext = null;
    // With null fields, the next bindModel with non-null input always counts as changed.
    lastBoundVersion = 0;
  }

  private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // Ignores taps after cleanupFragments or before the first bind.
      if (headerData != null && timelineContext != null) {
        buttonContainer.setVisibility(View.GONE);
        showProgressView();
        TimelineHeaderEventBus timelineHeaderEventBus = eventBusProvider.get();
        timelineContext.getProfileId();
        long profileId = timelineContext.getProfileId();
        // Only the two buttons carry this listener, and both are tagged with a
        // FriendRequestResponse in applyModel.
        FriendRequestResponse response = (FriendRequestResponse) view.getTag();
        timelineHeaderEventBus.post(
            new TimelineFriendingEvents$FriendRequestResponseClickedEvent(profileId, response));
      }
    }
  };

  final void showProgressView() {
    // A ViewStub can only be inflated once, so the first call inflates it and sizes it, and later
    // calls just make the cached view visible again.
    if (progressView == null) {
      ViewStub progressStub = (ViewStub) findViewById(R.id.timeline_friend_request_progress);
      progressView = progressStub.inflate();

      int pixelSize = getResources()
          .getDimensionPixelSize(R.dimen.plutonium_timeline_friend_request_progress_size);
      int padding = getResources()
          .getDimensionPixelSize(R.dimen.plutonium_friend_request_content_padding);
      // A square of pixelSize on each side, with equal top and bottom margins, centred in the
      // vertical layout.
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pixelSize, pixelSize);
      lp.setMargins(0, padding, 0, padding);
      lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
      progressView.setLayoutParams(lp);
    } else {
      progressView.setVisibility(View.VISIBLE);
    }
  }

  private void hideView() {
    setVisibility(View.GONE);
  }

  private static <T extends View> void injectMe(T view) {
    injectMe(view, view.getContext());
  }

  private static void injectMe(Object view, Context context) {
    // Supplies a provider rather than an instance, which the click listener resolves on each tap.
    FbInjector injector = FbInjector.get(context);
    ((PlutoniumFriendRequestView) view).setEventBusProvider(TimelineHeaderEventBus.getProvider(injector));
  }
}
