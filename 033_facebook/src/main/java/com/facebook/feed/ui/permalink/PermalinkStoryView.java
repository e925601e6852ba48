/*
 * Draws the story at the top of a permalink page and always binds it in the permalink render
 * context. When content follows the story, it adds a divider line near its bottom edge.
 * setHasContentBelowStory both informs the superclass and stores the flag that dispatchDraw reads.
 * Expand and collapse each reset the attached story before applying the new state.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.R;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.BindableFeedUnitView;
import com.facebook.feed.ui.StoryContentView;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

public class PermalinkStoryView extends StoryContentView implements BindableFeedUnitView<GraphQLStory>, IFeedUnitView {
    private int dividerColor;
    private boolean hasContentBelowStory;
    /**
     * Inset applied at both ends of the divider; loaded once in init together with dividerColor.
     */
    private int horizontalMargin;
    private Drawable overlayDrawable;

    public PermalinkStoryView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.feed_permalink_story_background);
        Resources resources = getResources();
        this.dividerColor = resources.getColor(R.color.permalink_divider);
        this.horizontalMargin = resources.getDimensionPixelSize(R.dimen.feed_story_margin);
    }

    @Override
    public boolean bindFeedUnit(GraphQLStory graphQLStory, FeedUnitViewStyle feedUnitViewStyle, boolean isHidden, boolean unused, StoryRenderContext storyRenderContext) {
        // The renderer context argument is ignored; the story is always bound as PERMALINK and the
        // method always reports success.
        super.bindStory(graphQLStory, feedUnitViewStyle, isHidden, StoryRenderContext.PERMALINK);
        return true;
    }

    public void setHasContentBelowStory(boolean hasContentBelowStory) {
        super.setPermalinkHasContentBelowStory(hasContentBelowStory);
        this.hasContentBelowStory = hasContentBelowStory;
    }

    @Override
    public void expandAttachedStory() {
        // Resetting first means the expand starts from the reset state, whatever an earlier bind
        // left behind.
        super.resetAttachedStory();
        super.expandAttachedStory();
    }

    @Override
    public void collapseAttachedStory() {
        super.resetAttachedStory();
        super.collapseAttachedStory();
    }

    @Override
    public View getMenuButton(FeedUnit unused) {
        return getDefaultMenuButton();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the line sits on top of them. With height 300 and width 720,
        // the line runs at y 298 from x = margin to 720 − margin.
        if (this.hasContentBelowStory) {
            Paint paint = new Paint();
            paint.setColor(this.dividerColor);
            canvas.drawLine(this.horizontalMargin, getHeight() - 2, getWidth() - this.horizontalMargin, getHeight() - 2, paint);
        }
        // The overlay is stretched to cover the whole view.
        if (this.overlayDrawable != null) {
            this.overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
            this.overlayDrawable.draw(canvas);
        }
    }
}
