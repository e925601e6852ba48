/*
 * Runs the inline RSVP actions of an events dashboard row. On a choice it first updates the row
 * optimistically, either by animating the action bar away and showing the picked status or by
 * hiding the bar for an ignore, and then sends the change through ActionItemRsvp. Each request
 * gets a callback that undoes the optimistic change when the call fails or reports FAILURE. The
 * animation listeners write animationState and currentAnimator, which restoreRowState and
 * cancelAnimation read to decide what to undo.
 */
package com.facebook.events.dashboard;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.facebook.R;
import com.facebook.events.common.ActionMechanism;
import com.facebook.events.data.EventsProvider;
import com.facebook.events.events.EventsEvents.EventStatus;
import com.facebook.events.model.Event;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.model.PublicEventAction;
import com.facebook.events.permalink.actionbar.ActionItemRsvp;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.inject.Assisted;
import com.facebook.ui.animations.BaseAnimatorListener;
import com.facebook.ui.animations.BounceAnimationCreator;
import com.google.common.util.concurrent.FutureCallback;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.AnimatorSet.Builder;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Controls the inline rsvp action bar and rsvp status views of a dashboard row.
 *
 * Also controls some of the animations for those views.
 */
public class InlineRsvpActionController implements EventsDashboardRowInlineRsvpView.RsvpActionListener {
    /**
     * Marks how far the optimistic animation has gone, so restoreRowState can pick what to undo.
     */
    private enum AnimationState {
        RSVP_BAR_HIDDEN,
        SET_OPTIMISTIC_GUEST_STATUS
    }

    private final ActionItemRsvp actionItemRsvp;
    /**
     * Passed to ActionItemRsvp.setEvent on every action; it stays DEFAULT until setAnalyticsParams
     * replaces it.
     */
    private EventAnalyticsParams analyticsParams;
    final EventsDashboardRowView row;
    final EventsDashboardRowInlineRsvpView rsvpView;
    final EventsDashboardRowRsvpStatusView rsvpStatusView;
    /**
     * Null while the collapse is still running or after a cancel, RSVP_BAR_HIDDEN once the
     * collapse ends, and SET_OPTIMISTIC_GUEST_STATUS once the status animation starts.
     */
    AnimationState animationState;
    /**
     * Holds the outer AnimatorSet from its start until it ends or is cancelled, so isAnimating and
     * cancelAnimation can see it.
     */
    Animator currentAnimator;

    @Inject
    public InlineRsvpActionController(
            final ActionItemRsvp actionItemRsvp,
            @Assisted final EventsDashboardRowView row,
            @Assisted final EventsDashboardRowInlineRsvpView rsvpView,
            @Assisted final EventsDashboardRowRsvpStatusView rsvpStatusView) {
        this.row = row;
        this.rsvpView = rsvpView;
        this.rsvpStatusView = rsvpStatusView;
        this.actionItemRsvp = actionItemRsvp;

        analyticsParams = EventAnalyticsParams.DEFAULT;
    }

