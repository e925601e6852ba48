/*
 * Runnable that hides its owner VisibilityAnimator, animated or not as the animate flag says.
 */
package com.facebook.photos.galleryutil;

class VisibilityAnimator$HideRunnable
    implements Runnable
{
    VisibilityAnimator owner;
    private boolean animate;

    @Override
    public void run()
    {
        this.owner.hideWithAnimation(this.animate);
    }
}
