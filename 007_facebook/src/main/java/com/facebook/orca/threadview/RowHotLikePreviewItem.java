/*
 * Row item that holds the text of a hot-like preview row; RowItemDifferentiator compares two such
 * rows by this text alone.
 */
package com.facebook.orca.threadview;

public class RowHotLikePreviewItem implements RowItem {
   public final String text;

   public RowHotLikePreviewItem(String text) {
      this.text = text;
   }

   @Override
   public final RowType getRowType() {
      return RowType.HOT_LIKE_PREVIEW;
   }

   @Override
   public final RowViewType getRowViewType() {
      return RowViewType.HOT_LIKE_PREVIEW;
   }

   @Override
   public final long getItemId() {
      // This is Long.MIN_VALUE for every instance, so all preview rows share one id.
      return -9223372036854775808L;
   }
}
