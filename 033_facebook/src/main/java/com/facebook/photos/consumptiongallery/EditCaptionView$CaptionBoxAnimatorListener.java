/*
 * Finishes each caption box slide. It detaches itself from the animator so later animations run
 * without it, then fills the text field with the stored caption if the view is open, or hides the
 * view if it is closed.
 */
package com.facebook.photos.consumptiongallery;

import android.view.View;

import com.facebook.ui.animations.ViewAnimator;

class EditCaptionView$CaptionBoxAnimatorListener extends ViewAnimator.SimpleListener
{
    final EditCaptionView captionView;

    EditCaptionView$CaptionBoxAnimatorListener(EditCaptionView view)
    {
        super();
        captionView = view;
    }

    public void onAnimationEnd()
    {
        captionView.animator.setListener(null);
        if (captionView.isOpen())
        {
            captionView.captionText.setText(captionView.caption);
            return;
        } else
        {
            // The closed box takes no layout space.
            captionView.setVisibility(View.GONE);
            return;
        }
    }
}
