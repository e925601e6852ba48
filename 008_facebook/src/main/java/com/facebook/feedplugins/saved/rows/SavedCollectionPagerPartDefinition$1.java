/*
 * Item view type for the saved collection pager. It creates a new SavedCollectionItemView for a
 * context and reports that class, holding no state, so one static instance serves all pages.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.feedplugins.saved.rows.ui.SavedCollectionItemView;
import com.facebook.ui.recyclablepager.ViewType;

final class SavedCollectionPagerPartDefinition$1
  implements ViewType<SavedCollectionItemView>
{
  @Override
  public final SavedCollectionItemView createView(Context context)
  {
    return createItemView(context);
  }

  @Override
  public final Class getViewClass()
  {
    return SavedCollectionItemView.class;
  }

  private static SavedCollectionItemView createItemView(Context context)
  {
    return new SavedCollectionItemView(context);
  }
}
