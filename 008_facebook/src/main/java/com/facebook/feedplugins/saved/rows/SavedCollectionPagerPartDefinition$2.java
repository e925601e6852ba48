/*
 * Pager delegate for one saved collection unit. It serves one page per item view model in the list
 * it holds, and keeps the unit's stored visible position in step with page selection so the pager
 * can restore it.
 */
package com.facebook.feedplugins.saved.rows;

import com.facebook.feed.rows.pager.PageItem;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.google.common.collect.ImmutableList;

class SavedCollectionPagerPartDefinition$2
  implements PagerBinder$Delegate
{
  final SavedCollectionPagerPartDefinition definition;
  final ImmutableList items;
  final GraphQLSavedCollectionFeedUnit unit;

  SavedCollectionPagerPartDefinition$2(SavedCollectionPagerPartDefinition definition, ImmutableList items, GraphQLSavedCollectionFeedUnit unit)
  {
    this.definition = definition;
    this.items = items;
    this.unit = unit;
  }

  @Override
  public final int getPageCount()
  {
    // An empty item list gives zero pages.
    return this.items.size();
  }

  @Override
  public final PageItem getPageItem(int position)
  {
    // A new binder is made per request, always not full width; list items are cast to item view
    // models.
    SavedCollectionFeedUnitItemViewModel model = (SavedCollectionFeedUnitItemViewModel)this.items.get(position);
    return PageItem.create(SavedCollectionPagerPartDefinition.itemViewType, this.definition.itemBinderFactory.createBinder(model, false));
  }

  @Override
  public final void onPageSelected(int position)
  {
    // The viewport listener is told before the unit stores the new position that
    // getCurrentPosition reads back.
    this.definition.viewportEventListener.updateVisibleItemIndex((ScrollableItemListFeedUnit)this.unit, position);
    this.unit.setVisibleItemPosition(position);
  }

  @Override
  public final int getCurrentPosition()
  {
    return this.unit.getVisibleItemPosition();
  }
}