    @Override
    public final void onGuestStatusSelected(@Nonnull final Event event, @Nonnull final GuestStatus guestStatus) {
        // The animation starts before the request is sent, so the row shows the new status at
        // once; the callback below undoes it if the change does not go through.
        animateRsvp(guestStatus);
        actionItemRsvp.setEvent(event, analyticsParams);
        actionItemRsvp.changeGuestStatus(guestStatus, ActionMechanism.DASHBOARD_ROW_INLINE_ACTIONS,
            true,
            new FutureCallback<EventStatus>() {
                @Override
                public void onSuccess(EventStatus result) {
                    handleStatus(result);
                }

                private void handleStatus(EventStatus result) {
                    // A call that completes but reports FAILURE is undone the same way as one that
                    // throws.
                    if (result == EventStatus.FAILURE) {
                        restoreRowState();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    restoreRowState();
                }
            }, null);
    }

    @Override
    public final void onPublicEventAction(final Event event,
                        ActionMechanism mechanism,
                        final PublicEventAction action) {

        switch (action) {
            // Watching is sent as a GOING status, but the row only collapses the bar, because a
            // null status skips the status animation.
            case WATCH:
                animateRsvp(null);
                actionItemRsvp.setEvent(event, analyticsParams);
                EventsProvider.notifyChange();
                actionItemRsvp.updateGuestStatus(GuestStatus.GOING,
                    mechanism,
                    new FutureCallback<EventStatus>() {
                        @Override
                        public void onSuccess(EventStatus result) {
                            handleStatus(result);
                        }

                        private void handleStatus(EventStatus result) {
                            if (result == EventStatus.FAILURE) {
                                restoreRowState();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            restoreRowState();
                        }
                    });
                break;

            case IGNORE:
                // optimistically update UI
                actionItemRsvp.setEvent(event, analyticsParams);
                final String message = row.getResources()
                    .getString(R.string.action_bar_ignore_message);
                // updateSocialContext returns the text it replaced, and that text is kept so
                // onFailure can put the old line back.
                final CharSequence socialContext =
                    row.updateSocialContext(event.getId(), message);
                // Notifications are paused while the ignore is in flight; both callbacks below end
                // with notifyChange.
                EventsProvider.pauseNotifications();
                actionItemRsvp.ignoreEvent(mechanism, new FutureCallback<EventStatus>() {
                    @Override
                    public void onSuccess(EventStatus result) {
                        refreshEvents();
                    }

                    private void refreshEvents() {
                        EventsProvider.notifyChange();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // restore optimistic changes
                        row.updateSocialContext(event.getId(), socialContext);
                        rsvpView.setVisibility(View.VISIBLE);
                        EventsProvider.notifyChange();
                    }
                });
                // The bar is hidden without animation, only after the request has been started,
                // and onFailure makes it visible again.
                rsvpView.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Shrinks the bar's height to zero and fades it out at the same time over 200 ms; for example,
     * a 48 px bar goes 48 to 0 in height while alpha goes 1 to 0.
     */
    private AnimatorSet createCollapseAnimator() {
        final int originalHeight = rsvpView.getLayoutParams().height;
        final AccelerateDecelerateInterpolator interpolator =
            new AccelerateDecelerateInterpolator();

        // animation to collapse the height of the action bar

        ValueAnimator collapseAnimator = ValueAnimator.ofInt(originalHeight, 0);
        collapseAnimator.setInterpolator(interpolator);
        collapseAnimator.addUpdateListener(new AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator animation) {
                // Writing the layout height and calling requestLayout on every frame makes the
                // parent lay out again around the shrinking bar.
                rsvpView.getLayoutParams().height = (Integer)animation.getAnimatedValue();
                rsvpView.requestLayout();
            }
        });
        collapseAnimator.addListener(new BaseAnimatorListener() {
            public final void onAnimationEnd(Animator animation) {
                // The height is put back once the bar is hidden, so the same layout params are
                // full size when the bar is shown again.
                rsvpView.getLayoutParams().height = originalHeight;
            }
            public final void onAnimationCancel(Animator animation) {
                rsvpView.getLayoutParams().height = originalHeight;
            }
        });
        collapseAnimator.setDuration(200);

        // animation to set the alpha of the action bar to zero

        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(rsvpView, "alpha", 1.0f, 0.0f);
        fadeOutAnimator.setInterpolator(interpolator);
        fadeOutAnimator.setDuration(200);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(collapseAnimator, fadeOutAnimator);

        set.addListener(new BaseAnimatorListener() {
            public final void onAnimationEnd(Animator animation) {
                animationState = AnimationState.RSVP_BAR_HIDDEN;

                // set the visibility of the rsvp action bar back to gone
                rsvpView.setVisibility(View.GONE);

                // restore the alpha to 1.0 so the views will be visible next time
                ViewHelper.setAlpha(rsvpView, 1.0f);
            }
            public final void onAnimationCancel(Animator animation) {
                // restore the alpha to 1.0 so the views will be visible next time
                ViewHelper.setAlpha(rsvpView, 1.0f);
            }
        });

        return set;
    }

    /**
     * Returns true if there is a currently running animation
     */
    public final boolean isAnimating() {
        return currentAnimator != null;
    }

    /**
     * Pops the status view: it grows from 0.25 to 1.25 times its size, settles back to 1.0, then
     * bounces. Each step takes 200 ms, so grow and shrink use 400 ms before the bounce.
     */
    private AnimatorSet createStatusAnimator(@Nonnull final GuestStatus status) {
        // grow
        final ObjectAnimator growX = ObjectAnimator.ofFloat(rsvpStatusView, "scaleX",
            0.25f, 1.25f);
        final ObjectAnimator growY = ObjectAnimator.ofFloat(rsvpStatusView, "scaleY",
            0.25f, 1.25f);
        growX.setDuration(200);
        growY.setDuration(200);

        // shrink
        final ObjectAnimator shrinkX = ObjectAnimator.ofFloat(rsvpStatusView, "scaleX", 1.0f);
        final ObjectAnimator shrinkY = ObjectAnimator.ofFloat(rsvpStatusView, "scaleY", 1.0f);
        shrinkX.setDuration(200);
        shrinkY.setDuration(200);

        // short bounce
        final ObjectAnimator bounce = BounceAnimationCreator.create(rsvpStatusView, "scaleX", "scaleY");

        final AnimatorSet set = new AnimatorSet();
        // These builder calls order the steps: growX runs with growY, shrinkX starts after growX
        // and runs with shrinkY, and the bounce starts after shrinkX.
        set.play(growX)
           .with(growY);
        set.play(growX)
           .before(shrinkX);
        set.play(shrinkX)
           .with(shrinkY);
        set.play(shrinkX)
           .before(bounce);

        set.addListener(new BaseAnimatorListener() {
            public final void onAnimationStart(Animator animation) {
                // The status is set on the view only when this set starts, which in animateRsvp is
                // after the collapse ends; until then restoreRowState does not restore the status
                // view.
                animationState = AnimationState.SET_OPTIMISTIC_GUEST_STATUS;
                rsvpStatusView.setOptimisticGuestStatus(status);
            }
        });

        return set;
    }

    /**
     * Builds one outer set that runs the collapse and, when a status is given, the status
     * animation after it. The state is cleared first, so a value left from an earlier run cannot
     * steer restoreRowState.
     */
    private void animateRsvp(@Nullable final GuestStatus status) {
        animationState = null;

        final AnimatorSet toRsvpStatusAnimator = new AnimatorSet();

        final Builder toRsvpStatusAnimationBuilder = toRsvpStatusAnimator.play(createCollapseAnimator());

        if (toRsvpStatusAnimationBuilder != null) {
            if (status != null) {
                toRsvpStatusAnimationBuilder.before(createStatusAnimator(status));
            }

            // These listeners sit on the outer set, so currentAnimator covers the whole chain and
            // not just the collapse.
            toRsvpStatusAnimator.addListener(new BaseAnimatorListener() {
                @Override
                public final void onAnimationStart(Animator animation) {
                    currentAnimator = animation;
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    currentAnimator = null;
                }

                @Override
                public final void onAnimationCancel(Animator animation) {
                    currentAnimator = null;
                }
            });

            toRsvpStatusAnimator.start();
        }
    }

    final void restoreRowState() {
        // If the collapse is still running, the state is null. The cancel below then resets height
        // and alpha, but also runs the collapse end listener, which sets the bar to GONE.
        if (animationState == AnimationState.RSVP_BAR_HIDDEN) {
            rsvpView.setVisibility(View.VISIBLE);
        } else if (animationState == AnimationState.SET_OPTIMISTIC_GUEST_STATUS) {
            rsvpView.setVisibility(View.VISIBLE);
            // Only this state has changed the status view, so only here is it restored.
            rsvpStatusView.restoreState();
        }

        cancelAnimation();
        // This unconditional VISIBLE comes after the cancel so that it overrides the GONE the
        // cancel may set.
        rsvpView.setVisibility(View.VISIBLE);
    }

    public final void cancelAnimation() {
        // The state is cleared before the cancel, and the cancel then runs the outer set's
        // listeners, which reset currentAnimator to null.
        animationState = null;

        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
    }

    /**
     * Affects only later actions, since the params are read when each action calls setEvent.
     */
    public final void setAnalyticsParams(EventAnalyticsParams analyticsParams) {
        this.analyticsParams = analyticsParams;
    }
}
