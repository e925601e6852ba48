/*
 * Frame layout that hosts at most one action button view for a feed attachment, with the button
 * chosen by the context's AngoraActionButtonController. bindAttachment asks the controller for a
 * button and hides the container when it gets the no-op button. Otherwise it rebinds the existing
 * child if its class fits, or replaces it with a new view. The button's showsDivider answer
 * decides whether dispatchDraw draws a vertical line at the left edge, and each layout pass
 * rebuilds a touch delegate for the child.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.feed.nux.FeedNuxBubbleManager;
import com.facebook.feed.ui.attachments.SaveButton;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.CustomViewUtils;
import com.facebook.widget.touch.TouchDelegateUtils;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class AngoraActionButtonContainer extends CustomFrameLayout {
    private Paint dividerPaint;
    private int dividerMargin;
    private AngoraActionButtonController actionButtonController;
    /**
     * Starts true and is set from the button on each bind; dispatchDraw reads it.
     */
    private boolean showDivider;
    private FeedNuxBubbleManager nuxBubbleManager;

    @Inject
    public final void setDependencies(AngoraActionButtonController actionButtonController, FeedNuxBubbleManager nuxBubbleManager) {
        this.actionButtonController = actionButtonController;
        this.nuxBubbleManager = nuxBubbleManager;
    }

    public AngoraActionButtonContainer(Context context) {
        super(context);
        this.showDivider = true;
        initialize(context);
    }

    public AngoraActionButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.showDivider = true;
        initialize(context);
    }

    private void initialize(Context context) {
        CustomViewUtils.setBackground((View) this, (Drawable) null);
        int paddingInPx = context.getResources().getDimensionPixelSize(R.dimen.feed_attachment_action_container_padding);
        setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);
        // Injection must run here, before any bindAttachment call, because the controller and nux
        // manager fields are null until it does.
        injectView(AngoraActionButtonContainer.class, this);
        Resources resources = context.getResources();
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(resources.getColor(R.color.feed_story_divider_color));
        this.dividerPaint.setStrokeWidth((float) resources.getDimensionPixelSize(R.dimen.feed_attachment_divider_width));
        this.dividerMargin = resources.getDimensionPixelSize(R.dimen.feed_attachment_divider_margin);
        TrackingNodes.setTrackingNode((View) this, TrackingNodes.TrackingNode.ATTACHMENT);
    }

    public void bindAttachment(GraphQLStoryAttachment attachment) {
        AngoraActionButton actionButton = this.actionButtonController.getButtonFor(attachment);
        // Identity check against the shared sentinel, which has no view to add.
        if (actionButton == AngoraActionButtonController.noOpButton) {
            setVisibility(View.GONE);
            return;
        }
        if (canReuseView(actionButton)) {
            // The existing child is rebound in place, so the returned view is not needed.
            actionButton.getView(getActionButtonView().get(), attachment, this);
        } else {
            // A replaced SaveButton may own a nux bubble, so the bubble is dismissed before the
            // child is removed.
            dismissNux();
            removeAllViews();
            addView(actionButton.getView(null, attachment, this));
        }
        this.showDivider = actionButton.showsDivider(attachment);
        setVisibility(View.VISIBLE);
    }

    private boolean canReuseView(AngoraActionButton actionButton) {
        // A null view class, as the no-op button returns, never allows reuse. For example, a
        // GenericActionButtonImageView child is reused by a button whose view class is
        // GenericActionButtonImageView, but replaced when the next button wants a SaveButton.
        return getActionButtonView().isPresent() && actionButton.getViewClass() != null && actionButton.getViewClass().isAssignableFrom(getActionButtonView().get().getClass());
    }

    public boolean isActionAvailable(GraphQLStoryAttachment attachment) {
        AngoraActionButton actionButton = this.actionButtonController.getButtonFor(attachment);
        // Returns false for the no-op button without asking it; otherwise the chosen button
        // decides.
        return actionButton != AngoraActionButtonController.noOpButton && actionButton.isAvailable(attachment);
    }

    /**
     * Hides the container; the child stays in place for a later bindAttachment to reuse.
     */
    public void hideButton() {
        setVisibility(View.GONE);
    }

    public void dismissNux() {
        Optional<View> actionButton = getActionButtonView();
        // Only SaveButton children get nux bubbles here, so other views are left alone.
        if (actionButton.isPresent() && (actionButton.get() instanceof SaveButton)) {
            this.nuxBubbleManager.dismissNux(actionButton.get());
        }
    }

    public void clearClickListener() {
        Optional<View> actionButton = getActionButtonView();
        if (actionButton.isPresent()) {
            actionButton.get().setOnClickListener(null);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.showDivider) {
            // Drawn after the children so it sits on top, as a vertical line at x 0 inset by the
            // margin at both ends: with height 100 and margin 10, it runs from y 10 to y 90.
            canvas.drawLine(0.0f, (float) this.dividerMargin, 0.0f, (float) (getHeight() - this.dividerMargin), this.dividerPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt after every layout because the child's bounds may have changed.
        updateTouchDelegate();
    }

    private Optional<View> getActionButtonView() {
        // bindAttachment adds a view only after removing all others, so child 0 is the button.
        return getChildCount() == 0 ? Optional.absent() : Optional.fromNullable(getChildAt(0));
    }

    private void updateTouchDelegate() {
        Optional<View> actionButton = getActionButtonView();
        // Visibility 0 is View.VISIBLE; a hidden or missing child gets no delegate, so touches are
        // not routed to it.
        if (actionButton.isPresent() && actionButton.get().getVisibility() == 0) {
            setTouchDelegate(TouchDelegateUtils.createTouchDelegate(actionButton.get(), -1));
        } else {
            setTouchDelegate(null);
        }
    }

    private static <T extends View> void injectView(Class<T> clazz, T view) {
        injectFromContext(clazz, view, view.getContext());
    }

    /**
     * cls is ignored; instance must be an AngoraActionButtonContainer.
     */
    private static void injectFromContext(Class cls, Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((AngoraActionButtonContainer) instance).setDependencies(AngoraActionButtonController.getInstance(injector), FeedNuxBubbleManager.getInstance(injector));
    }
}
