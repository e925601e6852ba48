/*
 * Animation listener that swapCardView creates: when the fade-out of the outgoing card view
 * finishes, it removes that view from the container, and showing needs no action.
 */
package com.facebook.entitycards.view;

import android.view.View;

import com.facebook.photos.galleryutil.VisibilityAnimator$VisibilityAnimatorListener;

class EntityCardContainerPresenter$2 implements VisibilityAnimator$VisibilityAnimatorListener {
    /**
     * The view captured at swap time, so the removal targets it even if other views were inserted
     * in the meantime.
     */
    final View outgoingView;
    final EntityCardContainerView containerView;
    final EntityCardContainerPresenter presenter;

    @Override
    public void onShown() {
    }

    EntityCardContainerPresenter$2(EntityCardContainerPresenter entityCardContainerPresenter, EntityCardContainerView entityCardContainerView, View view) {
        this.presenter = entityCardContainerPresenter;
        this.containerView = entityCardContainerView;
        this.outgoingView = view;
    }

    @Override
    public void onHidden() {
        this.containerView.removeCardView(this.outgoingView);
    }
}
