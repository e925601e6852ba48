package com.facebook.feed.rows.styling;

import com.google.common.base.MoreObjects;

/**
 * How a row is padded: a base style, extra top and bottom padding, and flags. A
 * {@link PaddingStyleResolver} turns it into padding values for a row position.
 */
public class PaddingStyle {

  public static final PaddingStyle DEFAULT = Builder.create().build();

  public static final PaddingStyle ZERO_PADDING = Builder.createEmpty().build();

  /**
   * For the row that holds a story's attachments: the default story padding.
   */
  public static final PaddingStyle ATTACHMENT = Builder.create().build();

  /**
   * For a row that shows the details of a search result module: the default story padding.
   */
  public static final PaddingStyle DETAIL_PADDING = Builder.create().build();

  /**
   * For a row of a story in the tablet feed layout: the default story padding.
   */
  public static final PaddingStyle TABLET = Builder.create().build();

  /**
   * For a row that holds a photo collage: the default story padding.
   */
  public static final PaddingStyle COLLAGE_PADDING = Builder.create().build();

  /**
   * For a section row at the bottom of a search result module: the default story padding.
   */
  public static final PaddingStyle SECTION_PADDING = Builder.create().build();

  private final PaddingStyleResolver.BaseStyle baseStyle;
  private final PaddingStyle$PaddingValues extraPaddingValues;
  private final HorizontalPadder horizontalPadder;
  private final boolean zeroPadding;
  private final boolean negativePadding;
  private final boolean compact;
  private final boolean inset;

  PaddingStyle(Builder builder) {
    this.baseStyle = builder.baseStyle;
    // The left offset moves both sides by the same amount; the extra right padding makes up the
    // difference to the right offset.
    this.extraPaddingValues = new PaddingStyle$PaddingValues(
        builder.topPadding,
        builder.bottomPadding,
        builder.offsetRight - builder.offsetLeft,
        builder.offsetLeft == 0 && builder.offsetRight == 0
            ? HorizontalPadder.NONE
            : new HorizontalPadder$ConstantHorizontalPadder(builder.offsetLeft, builder.offsetLeft));
    this.horizontalPadder = builder.horizontalPadder;
    this.zeroPadding = builder.zeroPadding;
    this.negativePadding = builder.negativePadding;
    this.compact = builder.compact;
    this.inset = builder.inset;
  }

  public PaddingStyleResolver.BaseStyle getBaseStyle() {
    return baseStyle;
  }

  /**
   * The padding this style adds on top of its base style.
   */
  public PaddingStyle$PaddingValues getExtraPaddingValues() {
    return extraPaddingValues;
  }

  /**
   * The side padding that replaces the base style's; {@link HorizontalPadder#NONE} keeps it.
   */
  public HorizontalPadder getHorizontalPadder() {
    return horizontalPadder;
  }

  public boolean isZeroPadding() {
    return zeroPadding;
  }

  public boolean usesNegativePadding() {
    return negativePadding;
  }

  public boolean isCompact() {
    return compact;
  }

  public boolean isInset() {
    return inset;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("baseStyle", baseStyle)
        .add("extra", extraPaddingValues)
        .add("zeroPadding", zeroPadding)
        .add("negativePadding", negativePadding)
        .add("compact", compact)
        .add("inset", inset)
        .toString();
  }

  public static class Builder {
    private final PaddingStyleResolver.BaseStyle baseStyle;
    private float topPadding;
    private float bottomPadding;
    private float offsetLeft;
    private float offsetRight;
    private HorizontalPadder horizontalPadder = HorizontalPadder.NONE;
    private final boolean zeroPadding;
    private boolean negativePadding;
    private boolean compact;
    private boolean inset;

    private Builder(PaddingStyleResolver.BaseStyle baseStyle, boolean zeroPadding) {
      this.baseStyle = baseStyle;
      this.zeroPadding = zeroPadding;
    }

    /**
     * Starts from the default story padding.
     */
    public static Builder create() {
      return new Builder(PaddingStyleResolver.BaseStyle.DEFAULT, false);
    }

    /**
     * Starts from no side padding, for rows that reach the edges.
     */
    public static Builder createEmpty() {
      return new Builder(PaddingStyleResolver.BaseStyle.ZERO, true);
    }

    /**
     * For a photo or video attachment row: the media reaches the row's edges.
     */
    public static Builder forMediaAttachment() {
      return createEmpty();
    }

    /**
     * For any other attachment row: the default story padding.
     */
    public static Builder forOtherAttachment() {
      return create();
    }

    /**
     * Same as {@link #create}.
     */
    public static Builder newBuilder() {
      return create();
    }


    public Builder setTopPadding(float topPadding) {
      this.topPadding = topPadding;
      return this;
    }

    public Builder setBottomPadding(float bottomPadding) {
      this.bottomPadding = bottomPadding;
      return this;
    }

    /**
     * Moves both edges of the row by the same amount from its side padding.
     */
    public Builder setHorizontalOffset(float offset) {
      this.offsetLeft = offset;
      this.offsetRight = offset;
      return this;
    }

    /**
     * Moves the row's left edge by this many dp from its side padding (negative: further out).
     */
    public Builder setOffsetLeft(float offsetLeft) {
      this.offsetLeft = offsetLeft;
      return this;
    }

    /**
     * Moves the row's right edge by this many dp from its side padding (negative: further out).
     */
    public Builder setOffsetRight(float offsetRight) {
      this.offsetRight = offsetRight;
      return this;
    }

    /**
     * The same extra padding above and below the row.
     */
    public Builder setPadding(float padding) {
      this.topPadding = padding;
      this.bottomPadding = padding;
      return this;
    }

    /**
     * Keeps the builder's default values for everything not set explicitly.
     */
    public Builder applyDefaults() {
      return this;
    }

    /**
     * The same side padding, in dp, at every story depth.
     */
    public Builder setHorizontalPadding(float padding) {
      this.horizontalPadder = new HorizontalPadder$ConstantHorizontalPadder(padding, padding);
      return this;
    }





    public PaddingStyle build() {
      return new PaddingStyle(this);
    }
  }
}
