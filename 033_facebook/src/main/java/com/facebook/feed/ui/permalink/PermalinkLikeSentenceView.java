/*
 * Shows the likes sentence for a piece of feedback in a permalink list. bindFeedback stores the
 * feedback id and tracking codes, then picks the viewer-likes sentence, the viewer-does-not-like
 * sentence or a "first to like" fallback. It linkifies the chosen text and records whether the
 * text has entity ranges. That flag then decides between plain and pressable backgrounds, so
 * setNormalBackground or setBottomBackground must be called after bindFeedback, as
 * PermalinkAdapterUtil does.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.widget.OverlayableLinearLayout;
import com.fasterxml.jackson.databind.JsonNode;

public class PermalinkLikeSentenceView extends OverlayableLinearLayout {
  final SecureContextHelper secureContextHelper;
  final IFeedIntentBuilder feedIntentBuilder;
  final Context context;
  private final View likesContainer;
  private final TextView likesText;
  private final LinkifyUtil linkifyUtil;

  private JsonNode trackingCodes;
  String storyFeedbackId;
  private boolean hasEntities = false;

  public PermalinkLikeSentenceView(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.context = context;

    // Helpers are taken from the view's injector before the layout is inflated.
    FbInjector injector = getInjector();
    this.feedIntentBuilder = PagesManagerFeedIntentBuilder.getInstance(injector);
    this.linkifyUtil = LinkifyUtil.getInstance(injector);
    this.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);

    setContentView(R.layout.feed_permalink_likes);

    this.likesContainer = getView(R.id.permalink_likes_container);
    this.likesText = (TextView) getView(R.id.permalink_likes_text);

    setOrientation(LinearLayout.VERTICAL);
    // Left, top and bottom padding come from grid dimensions; right padding is zero.
    likesText.setPadding(
        getResources().getDimensionPixelSize(R.dimen.one_grid_size), // left
        getResources().getDimensionPixelSize(R.dimen.two_grid_size), // top
        0,
        getResources().getDimensionPixelSize(R.dimen.one_dp)); // bottom
  }

  public PermalinkLikeSentenceView(Context context) {
    this(context, null);
  }

  public void bindFeedback(GraphQLFeedback feedback, JsonNode trackingCodes) {
    this.storyFeedbackId = feedback.getId();
    this.trackingCodes = trackingCodes;
    bindText(feedback);
  }

  private void bindText(GraphQLFeedback feedback) {
    // The click listener and background are reset on each bind, so a recycled view does not keep
    // the previous feedback's click target.
    setOnClickListener(null);
    setBackgroundDrawable(null);

    GraphQLTextWithEntities text;
    // The sentence matching the viewer's current like state is used. If that sentence is missing,
    // the fallback text is shown and the row stays unclickable.
    if (feedback.getDoesViewerLike() && feedback.getViewerLikesSentence() != null) {
      text = feedback.getViewerLikesSentence();
    } else if (!feedback.getDoesViewerLike() && feedback.getViewerDoesNotLikeSentence() != null) {
      text = feedback.getViewerDoesNotLikeSentence();
    } else {
      // no like sentence to show, render "first to like" instead
      likesText.setText(getResources().getString(R.string.ufiservices_first_to_like));
      hasEntities = false;
      return;
    }

    Spannable likeText = linkifyUtil.linkifyEntitiesOrSpans(
        text,
        R.color.black,
        true,
        this.trackingCodes);
    // Text without ranges keeps link handling inside the text view. Text with ranges instead makes
    // the whole row open the story feed and turns off in-text link movement.
    if (text.getRanges() == null || text.getRanges().size() == 0) {
      likesText.setMovementMethod(LinkMovementMethod.getInstance());
      hasEntities = false;
    } else {
      setOnClickListener(entityClickListener);
      likesText.setMovementMethod(null);
      hasEntities = true;
    }
    likesText.setText(likeText);
  }

  public void setNormalBackground() {
    // The press-state drawable is used only when the row is clickable, that is, when the text had
    // entity ranges.
    likesContainer.setBackgroundResource(
        hasEntities ?
            R.drawable.feed_permalink_bg_middle_with_press_state :
            R.drawable.feed_permalink_bg_middle);
  }

  public void setBottomBackground() {
    likesContainer.setBackgroundResource(
        hasEntities ?
            R.drawable.feed_permalink_bg_bottom_with_press_state :
            R.drawable.feed_permalink_bg_bottom);
  }

  private final OnClickListener entityClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      // Opens the feed for the stored feedback id; a null intent means nothing is started.
      Intent feedIntent = feedIntentBuilder.getFeedIntent(context, storyFeedbackId, null, false);
      if (feedIntent != null) {
        secureContextHelper.startFacebookActivity(feedIntent, context);
      }
    }
  };

}
