/*
 * A popover anchored to a view, showing a title, a description and a thumbnail in a bubble with an
 * arrow nub above or below it. The constructor inflates the content and keeps references to its
 * views. setTheme swaps colours and drawables, and the setters fill the content. show and dismiss
 * manage an auto-hide posted to a main-looper Handler. updateWindowLayout measures the content,
 * picks a side of the anchor, keeps the bubble on screen and points the nub at the anchor's
 * centre.
 */
package com.facebook.fbui.tooltip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.resources.ui.FbTextView;

/**
 * Pops up over an anchor view to show additional information of the anchor view.
 */
public class Tooltip extends PopoverWindow {

  // Hides the tooltip automatically.
  private Runnable hideRunnable = new Runnable() {
    @Override
    public void run() {
      dismiss();
    }
  };
  /**
   * Bound to the main looper, so hideRunnable runs dismiss on the UI thread from whichever thread
   * show was called on.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  private boolean isHideScheduled = false;
  /**
   * show only schedules a hide when this is above 0, so 0 or a negative value turns auto-hide off.
   */
  private int autoHideDelayMs = 3000;
  /**
   * Starts as BLACK, so setTheme(BLACK) on a fresh tooltip returns at once and keeps the inflated
   * layout's own drawables and colours.
   */
  private Tooltip$Theme theme = Tooltip$Theme.BLACK;

  private ImageBlockLayout background;
  private FbTextView titleView;
  private FbTextView descriptionView;
  private ImageView nubAbove;
  private ImageView nubBelow;
  private int aboveOverlap;
  private int belowOverlap;
  private int arrowWidth;

  public Tooltip(Context context) {
    super(context);

    Resources res = context.getResources();
    aboveOverlap = res.getDimensionPixelSize(R.dimen.fbui_tooltip_above_overlap);
    belowOverlap = res.getDimensionPixelSize(R.dimen.fbui_tooltip_below_overlap);
    arrowWidth = res.getDimensionPixelSize(R.dimen.fbui_tooltip_arrow_width);
    // A transparent window background leaves the inflated bubble as the only visible shape.
    setBackgroundDrawable(new ColorDrawable(0));
    container.setPadding(0, 0, 0, 0);

    setDimAmount(0f);
    setAnimationEnabled(false);

    // Clicking the tooltip hides it.
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    View view = LayoutInflater.from(context)
        .inflate(R.layout.fbui_tooltip, null);
    background = (ImageBlockLayout) view.findViewById(R.id.fbui_tooltip_background);
    titleView = (FbTextView) view.findViewById(R.id.fbui_tooltip_title);
    descriptionView = (FbTextView) view.findViewById(R.id.fbui_tooltip_description);
    nubBelow = (ImageView) view.findViewById(R.id.fbui_tooltip_nub_below);
    nubAbove = (ImageView) view.findViewById(R.id.fbui_tooltip_nub_above);
    setContentView(view);
  }

  /**
   * A tooltip in the given theme: 2 is {@link Tooltip$Theme#BLUE}, any other value the default
   * black one.
   */
  public Tooltip(Context context, int theme) {
    this(context);
    // For example, theme 2 gives BLUE; 0, 1 or any other value stays BLACK.
    setTheme(theme == 2 ? Tooltip$Theme.BLUE : Tooltip$Theme.BLACK);
  }

  /**
   * Sets the theme of tooltip.
   */
  public void setTheme(Tooltip$Theme theme) {
    if (theme == this.theme) {
      return;
    }

    this.theme = theme;
    // Stores the padding from previous background.
    int[] padding = new int[] {
        background.getPaddingLeft(),
        background.getPaddingTop(),
        background.getPaddingRight(),
        background.getPaddingBottom()
    };

    if (this.theme == Tooltip$Theme.BLUE) {
      descriptionView.setTextColor(0xffdee9ff);
      // setBackgroundResource can replace the view's padding with the new drawable's own padding,
      // which is why the saved values are put back below.
      background.setBackgroundResource(R.drawable.fbui_tooltip_blue_bg);
      nubBelow.setImageResource(R.drawable.fbui_tooltip_blue_nub_below);
      nubAbove.setImageResource(R.drawable.fbui_tooltip_blue_nub_above);
    } else {
      descriptionView.setTextColor(0xffb2b2b2);
      background.setBackgroundResource(R.drawable.fbui_tooltip_black_bg);
      nubBelow.setImageResource(R.drawable.fbui_tooltip_black_nub_below);
      nubAbove.setImageResource(R.drawable.fbui_tooltip_black_nub_above);
    }

    // Sets original padding to new background.
    background.setPadding(padding[0], padding[1], padding[2], padding[3]);
  }

