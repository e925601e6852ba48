package com.facebook.drawablehierarchy.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds several hierarchies drawn by one view: attaches, detaches and draws them together.
 */
public class MultiDrawableHierarchyHolder {
  private final List<DrawableHierarchyHolder> holders = new ArrayList<DrawableHierarchyHolder>();
  private boolean attached;

  public void add(DrawableHierarchyHolder holder) {
    holders.add(holder);
    if (attached) {
      holder.onAttach();
    }
  }

  public int size() {
    return holders.size();
  }

  public DrawableHierarchyHolder get(int index) {
    return holders.get(index);
  }

  public void clear() {
    if (attached) {
      for (DrawableHierarchyHolder holder : holders) {
        holder.onDetach();
      }
    }
    holders.clear();
  }

  public void onAttach() {
    if (!attached) {
      attached = true;
      for (DrawableHierarchyHolder holder : holders) {
        holder.onAttach();
      }
    }
  }

  public void onDetach() {
    if (attached) {
      attached = false;
      for (DrawableHierarchyHolder holder : holders) {
        holder.onDetach();
      }
    }
  }

  /** Draws each hierarchy's top-level drawable, in the bounds the view gave it. */
  public void draw(Canvas canvas) {
    for (DrawableHierarchyHolder holder : holders) {
      Drawable drawable = holder.getTopLevelDrawable();
      if (drawable != null) {
        drawable.draw(canvas);
      }
    }
  }

  /** Whether the drawable is one of the hierarchies' (for the view's verifyDrawable). */
  public boolean verifyDrawable(Drawable drawable) {
    for (DrawableHierarchyHolder holder : holders) {
      if (holder.getTopLevelDrawable() == drawable) {
        return true;
      }
    }
    return false;
  }
}
