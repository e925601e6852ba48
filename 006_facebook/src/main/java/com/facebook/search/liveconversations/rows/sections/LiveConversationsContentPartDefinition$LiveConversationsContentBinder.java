/*
 * Binds one story's message text to a content text view, with padding, background, text style, a
 * four-line limit and a click listener, and clears the listener on unbind. prepare must run before
 * bind, because bind attaches the listener field that prepare creates.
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
import com.facebook.resources.ui.EllipsizingTextView;

class LiveConversationsContentPartDefinition$LiveConversationsContentBinder extends BaseBinder<EllipsizingTextView>
{

    /**
     * Created in prepare with this binder, so that on a click it can reach the story and the
     * definition's helpers.
     */
    private View.OnClickListener clickListener;
    final LiveConversationsContentPartDefinition definition;
    final GraphQLStory story;

    private void bindView(EllipsizingTextView ellipsizingtextview)
    {
        // Prefers the spannable message and falls back to the plain message text only when it is
        // null. Unlike the header binder, this method uses story without a null check, so the
        // binder must be given a non-null story.
        ellipsizingtextview.setText(story.getSpannableMessage() != null ? story.getSpannableMessage() : story.getMessageText());
        Resources resources = ellipsizingtextview.getContext().getResources();
        int betweenTextPadding = (int)resources.getDimension(R.dimen.live_conversations_between_text_vertical);
        int verticalPadding = (int)resources.getDimension(R.dimen.live_conversations_top_bottom_padding);
        int horizontalPadding = (int)resources.getDimension(R.dimen.live_conversations_left_right_padding);
        // The top uses the between-text dimension and the bottom uses the top/bottom one. This is
        // the reverse of the header row, which has top padding and none below.
        ellipsizingtextview.setPadding(horizontalPadding, betweenTextPadding, horizontalPadding, verticalPadding);
        ellipsizingtextview.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.feed_feedback_background_color)));
        ellipsizingtextview.setEllipsize(TextUtils.TruncateAt.END);
        ellipsizingtextview.setTextAppearance(ellipsizingtextview.getContext(), R.style.TextAppearance_FBUi_Medium);
        // Text longer than four lines is cut off and ends with an ellipsis.
        ellipsizingtextview.setMaxLines(4);
        ellipsizingtextview.setOnClickListener(clickListener);
    }

    private static void unbindView(EllipsizingTextView ellipsizingtextview)
    {
        // Dropping the listener keeps a recycled view from holding on to this binder's story.
        ellipsizingtextview.setOnClickListener(null);
    }

    @Override
    public final void unbind(EllipsizingTextView view)
    {
        unbindView(view);
    }

    @Override
    public final void bind(EllipsizingTextView view)
    {
        bindView(view);
    }

    public LiveConversationsContentPartDefinition$LiveConversationsContentBinder(LiveConversationsContentPartDefinition definition, GraphQLStory story)
    {
        super();
        this.definition = definition;
        this.story = story;
    }

    @Override
    public final void prepare(BinderContext bindercontext)
    {
        clickListener = new LiveConversationsContentPartDefinition$LiveConversationsContentBinder$1(this);
    }

}
