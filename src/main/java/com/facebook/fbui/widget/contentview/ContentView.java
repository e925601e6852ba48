/*
 * Lays out a thumbnail beside three text lines (title, subtitle, meta) and an optional view at the
 * end, built on ImageBlockLayout. The constructor makes the three lines as children, each hidden
 * until setLine gives it non-empty text. A child added with ContentView.LayoutParams that names a
 * line is put right after that line, and the line is hidden, so the child takes its place.
 * enforceMaxLines caps each line at one line of text through updateMaxLines.
 */
package com.facebook.fbui.widget.contentview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.widget.text.BetterTextView;

import javax.annotation.Nullable;

/**
 * An image block with a title, a subtitle and a meta line beside the thumbnail, and an optional
 * auxiliary view at the end. A line without text is hidden.
 */
public class ContentView extends ImageBlockLayout {

  /**
   * The sizes of the thumbnail.
   */
  public enum ThumbnailSize {
    SMALL(R.dimen.fbui_content_view_thumbnail_small),
    MEDIUM(R.dimen.fbui_content_view_thumbnail_medium),
    LARGE(R.dimen.fbui_content_view_thumbnail_large);

    /**
     * Resource id of the thumbnail's dimension; setThumbnailSize turns it into pixels.
     */
    private final int dimenResId;

    ThumbnailSize(int dimenResId) {
      this.dimenResId = dimenResId;
    }

    public int getDimenResId() {
      return dimenResId;
    }
  }

  /**
   * Where a mark (a check box, an icon) sits: at the start or at the end.
   */
  public enum Position {
    START,
    END
  }

  /**
   * Layout params of the children; a child may take the place of one of the text lines.
   */
  public static class LayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * The line a child is shown as.
     */
    public enum UseViewAs {
      NONE,
      TITLE,
      SUBTITLE,
      META
    }

    /**
     * NONE, the default, means addView adds the child at the requested index.
     */
    public UseViewAs useViewAs = UseViewAs.NONE;

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }

  private final TextView titleView;
  private final TextView subtitleView;
  private final TextView metaView;
  private boolean enforceMaxLines = true;

  public ContentView(Context context) {
    this(context, null);
  }

  public ContentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ContentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setThumbnailPadding(getResources().getDimensionPixelSize(R.dimen.fbui_content_view_padding));
    setThumbnailSize(ThumbnailSize.MEDIUM);
    titleView = createLine(context, R.id.fbui_content_view_title, R.style.TextAppearance_FBUi_Title);
    subtitleView =
        createLine(context, R.id.fbui_content_view_subtitle, R.style.TextAppearance_FBUi_Medium);
    metaView = createLine(context, R.id.fbui_content_view_meta, R.style.TextAppearance_FBUi_Small);
    // Must run after all three lines exist, since it touches each of them; with the default of
    // true each line starts capped at one line.
    updateMaxLines();
  }

  private TextView createLine(Context context, int id, int textAppearance) {
    BetterTextView line = new BetterTextView(context);
    line.setId(id);
    line.setTextAppearance(context, textAppearance);
    line.setEllipsize(TextUtils.TruncateAt.END);
    line.setVisibility(View.GONE);
    // Calls the parent's addView directly, so this class's addView never tries to match the lines
    // themselves against a line.
    super.addView(line, -1, generateDefaultLayoutParams());
    return line;
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // titleView is null until the constructor has made the lines, so children added before then go
    // in at the requested index. So do children whose params are not ContentView.LayoutParams.
    if (params instanceof LayoutParams && titleView != null) {
      TextView line = lineFor(((LayoutParams) params).useViewAs);
      if (line != null) {
        line.setVisibility(View.GONE);
        // If the title sits at index 2, a child marked TITLE goes in at index 3, right after the
        // hidden title, and so takes its place in the child order. A later setTitleText with text
        // makes the title visible again next to the child.
        super.addView(child, indexOfChild(line) + 1, params);
        return;
      }
    }
    super.addView(child, index, params);
  }

  @Nullable
  private TextView lineFor(LayoutParams.UseViewAs useViewAs) {
    switch (useViewAs) {
      case TITLE:
        return titleView;
      case SUBTITLE:
        return subtitleView;
      case META:
        return metaView;
      default:
        return null;
    }
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
    // Any MarginLayoutParams passes this check, not only this class's own; only
    // ContentView.LayoutParams can pick a line in addView.
    return params instanceof MarginLayoutParams;
  }

  private static void setLine(TextView line, @Nullable CharSequence text) {
    line.setText(text);
    // Null or empty text hides the line as GONE, so it takes no space; any other text shows it.
    line.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }

  public void setTitleText(@Nullable CharSequence text) {
    setLine(titleView, text);
  }

  public void setTitleText(int resId) {
    setTitleText(getResources().getText(resId));
  }

  public View getTitleView() {
    return titleView;
  }

  public View getSubtitleView() {
    return subtitleView;
  }

  public View getMetaView() {
    return metaView;
  }

  public CharSequence getTitleText() {
    return titleView.getText();
  }

  public void setSubtitleText(@Nullable CharSequence text) {
    setLine(subtitleView, text);
  }

  public void setSubtitleText(int resId) {
    setSubtitleText(getResources().getText(resId));
  }

  public CharSequence getSubtitleText() {
    return subtitleView.getText();
  }

  public void setMetaText(@Nullable CharSequence text) {
    setLine(metaView, text);
  }

  public void setMetaText(int resId) {
    setMetaText(getResources().getText(resId));
  }

  public CharSequence getMetaText() {
    return metaView.getText();
  }

  public void setTitleTextAppearance(int resId) {
    titleView.setTextAppearance(getContext(), resId);
  }

  public void setSubtitleTextAppearance(int resId) {
    subtitleView.setTextAppearance(getContext(), resId);
  }

  public void setMetaTextAppearance(int resId) {
    metaView.setTextAppearance(getContext(), resId);
  }

  /**
   * With max lines enforced each line takes one line of text, ellipsized at its end.
   */
  public void setEnforceMaxLines(boolean enforceMaxLines) {
    this.enforceMaxLines = enforceMaxLines;
    updateMaxLines();
  }

  private void updateMaxLines() {
    // Integer.MAX_VALUE lifts the cap when enforcement is off.
    int unlimited = Integer.MAX_VALUE;
    titleView.setMaxLines(enforceMaxLines ? 1 : unlimited);
    subtitleView.setMaxLines(enforceMaxLines ? 1 : unlimited);
    metaView.setMaxLines(enforceMaxLines ? 1 : unlimited);
  }

  public void setThumbnailSize(ThumbnailSize size) {
    // Converts the enum's dimension resource to pixels for the current display and passes them to
    // the pixel-size overload.
    setThumbnailSize(getResources().getDimensionPixelSize(size.getDimenResId()));
  }

  /**
   * The view at the end of the block, if one was given.
   */
  @Nullable
  public View getAuxView() {
    return getAuxViewInternal();
  }

  public void setAuxView(@Nullable View view) {
    super.setAuxView(view);
  }

  public void setShowAuxView(boolean show) {
    // Does nothing when no aux view is set; GONE rather than INVISIBLE, so a hidden aux view takes
    // no room.
    View auxView = getAuxViewInternal();
    if (auxView != null) {
      auxView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }
}
