/*
 * Lays out a strip of tappable section labels for moving around the timeline. init runs from each
 * constructor and resolves an orientation-specific style into one LayoutParams that every section
 * view shares; it also sets up colours, dividers and a minimum width equal to the screen width.
 * addSections turns each NavSection into a NavSectionView tagged with its section key. All of them
 * share one click handler, which forwards the view and tag to the listener given to
 * setOnNavClickedListener; that listener must be set before an enabled strip is tapped, because
 * the handler calls it directly. findSectionByTag looks a child up by that same tag.
 */
package com.facebook.timeline.navigation;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.device.ScreenUtil;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomViewUtils;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This represents the container for NavItems that will be used for quick navigation within
 * timeline.
 */
public class NavView extends SegmentedLinearLayout {
  NavView.OnNavClickedListener onNavClickedListener;
  private LinearLayout.LayoutParams sectionLayoutParams;
  private Paint paint;
  @Inject ScreenUtil screenUtil;

  public NavView(Context context) {
    super(context);
    init(context);
  }

  public NavView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public final void addSections(final List<NavSection> sections) {
    for (NavSection section : sections) {
      addSection(section);
    }
  }

  /**
   * Returns the first child whose tag, turned into a string, equals tag, or null when none does.
   * Every child is cast to NavSectionView, and a child with no tag reads as "null".
   */
  @Nullable
  public final NavSectionView findSectionByTag(String tag) {
    NavSectionView navSection = null;
    for (int i = 0; i < getChildCount(); i++) {
      navSection = ((NavSectionView) getChildAt(i));
      if (String.valueOf(navSection.getTag()).equals(tag)) {
        return navSection;
      }
    }
    return null;
  }

  public void setOnNavClickedListener(NavView.OnNavClickedListener listener) {
    onNavClickedListener = listener;
  }

  private final View.OnClickListener sectionClickListener = new View.OnClickListener() {
    @Override
    public void onClick(final View view) {
      // A disabled strip swallows taps, so the listener is not called.
      if (!NavView.this.isEnabled()) {
        return;
      }

      // The tag read back here is the section key stored in addSection.
      String sectionTag = ((NavSectionView) view).getTag().toString();
      onNavClickedListener.onNavItemClicked(((NavSectionView) view), sectionTag);
    }
  };

  /**
   * Listener for nav section clicks.
   */
  public interface OnNavClickedListener {
    void onNavItemClicked(NavSectionView sectionView, String sectionTag);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Draws a line along the top edge only for a horizontal strip, with the stroke width set in
    // init. The background set in init is what lets this layout's onDraw run.
    if (getOrientation() == HORIZONTAL) {
      canvas.drawLine(0, 0, getWidth(), 0, paint);
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    // Re-applies the minimum width so that after rotation the strip still spans the new screen
    // width.
    setMinimumWidth(screenUtil.getScreenWidth());
  }

  private void init(Context context) {
    // Injection comes first because screenUtil is read further down in this method.
    injectView(this);
    Context nvContext = new ContextThemeWrapper(context, R.style.NavSectionStyle);
    TypedValue typedValue = new TypedValue();
    // With the one-argument constructor the orientation is LinearLayout's default, horizontal.
    // With attrs it is whatever the XML gave, which the super constructor has already applied.
    int navsectionStyle = getOrientation() == VERTICAL
        ? NavSectionView.VERTICAL_STYLE_ATTR
        : NavSectionView.HORIZONTAL_STYLE_ATTR;
    // Resolves the orientation's style attribute in the NavSectionStyle theme to a style resource
    // id, whose layout width, height and weight are then read; any value that is missing becomes
    // 0.
    nvContext.getTheme().resolveAttribute(navsectionStyle, typedValue, true);
    TypedArray navSectionAttrs = nvContext.obtainStyledAttributes(
        typedValue.resourceId,
        R.styleable.NavSectionStyleable);
    int navSectionWidth = navSectionAttrs.getLayoutDimension(
        R.styleable.NavSectionStyleable_android_layout_width,
        0);
    int navSectionHeight = navSectionAttrs.getLayoutDimension(
        R.styleable.NavSectionStyleable_android_layout_height,
        0);
    float navSectionWeight = navSectionAttrs.getFloat(
        R.styleable.NavSectionStyleable_android_layout_weight,
        0);
    // A single LayoutParams object, handed to every section view in addSection.
    sectionLayoutParams = new LinearLayout.LayoutParams(
        navSectionWidth,
        navSectionHeight,
        navSectionWeight);
    // Recycled only after all three values are read, since the TypedArray can't be used
    // afterwards.
    navSectionAttrs.recycle();

    setMinimumWidth(screenUtil.getScreenWidth());

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(getResources().getColor(R.color.fbui_bluegrey_5));
    paint.setStrokeWidth(getResources().getDimensionPixelSize(
        R.dimen.horizontal_nav_section_shadow_thickness));

    CustomViewUtils.setBackground(
        this,
        new ColorDrawable(getResources().getColor(R.color.fbui_bluegrey_2)));

    setSegmentedDividerPadding(
        getResources().getDimensionPixelSize(R.dimen.horizontal_nav_divider_padding));
    setSegmentedDividerThickness(
        getResources().getDimensionPixelSize(R.dimen.one_dp));
    setSegmentedDivider(
        new ColorDrawable(getResources().getColor(R.color.fbui_bluegrey_10)));
  }

  private void addSection(NavSection navSection) {
    // Each section view gets the same orientation-specific style attribute that init used for the
    // layout params.
    final NavSectionView sectionView = new NavSectionView(
        getContext(),
        getOrientation() == VERTICAL
            ? NavSectionView.VERTICAL_STYLE_ATTR
            : NavSectionView.HORIZONTAL_STYLE_ATTR);
    sectionView.setLayoutParams(sectionLayoutParams);
    // This tag is what findSectionByTag matches and what the click handler passes on.
    sectionView.setTag(navSection.getSectionKey());
    // Recent-stories sections show a fixed string resource instead of the model's label.
    if (navSection.isRecentStories()) {
      sectionView.setText(getResources().getString(R.string.recent_stories_nav_section_label));
    } else {
      sectionView.setText(navSection.getLabel());
    }
    sectionView.setOnClickListener(sectionClickListener);
    addView(sectionView);
  }

  private static <T extends View> void injectView(T nv) {
    injectFields(nv, nv.getContext());
  }

  /**
   * Casts to NavView, so this serves NavView instances only; it fills screenUtil from the injector
   * found for the view's context.
   */
  private static void injectFields(Object nv, Context context) {
    FbInjector injector = FbInjector.get(context);
    NavView typedNV = (NavView) nv;
    typedNV.screenUtil = ScreenUtil.getInstance(injector);
  }
}
