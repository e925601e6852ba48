/*
 * Shows either two photo pivot cards or none, in a vertical layout. The constructor inflates the
 * layout, looks up both cards and only then runs injection, which creates the controller bound to
 * this view. setPivotStoryId passes a story ID to the controller, which later pushes zero or two
 * pivots back through setPivots, followed by hide or show. A tap on a card is routed back to the
 * controller, which opens that card's pivot.
 */
package com.facebook.graphsearch.pivots.photos;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLInterfaces$PhotoPivot;
import com.facebook.inject.FbInjector;
import com.facebook.uicontrib.pivotcard.PivotCardView;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

/**
 * Footer view displaying two {@link PivotCardView}s to allow user to navigate to two different
 * story photo pivots. Should be supplied with a story ID and handles everything else internally.
 * Will only show up if two well-formed story pivots can be found.
 */
public class PhotoPivotFooterView extends CustomLinearLayout {

  /**
   * Set in inject. It receives the story ID from setPivotStoryId and taps from either card.
   */
  PhotoPivotFooterViewController controller;
  private PhotoPivotViewBinder viewBinder;

  private PivotCardView firstPivotCard;
  private PivotCardView secondPivotCard;

  public PhotoPivotFooterView(Context context) {
    super(context);
    initViews();
  }

  @Inject
  public final void inject(
      PhotoPivotFooterViewControllerProvider controllerProvider, PhotoPivotViewBinder viewBinder) {
    // The controller's constructor calls setPivots with an empty list before viewBinder is
    // assigned on the next line. This works only because an empty list binds nothing.
    controller = controllerProvider.create(this);
    this.viewBinder = viewBinder;
  }

  private void initViews() {
    setContentView(R.layout.snowflake_photo_pivot_view);
    setOrientation(LinearLayout.VERTICAL);
    firstPivotCard = (PivotCardView) getView(R.id.first_photo_pivot);
    secondPivotCard = (PivotCardView) getView(R.id.second_photo_pivot);
    // Injection must come after both card lookups, because the new controller immediately calls
    // setPivots and hide, which touch both cards.
    FbInjector.inject(PhotoPivotFooterView.class, this);
  }

  public void setPivotStoryId(String currentStoryId) {
    controller.loadPivots(currentStoryId);
  }

  void setPivots(List<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> pivots) {
    // Accepts only an empty list or exactly two pivots, matching the two cards. A list of one or
    // three pivots throws IllegalArgumentException.
    Preconditions.checkArgument(pivots.isEmpty() || pivots.size() == 2);
    // Listeners are cleared first, so an empty update leaves no card still opening a pivot it no
    // longer shows.
    clearClickListeners();
    setupPhotoPivots(pivots);
  }

  private void clearClickListeners() {
    firstPivotCard.setOnClickListener(null);
    secondPivotCard.setOnClickListener(null);
  }

  private void setupPhotoPivots(List<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> pivots) {
    // If either of these pivots fails to be binded, the following binding also won't happen.
    if (!pivots.isEmpty()) {
      bindPivot(firstPivotCard, pivots.get(0));
      // The second index is present because setPivots has already enforced exactly two items on
      // this path.
      bindPivot(secondPivotCard, pivots.get(1));
    }
  }

  private void bindPivot(
      PivotCardView pivotCard, final FetchPhotoPivotsGraphQLInterfaces$PhotoPivot pivot) {
      viewBinder.bind(pivotCard, pivot);
      // Visibility is set per card here, but show and hide then reset it for every child anyway.
      pivotCard.setVisibility(VISIBLE);

      // The pivot is captured as a final variable, so each card's listener opens the pivot that
      // was bound to that card.
      pivotCard.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          controller.openPivot(pivot);
        }
      });
    }

    void hide() {
      setChildrenVisibility(GONE);
    }

    void show() {
      setChildrenVisibility(VISIBLE);
    }

    /**
     * Applies one visibility to this view and to every direct child. For example, show makes all
     * children visible, not only the two bound cards.
     */
    private void setChildrenVisibility(int visibility) {
      setVisibility(visibility);
      for (int i = 0; i < getChildCount(); ++i) {
        View pivotCard = getChildAt(i);
        pivotCard.setVisibility(visibility);
      }
    }
}
