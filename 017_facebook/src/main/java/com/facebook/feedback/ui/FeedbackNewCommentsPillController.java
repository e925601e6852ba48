/*
 * Shows a floating pill for a new comment when the comment list is not at the bottom, and scrolls
 * straight to the comment when it is. A spring running from 0 (hidden) to 1 (shown) drives the
 * pill. animationState tracks HIDDEN, REVEALING, SHOWN and HIDING, so reveal and hide change the
 * spring's target only when it is not already moving that way or resting there. attach must run
 * before showNewComment, which otherwise returns with no effect.
 */
package com.facebook.feedback.ui;

import android.view.View;
import android.view.ViewStub;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.InjectorLike;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.animations.ViewAnimator;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.ui.animations.ViewHelperViewAnimatorFactory;
import com.facebook.widget.LazyView;

import javax.inject.Inject;

public class FeedbackNewCommentsPillController {
    /**
     * Spring tension and friction given as Origami values, shared by every instance.
     */
    private static final SpringConfig SPRING_CONFIG = SpringConfig.fromOrigamiValues(5.0d, 10.0d);
    LazyView<View> pillView;
    GraphQLComment newComment;
    CommentListScrollStateController scrollStateController;
    ViewAnimator viewAnimator;
    /**
     * Starts HIDDEN to match the spring's initial value of 0.
     */
    FeedbackNewCommentsPillController$AnimationState animationState = FeedbackNewCommentsPillController$AnimationState.HIDDEN;
    private ViewAnimatorFactory viewAnimatorFactory;
    private Spring spring;
    private FeedbackNewCommentsPillController$AnimationSpringListener springListener;

    private static FeedbackNewCommentsPillController createInstance(InjectorLike injectorLike) {
        return new FeedbackNewCommentsPillController(SpringSystem.getInstance(injectorLike), (ViewAnimatorFactory) ViewHelperViewAnimatorFactory.getInstance(injectorLike));
    }

    public static FeedbackNewCommentsPillController getInstance(InjectorLike injectorLike) {
        // Builds a new controller on each call; instances are not shared.
        return createInstance(injectorLike);
    }

    @Inject
    public FeedbackNewCommentsPillController(SpringSystem springSystem, ViewAnimatorFactory viewAnimatorFactory) {
        this.viewAnimatorFactory = viewAnimatorFactory;
        this.springListener = new FeedbackNewCommentsPillController$AnimationSpringListener(this, (byte) 0);
        // Starts at 0 with the listener attached, so the first reveal animates from fully hidden.
        this.spring = springSystem.createSpring().setCurrentValue(0.0d).addListener(this.springListener).setSpringConfig(SPRING_CONFIG);
    }

    public final void attach(ViewStub viewStub, CommentListScrollStateController commentListScrollStateController) {
        // The stub is wrapped in a LazyView and read through get() only when a pill is needed.
        this.pillView = new LazyView(viewStub);
        this.scrollStateController = commentListScrollStateController;
        this.scrollStateController.addScrollListener(new FeedbackNewCommentsPillController$1(this));
    }

    private void reveal() {
        // Example: calling reveal twice while REVEALING leaves the end value at 1 and the state
        // unchanged, so the spring is not retargeted.
        if (!isRevealing() && !isShown()) {
            this.animationState = FeedbackNewCommentsPillController$AnimationState.REVEALING;
            this.spring.setEndValue(1.0d);
        }
    }

    final void hide() {
        // Mirror of reveal: moves to HIDING and targets 0 unless already hiding or hidden.
        if (!isHiding() && !isHidden()) {
            this.animationState = FeedbackNewCommentsPillController$AnimationState.HIDING;
            this.spring.setEndValue(0.0d);
        }
    }

    public final void showNewComment(GraphQLComment graphQLComment) {
        if (this.scrollStateController != null && graphQLComment != null) {
            // Kept as the most recent comment even on the scroll path.
            this.newComment = graphQLComment;
            // When the list is already at the bottom, scroll to the comment instead of showing the pill.
            if (this.scrollStateController.isAtBottom()) {
                this.scrollStateController.scrollToComment(graphQLComment.getId());
            } else {
                // Each call that finds the list off the bottom installs a fresh click listener and
                // a fresh animator for the pill view.
                this.pillView.get().setOnClickListener(new FeedbackNewCommentsPillController$2(this));
                this.viewAnimator = this.viewAnimatorFactory.create(this.pillView.get());
                reveal();
            }
        }
    }

    public final void release() {
        // Only the view reference is dropped; the spring, the state and the scroll controller are
        // kept.
        this.pillView = null;
    }

    private boolean isShown() {
        return FeedbackNewCommentsPillController$AnimationState.SHOWN.equals(this.animationState);
    }

    final boolean isRevealing() {
        return FeedbackNewCommentsPillController$AnimationState.REVEALING.equals(this.animationState);
    }

    private boolean isHidden() {
        return FeedbackNewCommentsPillController$AnimationState.HIDDEN.equals(this.animationState);
    }

    final boolean isHiding() {
        return FeedbackNewCommentsPillController$AnimationState.HIDING.equals(this.animationState);
    }
}