  /**
   * Sets the title text.
   */
  public void setTitle(CharSequence title) {
    titleView.setText(title);
    // A null or empty title hides the view, so it takes no space in the bubble.
    titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
  }

  /**
   * Sets the title with string resource ID.
   */
  public void setTitle(int titleResId) {
    titleView.setText(titleResId);
    titleView.setVisibility(titleResId > 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * Sets the description text.
   */
  public void setDescription(CharSequence description) {
    descriptionView.setText(description);
    descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
  }

  /**
   * Sets the description with string resource ID.
   */
  public void setDescription(int descriptionResId) {
    descriptionView.setText(descriptionResId);
    descriptionView.setVisibility(descriptionResId > 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * Sets the thumbnail drawable.
   */
  public void setThumbnail(Drawable drawable) {
    background.setThumbnailDrawable(drawable);
  }

  /**
   * Sets the thumbnail resource ID.
   */
  public void setThumbnailResource(int drawableResId) {
    setThumbnail(getContext().getResources().getDrawable(drawableResId));
  }

  /**
   * Sets the auto hide delay time (in milliseconds). Set to 0 for no auto hide.
   */
  public void setAutoHideDelay(int ms) {
    autoHideDelayMs = ms;
  }

  /**
   * Sets a callback to be called when the Tooltip is clicked. The tooltip is dismissed before
   * the callback is called. With {@code null}, clicks are ignored.
   */
  public void setOnTooltipClickListener(final Tooltip$OnTooltipClickListener listener) {
    // This replaces the dismiss-only listener set in the constructor.
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          dismiss();
          listener.onTooltipClick(Tooltip.this);
        }
      }
    });
  }

  @Override
  public void show() {
    super.show();

    // Showing again cancels the pending hide, so the delay restarts from this call: with 3000 ms,
    // show at 0 ms and again at 2000 ms hides at 5000 ms.
    if (isHideScheduled) {
      handler.removeCallbacks(hideRunnable);
    }
    if (autoHideDelayMs > 0) {
      handler.postDelayed(hideRunnable, autoHideDelayMs);
      isHideScheduled = true;
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();

    // Cancels a pending hide so hideRunnable does not call dismiss a second time; when
    // hideRunnable itself calls dismiss, this clears the flag.
    if (isHideScheduled) {
      handler.removeCallbacks(hideRunnable);
      isHideScheduled = false;
    }
  }

  /**
   * Pops the tooltip up on {@code anchorView}.
   */
  public void showAt(View anchorView) {
    showAnchored(anchorView);
  }

  @Override
  public void setPosition(Position position) {
    if (position == Position.CENTER) {
      // A tooltip must point at an anchor view, so a centred position is rejected here.
      throw new IllegalStateException("Tooltips should be anchored to a view.");
    }

    super.setPosition(position);
  }

  private void resetMargins() {
    ((FrameLayout.LayoutParams) nubAbove.getLayoutParams()).leftMargin = 0;
    ((FrameLayout.LayoutParams) nubBelow.getLayoutParams()).leftMargin = 0;
    ((FrameLayout.LayoutParams) container.getLayoutParams()).leftMargin = 0;
  }

  protected void updateWindowLayout(
      View anchorView, boolean isPositionChanged, WindowManager.LayoutParams windowParams) {
    // Clears the margins from the last layout so they play no part in this measurement.
    resetMargins();

    Resources res = anchorView.getResources();
    DisplayMetrics metrics = res.getDisplayMetrics();

    // AT_MOST lets the content wrap but never grow past the display size.
    int specWidth = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST);
    int specHeight = View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST);
    rootView.measure(specWidth, specHeight);
    int tooltipWidth = rootView.getMeasuredWidth();
    int tooltipHeight = rootView.getMeasuredHeight();

    // The window spans the whole width and places the bubble through the container's left margin;
    // its height is the measured tooltip height.
    windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    windowParams.height = tooltipHeight;

