/*
 * Vertical card layout inflated from person_card_layout that exposes its header, action bar,
 * context-item list and footer subviews for a presenter to fill. It tracks whether it is currently
 * attached to a window. When detached, it asks the presenter given through setPresenter to detach
 * from it. The getters return fields that initViews sets during construction.
 */
package com.facebook.entitycardsplugins.person.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.entitycardsplugins.person.presenter.PersonCardPresenter;
import com.facebook.entitycardsplugins.person.widget.actionbar.PersonCardActionBarView;
import com.facebook.entitycardsplugins.person.widget.contextitemlist.PersonCardContextItemListView;
import com.facebook.entitycardsplugins.person.widget.footer.PersonCardFooterView;
import com.facebook.entitycardsplugins.person.widget.header.PersonCardHeaderView;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.RecyclableView;

/**
 * This class is the view layer for PersonCard.
 */
public class PersonCardView extends CustomLinearLayout implements RecyclableView {

  private PersonCardHeaderView headerView;
  private PersonCardActionBarView actionBarView;
  private PersonCardContextItemListView contextItemListView;
  private PersonCardFooterView footerView;

  private PersonCardPresenter presenter;
  /**
   * Starts false, turns true on attach and back to false on detach, so it reflects current
   * attachment rather than whether the view was ever attached.
   */
  private boolean hasBeenAttached = false;

  public PersonCardView(Context context) {
    super(context);
    initViews(context);
  }

  private void initViews(Context context) {
    // The layout must be inflated first so that the getView lookups below find the child ids.
    setContentView(R.layout.person_card_layout);
    setOrientation(LinearLayout.VERTICAL);

    // The casts require the layout to declare these ids with these view types; a mismatch throws
    // ClassCastException during construction.
    headerView = (PersonCardHeaderView) getView(R.id.person_card_header);
    actionBarView = (PersonCardActionBarView) getView(R.id.person_card_actionbar);
    contextItemListView =
        (PersonCardContextItemListView) getView(R.id.person_card_context_item_list);
    footerView = (PersonCardFooterView) getView(R.id.person_card_footer);
  }

  public void setPresenter(PersonCardPresenter presenter) {
    // Replaces any earlier presenter without detaching it; null is allowed and only skips the
    // detach callback.
    this.presenter = presenter;
  }

  public PersonCardHeaderView getHeaderView() {
    return headerView;
  }

  public PersonCardActionBarView getActionBarView() {
    return actionBarView;
  }

  public PersonCardContextItemListView getContextItemListView() {
    return contextItemListView;
  }

  public PersonCardFooterView getFooterView() {
    return footerView;
  }

  public void setHasBeenAttached(boolean hasBeenAttached) {
    this.hasBeenAttached = hasBeenAttached;
  }

  public boolean isHasBeenAttached() {
    return hasBeenAttached;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    setHasBeenAttached(true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    setHasBeenAttached(false);
    // A view that is detached before any presenter was set skips the callback.
    if (null != presenter) {
      presenter.detachView(this);
    }
  }
}
