/*
 * Gives typed access to the superclass's drawable hierarchy. getHierarchy casts whatever
 * getDrawableHierarchy returns to DH, and that cast is unchecked at run time. The type parameter
 * therefore holds only while hierarchies are set through setHierarchy.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.drawee.interfaces.DraweeHierarchy;

import javax.annotation.Nullable;

/**
 * A view showing a drawee hierarchy of type DH, driven by its controller.
 */
public class DraweeView<DH extends DraweeHierarchy> extends DrawableHierarchyView {

  public DraweeView(Context context) {
    super(context);
  }

  public DraweeView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public DraweeView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public DH getHierarchy() {
    return (DH) getDrawableHierarchy();
  }

  public void setHierarchy(@Nullable DH hierarchy) {
    setDrawableHierarchy(hierarchy);
  }

  /**
   * True once any hierarchy is set, whatever its type.
   */
  public boolean hasHierarchy() {
    return getDrawableHierarchy() != null;
  }
}
