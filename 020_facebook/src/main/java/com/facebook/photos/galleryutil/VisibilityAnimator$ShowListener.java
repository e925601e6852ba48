/*
 * Animation listener for the end of a show fade. It detaches itself from the animator and calls
 * onShown on the owner's listener if one is set.
 */
package com.facebook.photos.galleryutil;

import com.facebook.ui.animations.ViewAnimator;

class VisibilityAnimator$ShowListener extends ViewAnimator.SimpleListener
{
    final VisibilityAnimator owner;

    VisibilityAnimator$ShowListener(VisibilityAnimator owner)
    {
        this.owner = owner;
    }

    public void onAnimationEnd()
    {
        this.owner.animator.setListener(null);
        if (this.owner.listener != null)
            this.owner.listener.onShown();
    }
}
