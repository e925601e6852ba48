/*
 * Fills an EllipsizingTextView with one live feed story. prepare makes the click listener and
 * passes it this whole binder. bind sets the story text, padding taken from resources, a
 * background colour, end ellipsis at four lines, a text style and that listener. unbind detaches
 * the listener when the view is recycled. prepare has to run before bind, because bind attaches
 * whatever clickListener holds, and that is null if prepare never ran.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.resources.ui.EllipsizingTextView;

class LiveFeedContentPartDefinition$LiveConversationsContentBinder
    extends BaseBinder<EllipsizingTextView> {
  final LiveFeedContentPartDefinition definition;
  final GraphQLStory story;
  /**
   * Set by prepare and reused by every bind until the next prepare.
   */
  private View.OnClickListener clickListener;

  LiveFeedContentPartDefinition$LiveConversationsContentBinder(
      LiveFeedContentPartDefinition definition, GraphQLStory story) {
    this.definition = definition;
    this.story = story;
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    clickListener = new LiveFeedContentPartDefinition$LiveConversationsContentBinder$1(this);
  }

  @Override
  public final void bind(EllipsizingTextView view) {
    // The spannable message keeps its formatting; the plain text is the fallback.
    view.setText(story.getSpannableMessage() != null
        ? story.getSpannableMessage()
        : story.getMessageText());
    Resources resources = view.getContext().getResources();
    // getDimension gives pixels as a float; the int cast drops the fraction, so 7.9 becomes 7.
    int betweenText = (int) resources.getDimension(R.dimen.live_conversations_between_text_vertical);
    int topBottom = (int) resources.getDimension(R.dimen.live_conversations_top_bottom_padding);
    int leftRight = (int) resources.getDimension(R.dimen.live_conversations_left_right_padding);
    // The title row above has no bottom padding, so the top uses the between-text spacing.
    view.setPadding(leftRight, betweenText, leftRight, topBottom);
    view.setBackgroundDrawable(
        new ColorDrawable(resources.getColor(R.color.feed_feedback_background_color)));
    view.setEllipsize(TextUtils.TruncateAt.END);
    view.setTextAppearance(view.getContext(), R.style.TextAppearance_FBUi_Medium);
    // With END truncation set above, text past four lines is cut and the fourth line ends in an
    // ellipsis.
    view.setMaxLines(4);
    view.setOnClickListener(clickListener);
  }

  @Override
  public final void unbind(EllipsizingTextView view) {
    // A recycled view must not open the previous story.
    view.setOnClickListener(null);
  }
}
