/*
 * Frame layout that holds entity card views in an inner container inflated from the card layout.
 * The presenter fills it with setCardView for a single card, or with insertCardView followed by
 * removeCardView during a swap. It reads the children through getCardViews, and the view tells the
 * presenter to detach when it leaves the window.
 */
package com.facebook.entitycards.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.collect.ImmutableList;

public class EntityCardContainerView extends CustomFrameLayout {
    private final CustomFrameLayout cardContainer;
    private EntityCardContainerPresenter presenter;

    public EntityCardContainerView(Context context) {
        super(context);
        setContentView(R.layout.entitycard_layout);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.entity_card_pager_page_padding);
        // Horizontal padding only; EntityCardDimensionsHelper subtracts the same dimension twice
        // from the screen width.
        setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        this.cardContainer = (CustomFrameLayout) getView(R.id.entity_card_container);
    }

    public CustomFrameLayout getContainerViewGroup() {
        return this.cardContainer;
    }

    public ImmutableList<View> getCardViews() {
        // A snapshot copy, so later changes to the container do not affect a list that was already
        // returned.
        ImmutableList.Builder<View> builder = ImmutableList.builder();
        for (int i = 0; i < this.cardContainer.getChildCount(); i++) {
            builder.add(this.cardContainer.getChildAt(i));
        }
        return builder.build();
    }

    public void setCardView(View view) {
        if (this.cardContainer.getChildCount() > 0) {
            this.cardContainer.removeAllViews();
        }
        this.cardContainer.addView(view);
    }

    public void insertCardView(View view) {
        // Index 0 places the new view first in drawing order, below the existing children.
        this.cardContainer.addView(view, 0);
    }

    public void removeCardView(View view) {
        this.cardContainer.removeView(view);
    }

    public void setContainerSize(int width, int height) {
        this.cardContainer.setLayoutParams(new FrameLayout.LayoutParams(width, height, 17));
    }

    public void setPresenter(EntityCardContainerPresenter entityCardContainerPresenter) {
        this.presenter = entityCardContainerPresenter;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the presenter after detaching stops a later detach from calling detachView
        // again until setPresenter runs.
        if (this.presenter != null) {
            this.presenter.detachView(this);
            this.presenter = null;
        }
    }
}
