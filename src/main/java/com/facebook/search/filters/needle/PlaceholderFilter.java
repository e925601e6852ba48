package com.facebook.search.filters.needle;

/**
 * A needle filter button shown before the server's filters arrive: its label, the filter name it
 * stands for, the title and search hint of its picker, and its idle and selected icons. All but
 * the name are resource ids.
 */
public class PlaceholderFilter {
  private final int text;
  private final String name;
  private final int titleResId;
  private final int searchHintResId;
  private final int iconResId;
  private final int selectedIconResId;

  private PlaceholderFilter(
      int text,
      String name,
      int titleResId,
      int searchHintResId,
      int iconResId,
      int selectedIconResId) {
    this.text = text;
    this.name = name;
    this.titleResId = titleResId;
    this.searchHintResId = searchHintResId;
    this.iconResId = iconResId;
    this.selectedIconResId = selectedIconResId;
  }

  public static PlaceholderFilter create(
      int text,
      String name,
      int titleResId,
      int searchHintResId,
      int iconResId,
      int selectedIconResId) {
    return new PlaceholderFilter(
        text, name, titleResId, searchHintResId, iconResId, selectedIconResId);
  }

  /** String resource of the button label. */
  public int getText() {
    return text;
  }

  /** The filter's name, as the server names it ("city", "school", ...). */
  public String getName() {
    return name;
  }

  public int getTitleResId() {
    return titleResId;
  }

  public int getSearchHintResId() {
    return searchHintResId;
  }

  public int getIconResId() {
    return iconResId;
  }

  public int getSelectedIconResId() {
    return selectedIconResId;
  }
}
