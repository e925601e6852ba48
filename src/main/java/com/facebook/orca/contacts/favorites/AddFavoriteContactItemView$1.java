package com.facebook.orca.contacts.favorites;

import android.view.View;

/**
 * The add button of a contact row: a tap is a click on the row bound at the time.
 */
class AddFavoriteContactItemView$1 implements View.OnClickListener {
  final AddFavoriteContactItemView itemView;

  AddFavoriteContactItemView$1(AddFavoriteContactItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view) {
    itemView.contactRow.performClick();
  }
}
