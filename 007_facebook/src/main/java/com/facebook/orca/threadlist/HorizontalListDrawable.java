/*
 * Lays out child drawables in a row from left to right, each at its own intrinsic width and
 * stretched to the list's padded height, with a fixed gap between neighbours. setDrawables makes
 * the list the callback of each child, so a child's redraw or scheduling request is passed up to
 * whoever holds the list. Drawing, size, alpha, color filter and opacity come from or are
 * forwarded to the non-null children, and null entries take no space.
 */
package com.facebook.orca.threadlist;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class HorizontalListDrawable extends Drawable implements Drawable.Callback {
   private final Rect padding = new Rect();
   private Drawable[] drawables;
   private int spacing;

   /**
    * Replaces the whole set of children, makes this list their callback and then asks for a
    * redraw.
    */
   public final void setDrawables(Drawable[] drawables) {
      this.drawables = drawables;

      for(Drawable d : drawables) {
         d.setCallback(this);
      }

      this.invalidateSelf();
   }

   public final void setSpacing(int spacing) {
      this.spacing = spacing;
      this.invalidateSelf();
   }

   public final void setTopPadding(int paddingTop) {
      // Sets only the top edge; left, right and bottom padding are reset to zero.
      this.padding.set(0, paddingTop, 0, 0);
   }

   /**
    * The same padding on all four sides of the list.
    */
   public final void setListPadding(int listPadding) {
      this.padding.set(listPadding, listPadding, listPadding, listPadding);
      this.invalidateSelf();
   }

   /**
    * A cursor x starts at the left padding and moves by each child's width plus spacing; e.g. left
    * 0, padding 4, widths 20 and 20, spacing 2 draws the children at 4..24 and 26..46.
    */
   public void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      int x = bounds.left;
      x += this.padding.left;

      for(Drawable drawable : this.drawables) {
         if(drawable != null) {
            drawable.setBounds(x, bounds.top + this.padding.top, x + drawable.getIntrinsicWidth(), bounds.bottom - this.padding.bottom);
            drawable.draw(canvas);
            x += drawable.getIntrinsicWidth() + this.spacing;
         }
      }

   }

   public int getIntrinsicWidth() {
      int width = 0;

      for(Drawable drawable : this.drawables) {
         if(drawable != null) {
            width += drawable.getIntrinsicWidth() + this.spacing;
         }
      }

      // Spacing was added after every child, so the trailing gap is removed: widths 20 and 20 with
      // spacing 2 give 44 - 2 = 42 before padding.
      if(width > 0) {
         width -= this.spacing;
      }

      width += this.padding.left + this.padding.right;
      return width;
   }

   /**
    * The height is the tallest non-null child plus the top and bottom padding.
    */
   public int getIntrinsicHeight() {
      int height = 0;

      for(Drawable drawable : this.drawables) {
         if(drawable != null) {
            height = Math.max(drawable.getIntrinsicHeight(), height);
         }
      }

      height += this.padding.top + this.padding.bottom;
      return height;
   }

   public void setAlpha(int alpha) {
      for(Drawable drawable : this.drawables) {
         if(drawable != null) {
            drawable.setAlpha(alpha);
         }
      }

   }

   public int getOpacity() {
      // The spacing and padding around the children are never drawn, so the list is never opaque.
      int opacity = PixelFormat.TRANSLUCENT;

      for(Drawable drawable : this.drawables) {
         if(drawable != null) {
            opacity = Drawable.resolveOpacity(opacity, drawable.getOpacity());
         }
      }

      return opacity;
   }

   public void setColorFilter(ColorFilter cf) {
      for(Drawable drawable : this.drawables) {
         if(drawable != null) {
            drawable.setColorFilter(cf);
         }
      }

   }

   /**
    * Children are drawn only through this list, so their invalidate and schedule requests go to
    * the list's own callback.
    */
   public void invalidateDrawable(Drawable who) {
      this.invalidateSelf();
   }

   public void scheduleDrawable(Drawable who, Runnable what, long when) {
      this.scheduleSelf(what, when);
   }

   public void unscheduleDrawable(Drawable who, Runnable what) {
      this.unscheduleSelf(what);
   }
}
