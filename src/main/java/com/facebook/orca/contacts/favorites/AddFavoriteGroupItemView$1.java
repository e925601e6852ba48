package com.facebook.orca.contacts.favorites;

import android.view.View;

/**
 * The add button of a group row: a tap is a click on the row bound at the time.
 */
class AddFavoriteGroupItemView$1 implements View.OnClickListener {
  final AddFavoriteGroupItemView itemView;

  AddFavoriteGroupItemView$1(AddFavoriteGroupItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view) {
    itemView.groupRow.performClick();
  }
}
