package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.video.player.RichVideoPlayerParams;
import com.facebook.video.player.events.RVPStreamCompleteEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;
import com.facebook.video.player.plugins.RichVideoPlayerPlugin;

import javax.annotation.Nullable;

/**
 * The screen shown over a video with a call to action when the video ends: a replay button and
 * the call to action (its title, the link's source and a button that opens the link). The story
 * comes with the player params under "GraphQLStory"; a subclass gives the layout, the sizes, the
 * replay handling and which attachments qualify.
 */
public abstract class CallToActionEndscreenBasePlugin extends RichVideoPlayerPlugin {
  protected View endscreenContainer;
  protected View replayButton;
  protected View callToActionContainer;
  protected TextView labelView;
  protected TextView sourceView;
  protected View callToActionButton;
  @Nullable protected GraphQLStoryAttachment attachment;

  public CallToActionEndscreenBasePlugin(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    subscribers.add(new RichVideoPlayerEventSubscriber<RVPStreamCompleteEvent>() {
      @Override
      public Class<RVPStreamCompleteEvent> getEventClass() {
        return RVPStreamCompleteEvent.class;
      }

      @Override
      public void onEvent(RVPStreamCompleteEvent event) {
        showEndscreen();
      }
    });
  }

  /**
   * Looks up the views of the layout set by the subclass, sizes them and sets up the replay
   * button. The end screen starts hidden.
   */
  protected void initializeViews() {
    endscreenContainer = findPluginViewById(R.id.cta_endscreen_container);
    replayButton = findPluginViewById(R.id.cta_endscreen_replay_button);
    callToActionContainer = findPluginViewById(R.id.cta_endscreen_action_container);
    labelView = (TextView) findPluginViewById(R.id.cta_endscreen_label);
    sourceView = (TextView) findPluginViewById(R.id.cta_endscreen_source);
    callToActionButton = findPluginViewById(R.id.cta_endscreen_action_button);
    callToActionButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        openCallToActionLink();
      }
    });
    applyDimensions();
    setUpReplayButton();
    hideEndscreen();
  }

  protected abstract boolean isCallToActionEligible(GraphQLStoryAttachment attachment);

  protected abstract void applyDimensions();

  protected abstract void setUpReplayButton();

  @Override
  protected void onBind(RichVideoPlayerParams playerParams, boolean isInitialLoad) {
    reset();
    Object story = playerParams.additionalData == null
        ? null
        : playerParams.additionalData.get("GraphQLStory");
    if (story instanceof GraphQLStory) {
      GraphQLStoryAttachment firstAttachment = ((GraphQLStory) story).getFirstAttachment();
      if (firstAttachment != null && isCallToActionEligible(firstAttachment)) {
        attachment = firstAttachment;
      }
    }
  }

  @Override
  protected void onUnbind() {
    reset();
  }

  /**
   * Forgets the attachment and hides the end screen.
   */
  protected void reset() {
    attachment = null;
    hideEndscreen();
  }

  /**
   * Shows the end screen for the bound attachment; without one nothing is shown.
   */
  public void showEndscreen() {
    GraphQLStoryActionLink link = getCallToActionLink();
    if (link == null) {
      return;
    }
    labelView.setText(link.getTitle() != null ? link.getTitle() : attachment.getTitleOrEmpty());
    sourceView.setText(link.getLinkDisplay());
    sourceView.setVisibility(link.getLinkDisplay() == null ? GONE : VISIBLE);
    endscreenContainer.setVisibility(VISIBLE);
  }

  public void hideEndscreen() {
    endscreenContainer.setVisibility(GONE);
  }

  @Nullable
  private GraphQLStoryActionLink getCallToActionLink() {
    return attachment == null
        ? null
        : attachment.getActionLink(GraphQLObjectType.ObjectType.LinkOpenActionLink);
  }

  final void openCallToActionLink() {
    GraphQLStoryActionLink link = getCallToActionLink();
    if (link == null || link.getUrl() == null) {
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      getContext().startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // No app opens the link: the end screen stays as it is.
    }
  }

  protected final void setLabelTextSize(int sizePx) {
    labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
  }

  protected final void setCTASourceTextSize(int sizePx) {
    sourceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
  }

  /**
   * Sizes the replay and call-to-action buttons as squares of the given pixels.
   */
  protected final void setButtonSize(int sizePx) {
    for (View button : new View[] {replayButton, callToActionButton}) {
      ViewGroup.LayoutParams params = button.getLayoutParams();
      params.width = sizePx;
      params.height = sizePx;
      button.setLayoutParams(params);
    }
  }

  protected final void setCTAContainerTopMargin(int marginPx) {
    ViewGroup.LayoutParams params = callToActionContainer.getLayoutParams();
    if (params instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) params).topMargin = marginPx;
      callToActionContainer.setLayoutParams(params);
    }
  }
}
