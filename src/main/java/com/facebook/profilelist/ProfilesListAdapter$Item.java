package com.facebook.profilelist;

import android.view.View;

/**
 * A row of the profiles list (a section header or a profile): makes its view and binds itself
 * to it.
 */
interface ProfilesListAdapter$Item {
  View createView();

  void bindView(View view);
}
