package com.facebook.widget.titlebar;

import android.graphics.drawable.Drawable;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * A button of a title bar: an id, a text or an image, a width and whether it can be pressed.
 */
public class TitleBarButtonSpec {

  /**
   * No button.
   */
  public static final TitleBarButtonSpec NONE = newBuilder().build();

  /**
   * A button that shows nothing.
   */
  public static final TitleBarButtonSpec EMPTY = NONE;

  private final int id;
  @Nullable private final String text;
  @Nullable private final Drawable drawable;
  private final int drawableResId;
  private final int width;
  private final boolean enabled;

  private TitleBarButtonSpec(Builder builder) {
    this.id = builder.id;
    this.text = builder.text;
    this.drawable = builder.drawable;
    this.drawableResId = builder.drawableResId;
    this.width = builder.width;
    this.enabled = builder.enabled;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public int getId() {
    return id;
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public Drawable getDrawable() {
    return drawable;
  }

  public int getDrawableResId() {
    return drawableResId;
  }

  public int getWidth() {
    return width;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Whether the spec shows anything at all.
   */
  public boolean isEmpty() {
    return text == null && drawable == null && drawableResId == 0;
  }

  /** Two specs that show the same button are equal (a title bar keeps the button it shows). */
  @Override
  public boolean equals(Object other) {
    if (!(other instanceof TitleBarButtonSpec)) {
      return false;
    }
    TitleBarButtonSpec spec = (TitleBarButtonSpec) other;
    return id == spec.id && Objects.equal(text, spec.text) && drawable == spec.drawable
        && drawableResId == spec.drawableResId && width == spec.width && enabled == spec.enabled;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(id, text, drawable, drawableResId, width, enabled);
  }

  /**
   * Builds a {@link TitleBarButtonSpec}. A button is enabled unless set otherwise.
   */
  public static class Builder {
    private int id;
    @Nullable private String text;
    @Nullable private Drawable drawable;
    private int drawableResId;
    private int width = -1;
    private boolean enabled = true;

    public Builder setId(int id) {
      this.id = id;
      return this;
    }

    public Builder setText(@Nullable String text) {
      this.text = text;
      return this;
    }

    public Builder setDrawable(@Nullable Drawable drawable) {
      this.drawable = drawable;
      return this;
    }

    public Builder setDrawableResId(int drawableResId) {
      this.drawableResId = drawableResId;
      return this;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder enabled() {
      return setEnabled(true);
    }

    public TitleBarButtonSpec build() {
      return new TitleBarButtonSpec(this);
    }
  }
}
