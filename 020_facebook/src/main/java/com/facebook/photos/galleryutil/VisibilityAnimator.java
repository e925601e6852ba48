package com.facebook.photos.galleryutil;

import android.os.Handler;
import android.view.View;

import com.facebook.ui.animations.ViewAnimator;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.nineoldandroids.view.ViewHelper;

/**
 * Fades a view between showAlpha and hideAlpha; visibility changes only when a hide reaches an
 * alpha of 0.
 */
public class VisibilityAnimator
{
    ViewAnimator animator;
    VisibilityAnimator$VisibilityAnimatorListener listener;
    private Handler handler;
    private VisibilityAnimator$ShowListener showListener;
    private VisibilityAnimator$HideListener hideListener;
    private VisibilityAnimator$HideRunnable hideRunnable;
    private boolean invisibleOnHide;
    private View view;
    private float showAlpha;
    private float hideAlpha;

    public VisibilityAnimator(View paramView, long paramLong, ViewAnimatorFactory paramViewAnimatorFactory)
    {
        // Defaults to INVISIBLE on hide, full alpha when shown and zero alpha when hidden.
        this(paramView, paramLong, true, paramViewAnimatorFactory);
    }

    public VisibilityAnimator(View paramView, long paramLong, boolean paramBoolean, ViewAnimatorFactory paramViewAnimatorFactory)
    {
        this(paramView, paramLong, paramBoolean, paramViewAnimatorFactory, 1.0F, 0.0F);
    }

    public VisibilityAnimator(View paramView, long paramLong, boolean paramBoolean, ViewAnimatorFactory paramViewAnimatorFactory, float paramFloat1, float paramFloat2)
    {
        this.view = paramView;
        this.invisibleOnHide = paramBoolean;
        this.showAlpha = paramFloat1;
        this.hideAlpha = paramFloat2;
        this.animator = paramViewAnimatorFactory.create(paramView);
        this.animator.setDuration(paramLong);
        this.showListener = new VisibilityAnimator$ShowListener(this);
        this.hideListener = new VisibilityAnimator$HideListener(this);
        // The Handler binds to the constructing thread's Looper, so that thread must have one.
        this.handler = new Handler();
    }

    public void setListener(VisibilityAnimator$VisibilityAnimatorListener paramVisibilityAnimatorListener)
    {
        this.listener = paramVisibilityAnimatorListener;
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

    public void toggle(boolean paramBoolean)
    {
        // During a running hide the view is still VISIBLE, so toggling hides again instead of
        // showing.
        if (isVisible())
            hideWithAnimation(paramBoolean);
        else
            showWithAnimation(paramBoolean);
    }

    public void showAnimated()
    {
        showWithAnimation(true);
    }

    public void showWithAnimation(boolean paramBoolean)
    {
        cancelPendingHide();
        // The view becomes visible before the fade-in starts, so the animation can be seen.
        this.view.setVisibility(View.VISIBLE);
        if (paramBoolean)
        {
            this.animator.setListener(this.showListener);
            this.animator.animateAlpha(this.showAlpha);
        }
        else
        {
            // Without animation no listener runs, so onShown is never reported.
            this.animator.setAlpha(this.showAlpha);
        }
    }

    public void hideAnimated()
    {
        hideWithAnimation(true);
    }

    public void hideWithAnimation(boolean paramBoolean)
    {
        cancelPendingHide();
        if (paramBoolean)
        {
            // The visibility change waits for the hide listener at the end of the animation.
            this.animator.setListener(this.hideListener);
            this.animator.animateAlpha(this.hideAlpha);
        }
        else
        {
            // Without animation no listener runs, so onHidden is never reported.
            this.animator.setAlpha(this.hideAlpha);
            applyHiddenVisibility();
        }
    }

    public void setTargetAlpha(float paramFloat)
    {
        // Changes alpha only; visibility stays as it is.
        this.animator.setAlpha(paramFloat);
    }

    public void setDuration(long paramLong)
    {
        this.animator.setDuration(paramLong);
    }

    private void cancelPendingHide()
    {
        if (this.hideRunnable != null)
        {
            this.handler.removeCallbacks(this.hideRunnable);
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
