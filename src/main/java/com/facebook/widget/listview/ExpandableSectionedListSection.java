package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * A section that shows its main items and, once expanded, also the rest (for example the most
 * used audiences first, and every other audience after a "more" row). Sections that work out
 * their items themselves override getItems.
 */
public class ExpandableSectionedListSection<T> implements SectionedListSection<T> {
  @Nullable private final String title;
  private final ImmutableList<T> allItems;
  private final ImmutableList<T> mainItems;
  /** How many of the other items an expanded section shows at most; null for all of them. */
  @Nullable private final Provider<Integer> extraItemsShownProvider;
  private boolean expanded;
  private boolean collapsed;

  /**
   * A titled section whose items the subclass supplies.
   */
  public ExpandableSectionedListSection(@Nullable String title) {
    this.title = title;
    this.allItems = ImmutableList.of();
    this.mainItems = ImmutableList.of();
    this.extraItemsShownProvider = null;
  }

  /**
   * An untitled section showing mainItems until expanded, and allItems after.
   *
   * @param extraItemsShownProvider how many of the items not among the main ones an expanded
   *     section shows at most; null shows them all
   */
  public ExpandableSectionedListSection(
      List<T> allItems,
      List<T> mainItems,
      @Nullable Provider<Integer> extraItemsShownProvider) {
    this.title = null;
    this.allItems = ImmutableList.copyOf(allItems);
    this.mainItems = ImmutableList.copyOf(mainItems);
    this.extraItemsShownProvider = extraItemsShownProvider;
  }

  @Override
  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * The main items; once expanded, followed by the other items (as many as allowed).
   */
  @Override
  public List<T> getItems() {
    if (!expanded) {
      return mainItems;
    }
    Integer maxExtra = extraItemsShownProvider == null ? null : extraItemsShownProvider.get();
    ImmutableList.Builder<T> items = ImmutableList.builder();
    items.addAll(mainItems);
    int extraShown = 0;
    for (T item : allItems) {
      if (mainItems.contains(item)) {
        continue;
      }
      if (maxExtra != null && extraShown >= maxExtra) {
        break;
      }
      items.add(item);
      extraShown++;
    }
    return items.build();
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  /**
   * The row shown between the main items and the others; null for none. convertView is a row
   * made by an earlier call, to reuse.
   */
  @Nullable
  public View getSeparatorView(ViewGroup parent, @Nullable View convertView) {
    return null;
  }

  @Override
  public boolean isCollapsed() {
    return collapsed;
  }

  @Override
  public void setCollapsed(boolean collapsed) {
    this.collapsed = collapsed;
  }
}
