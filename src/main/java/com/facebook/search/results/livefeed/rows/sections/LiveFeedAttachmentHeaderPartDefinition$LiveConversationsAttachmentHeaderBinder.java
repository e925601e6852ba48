package com.facebook.search.results.livefeed.rows.sections;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.widget.text.BetterTextView;

/**
 * Binds a story's first attachment title onto a possibly recycled text view and wires its click.
 */
class LiveFeedAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder
    extends BaseBinder<BetterTextView> {
  final LiveFeedAttachmentHeaderPartDefinition definition;
  final GraphQLStory story;
  private View.OnClickListener clickListener;

  LiveFeedAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder(
      LiveFeedAttachmentHeaderPartDefinition definition, GraphQLStory story) {
    this.definition = definition;
    this.story = story;
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    clickListener =
        new LiveFeedAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder$1(this);
  }

  @Override
  public final void bind(BetterTextView view) {
    // The definition adds this row only for a story whose first attachment has a title.
    if (story == null || story.getFirstAttachment() == null) {
      return;
    }
    view.setText(story.getFirstAttachment().getTitleOrEmpty());
    Resources resources = view.getContext().getResources();
    int topBottom = (int) resources.getDimension(R.dimen.live_conversations_top_bottom_padding);
    int leftRight = (int) resources.getDimension(R.dimen.live_conversations_left_right_padding);
    // No bottom padding: the content row below starts with its own spacing.
    view.setPadding(leftRight, topBottom, leftRight, 0);
    view.setBackgroundDrawable(
        new ColorDrawable(resources.getColor(R.color.feed_feedback_background_color)));
    view.setTextAppearance(view.getContext(), R.style.LiveConversationsSubTitle);
    view.setEllipsize(TextUtils.TruncateAt.END);
    view.setMaxLines(1);
    view.setOnClickListener(clickListener);
  }

  @Override
  public final void unbind(BetterTextView view) {
    view.setOnClickListener(null);
  }
}
