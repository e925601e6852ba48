package com.facebook.caspian.ui.publisherbar;

/**
 * Spec of a publisher bar button for use when setting the bar's configuration.
 */
public class FbPublisherBarButtonSpec {
  public final int textResId;
  public final int iconResId;
  public final int viewId;

  /**
   * If set to true, use the above text resource as a quantity string.
   */
  public final boolean usesQuantity;

  /**
   * Specs from this constructor never use quantity strings; only the private constructor can set
   * usesQuantity.
   */
  public FbPublisherBarButtonSpec(int textResId, int iconResId, int viewId) {
    this(textResId, iconResId, viewId, false);
  }

  private FbPublisherBarButtonSpec(
      int textResId,
      int iconResId,
      int viewId,
      boolean usesQuantity) {
    this.textResId = textResId;
    this.iconResId = iconResId;
    this.viewId = viewId;
    this.usesQuantity = usesQuantity;
  }
}
