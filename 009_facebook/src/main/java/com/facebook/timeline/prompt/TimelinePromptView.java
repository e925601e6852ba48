/*
 * Shows the timeline prompt as a badged, clickable row with a right chevron. bindModel, through
 * updateModel, decides from a TimelinePromptData and TimelineContext whether to show the row, then
 * copies the label, count, URI and extras onto the view. A click can prepare the context and post
 * a story-invalidating event, then opens the stored URI through the injected handler. The view
 * starts hidden and becomes visible only when a bind shows a prompt.
 */
package com.facebook.timeline.prompt;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.debug.tracer.Tracer;
import com.facebook.fbui.widget.text.BadgeTextView;
import com.facebook.inject.FbInjector;
import com.facebook.timeline.event.NavigationEvents$RecentStoriesInvalidatingNavigationEvent;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.ipc.TimelineContext;
import com.google.common.base.Optional;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelinePromptView extends BadgeTextView {
  @Inject
  Provider<FbUriIntentHandler> uriIntentHandler;
  @Inject
  Provider<TimelineStoryEventBus> storyEventBus;

  /**
   * Version of the model at the last accepted bind, used to skip rebinding an unchanged model.
   */
  private int lastCount = 0;

  String url;
  Optional<Bundle> extras;

  TimelinePromptData promptData;
  TimelineContext timelineContext;

  private final OnClickListener clickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      // url is set only once a bind has shown a prompt, so clicks before that do nothing.
      if (uriIntentHandler == null || url == null) {
        return;
      }

      // The context is prepared and the invalidating event is posted before the URI is opened.
      if (promptData.getData().get().invalidatesStories) {
        TimelineStoryEventBus eventBus = storyEventBus.get();
        timelineContext.prepareForNavigation();
        eventBus.post(new NavigationEvents$RecentStoriesInvalidatingNavigationEvent());
      }

      uriIntentHandler.get().open(getContext(), url, extras.orNull());
    }
  };

  public TimelinePromptView(Context context) {
    super(context, null);
    inject(this);

    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    setBackgroundResource(R.drawable.timeline_pressable_feed_card_bg);
    int verticalPadding = getResources().getDimensionPixelSize(
      R.dimen.timeline_prompt_vertical_padding);
    setPadding(
        getResources().getDimensionPixelSize(R.dimen.timeline_prompt_left_padding),
        verticalPadding,
        getResources().getDimensionPixelSize(R.dimen.timeline_prompt_right_padding),
        verticalPadding);
    setGravity(Gravity.CENTER_VERTICAL);
    setCompoundDrawablePadding(getResources().getDimensionPixelSize(
      R.dimen.timeline_prompt_drawable_padding));

    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_right_dark_grey_s, 0);
    setTextAppearance(context, R.style.TimelinePromptText);
    setBadgeTextAppearance(context, R.style.TimelinePromptBadgeText);
    setBadgeBackground(R.drawable.timeline_prompt_count_bg);
    setBadgePlacement(BadgePlacement.AWAY_FROM_TEXT);

    setClickable(true);
    // Stays hidden until updateModel decides a prompt should show.
    setVisibility(View.GONE);

    setOnClickListener(clickListener);
  }

  public final boolean bindModel(TimelinePromptData model, TimelineContext timelineContext) {
    Tracer.start("TimelinePromptView.bindModel");
    try {
      return updateModel(model, timelineContext);
    } finally {
      Tracer.stop();
    }
  }

  private boolean updateModel(TimelinePromptData model, TimelineContext timelineContext) {
    if (model == null || timelineContext == null) {
      hide();
      return false;
    }

    // Rebind only when the model or context changed, or the model was reloaded since the last bind.
    boolean dataChanged = promptData != model || this.timelineContext != timelineContext;
    // Same model and same context with no newer version keeps whatever is displayed; for example,
    // binding the same model at version 3 after a bind at version 3 returns false with no change.
    if (!dataChanged && lastCount >= model.getVersion()) {
      return false;
    }

    this.timelineContext = timelineContext;
    promptData = model;
    lastCount = model.getVersion();
    Optional<TimelinePromptSource> optionalData = model.getData();
    // A newly bound model or context at version 0 is treated as not loaded yet and hidden;
    // lastCount is still stored, so a later bind of the same model at version 1 passes the check
    // above and shows it.
    if ((dataChanged && lastCount == 0) ||
        !optionalData.isPresent() ||
        !optionalData.get().shouldShow()) {
      hide();
      return false;
    }

    setVisibility(View.VISIBLE);
    TimelinePromptSource data = optionalData.get();
    if (data.approximateCount.isPresent()) {
      setBadgeText(Integer.toString(data.approximateCount.get().getCount()));
    }
    setText(data.label);
    // Kept for the click listener, which opens url with these extras.
    url = data.url;
    extras = data.extras;
    return true;
  }

  private void hide() {
    setVisibility(GONE);
  }

  private static <T extends View> void inject(T view) {
    injectMembers(view, view.getContext());
  }

  /**
   * Stores providers rather than instances, so the handler and event bus are resolved only when a
   * click calls get.
   */
  private static void injectMembers(Object context, Context ctx) {
    FbInjector injector = FbInjector.get(ctx);
    TimelinePromptView view = (TimelinePromptView) context;
    view.uriIntentHandler = FbUriIntentHandler.getProvider(injector);
    view.storyEventBus = TimelineStoryEventBus.getProvider(injector);
  }
}
