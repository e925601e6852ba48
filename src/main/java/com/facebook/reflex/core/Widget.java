package com.facebook.reflex.core;

import com.facebook.reflex.animation.Field;
import com.facebook.reflex.animation.System;
import com.facebook.reflex.animation.WidgetBinding;

import javax.annotation.Nullable;

/**
 * A node of the Reflex scene: a rectangle placed in its parent container's coordinates, with a
 * translation, scale and opacity that animation systems can drive about its anchor point.
 */
public class Widget {
  private int left;
  private int top;
  private int width;
  private int height;
  private float anchorX;
  private float anchorY;
  private Widget$AnchorUnits anchorUnits = Widget$AnchorUnits.Normalized;
  private float translateX;
  private float translateY;
  private float scaleX = 1f;
  private float scaleY = 1f;
  private float opacity = 1f;
  @Nullable Container parent;

  public void setPosition(int left, int top) {
    this.left = left;
    this.top = top;
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * The point that scaling keeps in place.
   */
  public void setAnchor(float anchorX, float anchorY, Widget$AnchorUnits units) {
    this.anchorX = anchorX;
    this.anchorY = anchorY;
    this.anchorUnits = units;
  }

  /**
   * From now on the system's variables drive this widget's fields as the binding says.
   */
  public void attachSystem(System system, WidgetBinding binding) {
    system.attach(this, binding);
  }

  public void setFieldValue(Field field, float value) {
    switch (field) {
      case TranslateX:
        translateX = value;
        break;
      case TranslateY:
        translateY = value;
        break;
      case ScaleX:
        scaleX = value;
        break;
      case ScaleY:
        scaleY = value;
        break;
      case Opacity:
        opacity = value;
        break;
    }
  }

  public float getFieldValue(Field field) {
    switch (field) {
      case TranslateX:
        return translateX;
      case TranslateY:
        return translateY;
      case ScaleX:
        return scaleX;
      case ScaleY:
        return scaleY;
      default:
        return opacity;
    }
  }

  public int getLeft() {
    return left;
  }

  public int getTop() {
    return top;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * The anchor in pixels from the top-left corner.
   */
  public float getAnchorPixelX() {
    return anchorUnits == Widget$AnchorUnits.Normalized ? anchorX * width : anchorX;
  }

  public float getAnchorPixelY() {
    return anchorUnits == Widget$AnchorUnits.Normalized ? anchorY * height : anchorY;
  }

  @Nullable
  public Container getParent() {
    return parent;
  }

  /**
   * Removes this widget from its parent container, if it has one.
   */
  public void detach() {
    if (parent != null) {
      parent.removeChild(this);
    }
  }
}