    FrameLayout.LayoutParams backgroundParams =
        (FrameLayout.LayoutParams) container.getLayoutParams();
    int anchorHeight = anchorView.getHeight();
    int[] location = new int[2];
    anchorView.getLocationOnScreen(location);
    int selfX = location[0] + anchorView.getWidth() / 2;
    boolean fitTop = tooltipHeight <= location[1];
    boolean fitBottom = location[1] + anchorHeight + tooltipHeight <= metrics.heightPixels;
    Position position = getPosition();
    // Below is used only when there is room below and either BELOW is requested or ABOVE is
    // requested with no room above. For example, an anchor at y 100, 50 px tall, with a 200 px
    // tooltip on a 1920 px screen: fitTop is false (200 > 100) and fitBottom is true (350 <=
    // 1920), so ABOVE falls back to below. Any other case goes above.
    boolean layoutBelow = fitBottom &&
        (position == Position.BELOW || (position == Position.ABOVE && !fitTop));

    // Updates the layout.
    int nubMarginTop = 0;
    if (layoutBelow) {
      // Measured from the top, so the bubble's top edge overlaps the anchor's bottom by
      // belowOverlap pixels.
      windowParams.y = location[1] + anchorHeight - belowOverlap;
      windowParams.windowAnimations = R.style.PopoverWindowAnimation_Below;
      backgroundParams.gravity = Gravity.TOP;
      nubMarginTop = 0;
      windowParams.gravity = Gravity.TOP;
      nubBelow.setVisibility(View.VISIBLE);
      nubAbove.setVisibility(View.INVISIBLE);
    } else {
      // With BOTTOM gravity, y counts up from the screen's bottom edge: with a 1920 px screen, an
      // anchor top at 1000 and an overlap of 10, y is 910, so the bubble's bottom edge sits 10 px
      // below the anchor's top.
      windowParams.y = metrics.heightPixels - location[1] - aboveOverlap;
      windowParams.windowAnimations = R.style.PopoverWindowAnimation_Above;
      backgroundParams.gravity = Gravity.BOTTOM;
      windowParams.gravity = Gravity.BOTTOM;
      // Used only as the pivot's y: above the anchor, the nub side is the bubble's bottom.
      nubMarginTop = tooltipHeight;
      nubBelow.setVisibility(View.INVISIBLE);
      nubAbove.setVisibility(View.VISIBLE);
    }

    // Centres the bubble on the anchor, then clamps it to the screen: with a 1080 px screen, a 600
    // px tooltip and selfX 1000, 700 becomes 480.
    int tooltipX = selfX - tooltipWidth / 2;
    if (tooltipX < 0) {
      tooltipX = 0;
    } else if (tooltipX + tooltipWidth > metrics.widthPixels) {
      tooltipX = metrics.widthPixels - tooltipWidth;
    }

    backgroundParams.leftMargin = tooltipX;
    container.setLayoutParams(backgroundParams);

    ImageView nub = layoutBelow ? nubBelow : nubAbove;
    FrameLayout.LayoutParams nubParams =
        (FrameLayout.LayoutParams) nub.getLayoutParams();
    // The nub's margin is relative to the bubble's left edge and centres the arrow on selfX:
    // continuing the example with a 40 px arrow, 1000 - 20 - 480 gives 500.
    nubParams.leftMargin = selfX - arrowWidth / 2 - tooltipX;

    // Adjusts so that the arrow always stays inside the background shape
    int halfPadding = background.getPaddingLeft() / 2;
    int halfPaddingRight = background.getPaddingRight() / 2;
    // The arrow is kept at least half of each side's padding in from the bubble's edges.
    if (nubParams.leftMargin < halfPadding) {
      nubParams.leftMargin = halfPadding;
    } else if (nubParams.leftMargin + arrowWidth > tooltipWidth - halfPaddingRight) {
      nubParams.leftMargin = tooltipWidth - halfPaddingRight - arrowWidth;
    }

    nub.setLayoutParams(nubParams);

    // The pivot is only applied on Ice Cream Sandwich or above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      // The pivot sits at the horizontal centre of the screen, at the nub's edge vertically.
      container.setPivot(metrics.widthPixels / 2, nubMarginTop);
    }
  }

}
