/*
 * Animation listener for the end of a hide fade. It applies the hidden visibility, detaches itself
 * from the animator and calls onHidden on the owner's listener if one is set.
 */
package com.facebook.photos.galleryutil;

import com.facebook.ui.animations.ViewAnimator;

class VisibilityAnimator$HideListener extends ViewAnimator.SimpleListener
{
    final VisibilityAnimator owner;

    VisibilityAnimator$HideListener(VisibilityAnimator owner)
    {
        this.owner = owner;
    }

    public void onAnimationEnd()
    {
        this.owner.applyHiddenVisibility();
        this.owner.animator.setListener(null);
        if (this.owner.listener != null)
            this.owner.listener.onHidden();
    }
}
