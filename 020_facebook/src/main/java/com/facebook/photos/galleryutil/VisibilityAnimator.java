/*
 * Shows and hides a view by setting or animating its alpha through a ViewAnimator. Showing makes
 * the view VISIBLE before the alpha changes. Hiding changes the alpha first and changes visibility
 * only afterwards: right away when not animated, or from HideListener when the fade ends. Each
 * animated call installs its own listener on the shared animator, and that listener clears itself
 * on completion. Both showWithAnimation and hideWithAnimation first remove any queued hide
 * runnable from the handler.
 */
package com.facebook.photos.galleryutil;

import android.os.Handler;
import android.view.View;

import com.facebook.ui.animations.ViewAnimator;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.nineoldandroids.view.ViewHelper;

public class VisibilityAnimator
{
    /**
     * ShowListener and HideListener read this and set its listener back to null when their
     * animation ends.
     */
    ViewAnimator animator;
    /**
     * Optional callback; when it is null, onShown and onHidden are skipped.
     */
    VisibilityAnimator$VisibilityAnimatorListener listener;
    private Handler handler;
    private VisibilityAnimator$ShowListener showListener;
    private VisibilityAnimator$HideListener hideListener;
    private VisibilityAnimator$HideRunnable hideRunnable;
    private boolean invisibleOnHide;
    private View view;
    private float showAlpha;
    private float hideAlpha;

    public VisibilityAnimator(View view, long duration, ViewAnimatorFactory viewAnimatorFactory)
    {
        // Defaults invisibleOnHide to true, so a full hide leaves the view INVISIBLE.
        this(view, duration, true, viewAnimatorFactory);
    }

    public VisibilityAnimator(View view, long duration, boolean invisibleOnHide, ViewAnimatorFactory viewAnimatorFactory)
    {
        // Default alphas: 1.0 (opaque) when shown and 0.0 (transparent) when hidden.
        this(view, duration, invisibleOnHide, viewAnimatorFactory, 1.0F, 0.0F);
    }

    public VisibilityAnimator(View view, long duration, boolean invisibleOnHide, ViewAnimatorFactory viewAnimatorFactory, float showAlpha, float hideAlpha)
    {
        this.view = view;
        this.invisibleOnHide = invisibleOnHide;
        this.showAlpha = showAlpha;
        this.hideAlpha = hideAlpha;
        this.animator = viewAnimatorFactory.create(view);
        this.animator.setDuration(duration);
        this.showListener = new VisibilityAnimator$ShowListener(this);
        this.hideListener = new VisibilityAnimator$HideListener(this);
        // Handler() binds to the calling thread's Looper, so construct this on a thread that has
        // one, such as the main thread.
        this.handler = new Handler();
    }

    public void setListener(VisibilityAnimator$VisibilityAnimatorListener listener)
    {
        this.listener = listener;
    }

    public boolean isVisible()
    {
        // Alpha is not checked, so a view fading out still counts as visible
        // until its hide ends.
        return this.view.getVisibility() == 0;
    }

    public void show()
    {
        showWithAnimation(true);
    }

    public void toggle(boolean animate)
    {
        // The decision rests on visibility alone, so a toggle during a hide fade (the view is
        // still VISIBLE) starts another hide rather than a show.
        if (isVisible())
            hideWithAnimation(animate);
        else
            showWithAnimation(animate);
    }

    public void showAnimated()
    {
        showWithAnimation(true);
    }

    public void showWithAnimation(boolean animate)
    {
        cancelPendingHide();
        // VISIBLE is set before the alpha change so that a view left GONE or INVISIBLE by a hide
        // can be seen while it fades in.
        this.view.setVisibility(View.VISIBLE);
        if (animate)
        {
            this.animator.setListener(this.showListener);
            this.animator.animateAlpha(this.showAlpha);
        }
        else
        {
            this.animator.setAlpha(this.showAlpha);
        }
    }

    public void hideAnimated()
    {
        hideWithAnimation(true);
    }

    public void hideWithAnimation(boolean animate)
    {
        cancelPendingHide();
        if (animate)
        {
            this.animator.setListener(this.hideListener);
            this.animator.animateAlpha(this.hideAlpha);
        }
        else
        {
            this.animator.setAlpha(this.hideAlpha);
            // Without animation the visibility changes right away; with animation, HideListener
            // changes it when the fade ends.
            applyHiddenVisibility();
        }
    }

    public void setTargetAlpha(float alpha)
    {
        // Sets the alpha directly and leaves the visibility and the stored show and hide alphas
        // unchanged.
        this.animator.setAlpha(alpha);
    }

    public void setDuration(long duration)
    {
        this.animator.setDuration(duration);
    }

    private void cancelPendingHide()
    {
        if (this.hideRunnable != null)
        {
            this.handler.removeCallbacks(this.hideRunnable);
            // Clearing the field makes a second cancel a no-op.
            this.hideRunnable = null;
        }
    }

    // Only a fully transparent hide changes the view's visibility.
    final void applyHiddenVisibility()
    {
        // INVISIBLE keeps the layout space; GONE frees it. With a
        // partial hide alpha such as 0.5 the view stays VISIBLE.
        if (this.hideAlpha == 0.0F)
            if (this.invisibleOnHide)
                this.view.setVisibility(View.INVISIBLE);
            else
                this.view.setVisibility(View.GONE);
    }
}
