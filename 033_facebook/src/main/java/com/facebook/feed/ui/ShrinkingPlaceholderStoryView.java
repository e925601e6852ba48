/*
 * Placeholder row in the feed list that stands in for a hidden unit. It either shrinks away with a
 * short collapse animation or goes straight to GONE. When a unit is DISAPPEARING, bindFeedUnit
 * animates the height from the unit's spacer height down to 0. It then posts a
 * StoryVisibilityEvent on the feed event bus that marks the unit GONE. The bound unit is kept so a
 * later bind of the same already-gone unit can be skipped.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.facebook.api.feed.util.FeedUtils;
import com.facebook.debug.log.BLog;
import com.facebook.feed.animation.CollapseAnimation;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.IViewAttachAware;
import com.google.common.base.Objects;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;

public class ShrinkingPlaceholderStoryView extends CustomLinearLayout implements BindableFeedUnitView<HideableUnit>, IViewAttachAware {
    private FeedEventBus eventBus;
    private HideableUnit hideableUnit;
    private boolean hasBeenAttached;
    private CollapseAnimation collapseAnimation;

    public ShrinkingPlaceholderStoryView(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.eventBus = FeedEventBus.getInstance(getInjector());
        // The view starts with zero width and height, so it takes no room in the list until an
        // animation sets a height.
        setLayoutParams(new AbsListView.LayoutParams(0, 0));
        BLog.debug("ShrinkingPlaceholderStoryView", "feed: created a new ShrinkingPlaceholderStoryView");
    }

    @Override // com.facebook.feed.ui.BindableFeedUnitView
    public boolean bindFeedUnit(HideableUnit hideableUnit, FeedUnitViewStyle feedUnitViewStyle, boolean isFirstInFeed, boolean isLastInFeed, StoryRenderContext storyRenderContext) {
        // The bind is skipped, returning false, only when all of these hold: the unit matches the
        // bound one by FeedUtils.isSameUnit or by equal id, the fetch time is the same, and the
        // new unit is already GONE.
        if (this.hideableUnit != null && (FeedUtils.isSameUnit(this.hideableUnit, hideableUnit) || Objects.equal(this.hideableUnit.getId(), hideableUnit.getId())) && this.hideableUnit.getFetchTimeMs() == hideableUnit.getFetchTimeMs() && hideableUnit.getStoryVisibility() == HideableUnit$StoryVisibility.GONE) {
            return false;
        }
        // Any running collapse is cancelled before hideableUnit is replaced, because
        // getSpacerHeight reads from the bound unit.
        cancelCollapseAnimation();
        this.hideableUnit = hideableUnit;
        if (hideableUnit.getStoryVisibility() == HideableUnit$StoryVisibility.DISAPPEARING) {
            startCollapseAnimation();
            // The event carries the hide token only when the unit is a GraphQLStory and null
            // otherwise. It asks for GONE with the unit's spacer height.
            this.eventBus.post(new HideEvents.StoryVisibilityEvent(this.hideableUnit.getId(), this.hideableUnit instanceof GraphQLStory ? ((GraphQLStory) this.hideableUnit).getHideToken() : null, null, HideableUnit$StoryVisibility.GONE, hideableUnit.getSpacerHeight()));
        } else {
            // Every visibility other than DISAPPEARING, including GONE for a different unit or
            // fetch time, hides the view at once without animation.
            setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * This flag is only stored and read here; callers set it.
     */
    public void setHasBeenAttached(boolean hasBeenAttached) {
        this.hasBeenAttached = hasBeenAttached;
    }

    public boolean getHasBeenAttached() {
        return this.hasBeenAttached;
    }

    private void startCollapseAnimation() {
        // The height is set to the full spacer height so the collapse starts
        // from the unit's size and shrinks to 0 over 200 ms.
        setVisibility(View.VISIBLE);
        getLayoutParams().height = getSpacerHeight();
        // For example, a spacer height of 240 collapses from 240 to 0 over the 200 ms set below.
        this.collapseAnimation = new CollapseAnimation(this, getSpacerHeight(), 0);
        this.collapseAnimation.setDuration(200L);
        startAnimation(this.collapseAnimation);
    }

    private void cancelCollapseAnimation() {
        // Only an unfinished animation is cancelled. An ended one keeps its reference until the
        // next start replaces it.
        if (this.collapseAnimation != null && !this.collapseAnimation.hasEnded()) {
            this.collapseAnimation.cancel();
            this.collapseAnimation = null;
        }
    }

    /**
     * This needs hideableUnit to be set, which bindFeedUnit does before either animation call.
     */
    private int getSpacerHeight() {
        return this.hideableUnit.getSpacerHeight();
    }
}
