/*
 * Binds one story to the attachment header text view, showing the first attachment's title on a
 * single ellipsized line with padding, background, text style and a click listener, and removes
 * the listener on unbind. The listener is built in prepare and only attached in bind, so prepare
 * must run first.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.widget.text.BetterTextView;

class LiveConversationsAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder extends BaseBinder<BetterTextView>
{

    /**
     * Null until prepare runs; bind passes whatever this field holds to the view.
     */
    private View.OnClickListener clickListener;
    final LiveConversationsAttachmentHeaderPartDefinition definition;
    final GraphQLStory story;

    private static void unbindView(BetterTextView bettertextview)
    {
        // Clearing the listener stops a recycled view from keeping a reference to this binder and
        // its story.
        bettertextview.setOnClickListener(null);
    }

    @Override
    public final void unbind(BetterTextView view)
    {
        unbindView(view);
    }

    @Override
    public final void bind(BetterTextView view)
    {
        bindView(view);
    }

    public LiveConversationsAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder(LiveConversationsAttachmentHeaderPartDefinition definition, GraphQLStory story)
    {
        super();
        this.definition = definition;
        this.story = story;
    }

    @Override
    public final void prepare(BinderContext bindercontext)
    {
        clickListener = new LiveConversationsAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder$1(this);
    }

    private void bindView(BetterTextView bettertextview)
    {
        // With no story or no first attachment the view is left exactly as it was, including any
        // text from an earlier bind.
        if (story != null && story.getFirstAttachment() != null)
        {
            bettertextview.setText(story.getFirstAttachment().getTitleOrEmpty());
            Resources resources = bettertextview.getContext().getResources();
            int verticalPadding = (int)resources.getDimension(R.dimen.live_conversations_top_bottom_padding);
            int horizontalPadding = (int)resources.getDimension(R.dimen.live_conversations_left_right_padding);
            // Bottom padding is 0 while the top uses the top/bottom dimension, so the header gets
            // space above it but none below.
            bettertextview.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
            bettertextview.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.feed_feedback_background_color)));
            bettertextview.setTextAppearance(bettertextview.getContext(), R.style.LiveConversationsSubTitle);
            bettertextview.setEllipsize(TextUtils.TruncateAt.END);
            bettertextview.setMaxLines(1);
            bettertextview.setOnClickListener(clickListener);
        }
    }

}
