package com.facebook.widget.facepile;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.RoundedFrameLayout;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * A view intended for use with a list of faces. Faces (squares) are drawn side-by-side
 * based on their image URLs. When not all faces fit, a count of the unshown faces can be
 * displayed in place of the last visible face.
 * <br>
 * This is a deprecated version that uses UrlImage.
 */
@Deprecated
public class FacepileView extends CustomLinearLayout {

  /** The process-wide list of faces. Should be considered read-only. */
  private List<String> faceUrls;

  /**
   * The total (remote) number of items corresponding to the list of faces. If not present, we
   * assume {@code faceUrls.size()}.
   */
  private Optional<Integer> totalCount;

  /** The total number of faces to show. If not present, the number of faces to show is dynamic. */
  private Optional<Integer> maxShownFaces;

  /** The number of faces we want to show after applying any static/dynamic caps. */
  private int shownCount;

  /** The side dimension of each face thumbnail. */
  private final int faceSize;

  /** The spacing between successive faces */
  private int padding;

  /**
   * The number of pixels between successive faces (i.e. the effective size of every face after
   * accounting for spacing).
   */
  private int faceStep;

  /** If true, artificially round the faces into circles, with a transparent backing */
  private boolean circleFaces;

  /** Whether to show a counter for the hidden faces when present */
  private boolean countEnabled;

  /** Whether there are faces in faceUrls that are not shown */
  private boolean hasUnshownFaces;

  /** The child containing the hidden faces counter we draw, if necessary */
  private TextView countView = null;

  /** The number of leading faces whose images have been set in this FacepileView */
  private int loadedCount;

  /** The number of leading faces that are currently visible */
  private int visibleCount = 0;

  /** Cached Resources of this view */
  private Resources resources = getResources();

  /**
   * Kept so createFaceLayoutParams can pick margins from the current gravity; setGravity keeps it
   * in step with the layout's own gravity.
   */
  private int gravity;

  public FacepileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    reset();

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FacepileView);
    faceSize = a.getDimensionPixelSize(R.styleable.FacepileView_faceSize, -1);
    circleFaces = a.getBoolean(R.styleable.FacepileView_circleFaces, false);
    // The default of 5 is scaled as dp, so on a display with density 2.0 the gap between faces is
    // 10 px.
    padding = (int) a.getDimension(R.styleable.FacepileView_paddingBetweenFaces,
        TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        5,
        resources.getDisplayMetrics()));
    a.recycle();
    // Pixels taken per face, for example a faceSize of 40 plus a padding of 10 gives 50.
    faceStep = faceSize + padding;
    // A missing faceSize attribute yields -1 above and fails this check, so every construction
    // needs a positive faceSize.
    Preconditions.checkArgument(faceSize > 0);
  }

  public FacepileView(Context context) {
    this(context, null);
  }

  /**
   * Clears all state.
   */
  public void reset() {
    faceUrls = null;
    // -1 makes the first updateFaces after construction or reset normally see a change and build
    // the children.
    shownCount = -1;
    totalCount = Optional.absent();
    maxShownFaces = Optional.absent();
    countEnabled = false;
    hasUnshownFaces = false;
    // Children, visibleCount and countView are left alone here. A loadedCount of 0 makes the next
    // load set images again on reused children.
    loadedCount = 0;
  }

  /**
   * Hides all faces and resets the internal state. Does not mark this view as invalid.
   */
  public void clearFaces() {
    // Hiding comes first because reset does not touch visibleCount; hideFacesFrom(0) brings it to
    // 0.
    hideFacesFrom(0);
    reset();
  }

  /**
   * Assigns the list of urls that this view should be representing, which are downloaded
   * asynchronously and loaded as images for display in this view. This method does not redraw
   * faces or perform any loads; those requests are processed by the next call to updateFaces().
   * @param faceUrls the process-wide list of faces; a strict prefix of this list will be shown
   */
  public void setFaceUrls(List<String> faceUrls) {
    // Clears only when both the old and new lists are non-null and differ. A first assignment, a
    // null list or an equal list keeps the faces already loaded.
    if ((this.faceUrls != null) && (faceUrls != null) && (!faceUrls.equals(this.faceUrls))) {
      clearFaces();
    }
    this.faceUrls = faceUrls;
  }

  /**
   * Sets whether to display faces as circles.
   * @param circleFaces whether to display faces as circles
   */
  public void setUseCircleFaces(boolean circleFaces) {
    // Only face containers created after this call take the new shape; existing ones keep theirs.
    this.circleFaces = circleFaces;
  }

  /**
   * Sets a maximum on the number of faces we can display, rather than relying on FacepileView
   * to dynamically determine how many faces can fit in a given view. This method does not
   * trigger any view redraws or asset loads; those requests are processed by the next call to
   * updateFaces().
   * @param maxShownFaces The maximum number of faces we can display
   */
  public void setMaxNumShownFaces(int maxShownFaces) {
    // Zero is allowed and leaves room for no faces.
    Preconditions.checkArgument(maxShownFaces >= 0);
    this.maxShownFaces = Optional.of(maxShownFaces);
  }

  /**
   * Records the remote count of faces backing this FacepileView, which may not be
   * the same as the number of URLs from which we're downloading assets.
   * @param totalCount the remote number of items backing this FacepileView
   */
  public void setTotalCount(int totalCount) {
    // A value below the number of URLs is raised to that number in computeVisibleCount.
    Preconditions.checkArgument(totalCount >= 0);
    this.totalCount = Optional.of(totalCount);
    shownCount = -1;
  }

  /**
   * Sets whether the FacepileView should display a count badge when capped.
   * @param enabled If true, enable the count badge.
   */
  public void setIsCountEnabled(boolean enabled) {
    countEnabled = enabled;
    shownCount = -1;
  }

  /**
   * Computes the number of faces we can/want to show, and schedules their redraw and asset loads
   */
  public void updateFaces() {
    // onMeasure calls this only once faceUrls is set; other callers must set it first.
    Preconditions.checkNotNull(faceUrls);
    int prevShownCount = shownCount;
    computeVisibleCount();
    // Only redraw views if the number of shown faces has changed
    if (prevShownCount != shownCount) {
      int originalChildCount = getChildCount();
      // When the count badge is present it is always the last child. Removing it first keeps face
      // children at indices 0..n-1, matching faceUrls.
      if ((originalChildCount > 0) && (getChildAt(originalChildCount-1) instanceof TextView)) {
        originalChildCount--;
        removeViewAt(originalChildCount);
      }
      if (hasUnshownFaces) {
        // Subtract one because we have to replace the last visible face
        updateVisibleFaces(shownCount - 1);
        addUnshownCountView();
      } else {
        updateVisibleFaces(shownCount);
      }
    }
  }

  @Override
  public void setGravity(int gravity) {
    super.setGravity(gravity);
    this.gravity = gravity;
  }

  /**
   * {@inheritDoc}
   * <br>
   * Overrides the default behavior to provide dynamic width sizing, and
   * enables any list of faces to be displayed without needing scrolling.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getPaddingLeft() + getPaddingRight();
    // The desired width counts every URL, so 10 URLs at a step of 50 ask for 500 px plus padding;
    // resolveSize then clamps this to the spec.
    width = faceUrls != null ? width + (faceUrls.size() * faceStep) : 0;
    int height = faceSize + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));

    // Trigger a count computation now that we know view width
    if (faceUrls != null) {
      updateFaces();
    }

    // The LinearLayout measure runs last. It measures the children just added and sets the final
    // measured size, replacing the one set above.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Every face, and the badge, gets a faceSize square, with the padding as a margin on one side.
   */
  private LinearLayout.LayoutParams createFaceLayoutParams(boolean isFirst) {
    LinearLayout.LayoutParams layoutParams =
        new android.widget.LinearLayout.LayoutParams(faceSize, faceSize);
    if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
      if (isFirst) {
        layoutParams.setMargins(0, 0, 0, 0);
      } else {
        layoutParams.setMargins(padding, 0, 0, 0);
      }
    } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
      layoutParams.setMargins(padding, 0, 0, 0);
    } else {
      layoutParams.setMargins(0, 0, padding, 0);
    }
    return layoutParams;
  }

  /**
   * Grows through loadFaces or shrinks through hideFacesFrom. A count equal to visibleCount goes
   * to loadFaces.
   */
  private void updateVisibleFaces(int newCount) {
    if (visibleCount <= newCount) {
      loadFaces(newCount);
    } else  {
      hideFacesFrom(newCount);
    }
  }

  /**
   * Using the current list of faces and the possibly updated remote number of faces (totalCount),
   * decide on the number of faces we can show and save it into shownCount. This may depend both
   * on view width and a count supplied by the client.
   */
  private void computeVisibleCount() {
    Preconditions.checkNotNull(faceUrls);
    int numFaces = faceUrls.size();

    // The default is stored and kept until reset or setTotalCount.
    if (!totalCount.isPresent()) {
      totalCount = Optional.of(numFaces);
    }

    // Sanity check and override the remote count if it's less than the number of faces we're
    // trying to show. Callers should never do this; this is just a idiot-proofing.
    if (totalCount.get() < numFaces) {
      totalCount = Optional.of(numFaces);
    }

    int width = getPaddingLeft() + getPaddingRight();
    // Integer division drops any partial face. For example, a width of 230 with 10 px padding on
    // each side and a step of 50 gives 210 / 50 = 4.
    int maxNumFaces = (getMeasuredWidth() - width) / faceStep;
    // An explicit maximum replaces the width limit entirely, even when it is larger than what
    // fits.
    if (maxShownFaces.isPresent()) {
      maxNumFaces = maxShownFaces.get();
    }

    hasUnshownFaces = false;
    // When numFaces equals maxNumFaces the else branch runs. shownCount is the same either way,
    // and a badge appears only if totalCount exceeds maxNumFaces.
    if (numFaces < maxNumFaces) {
      // We are only limited by the number of faces we have available.
      shownCount = numFaces;
      if (countEnabled && (totalCount.get() > numFaces)) {
        // If exactly one slot is left, use it for the count badge.
        if ((numFaces + 1) == maxNumFaces) {
          shownCount++;
          hasUnshownFaces = true;
        }
      }
    } else {
      // We are only limited by the available or requested view width
      shownCount = maxNumFaces;
      // For example, a maximum of 4 with a total of 10 gives three faces and a badge counting 7.
      if (countEnabled && (totalCount.get() > maxNumFaces)) {
        hasUnshownFaces = true;
      }
    }
  }

  /**
   * Adds and loads faces up to and including index requestedCount-1 (0-based indexing).
   * @param requestedCount the number of faces we need to show/load.
   */
  private void loadFaces(int requestedCount) {
    // updateFaces keeps this true. shownCount exceeds the list size by one only when the badge
    // takes the last slot, and then one less is requested.
    Preconditions.checkArgument(requestedCount <= faceUrls.size());
    Context context = getContext();

    int currChildCount = getChildCount();
    // Add all necessary views to handle the contiguous run of faces from [0,upperBound)
    for (int i = currChildCount; i < requestedCount; i++) {
      UrlImage faceImageView = new UrlImage(context);
      RoundedFrameLayout faceImageLayout = new RoundedFrameLayout(context);
      faceImageLayout.addView(faceImageView, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      faceImageLayout.setIsCircle(circleFaces);
      addView(faceImageLayout, createFaceLayoutParams(i == 0));
    }

    // Show every face from [visibleCount, requestedCount), setting the image only for faces
    // at or beyond loadedCount.
    for (int i = visibleCount; i < requestedCount; i++) {
      ViewGroup child = (ViewGroup) getChildAt(i);
      // Relies on each container's first child being the UrlImage added above.
      UrlImage v = (UrlImage) child.getChildAt(0);
      // Faces below loadedCount already have their image and are only made visible again.
      if (loadedCount <= i) {
        v.setImageParams(Uri.parse(faceUrls.get(i)));
      }
      child.setVisibility(View.VISIBLE);
    }

    loadedCount = requestedCount;
    visibleCount = requestedCount;
  }

  /**
   * Sets a contiguous suffix of the currently visible faces [fromIndex,faceCount) to
   * hidden. The views are not removed, only hidden, since they're likely to be reused.
   * In the end, [0,max(0,fromIndex)) faces will be visible and any other faces
   * will be hidden, but not discarded.
   *
   * @param fromIndex the index of the first face to hide; subsequent faces are also hidden,
   * but we don't wastefully hide the ones that are already hidden.
   */
  private void hideFacesFrom(int fromIndex) {
    // A shownCount of 0 with hidden faces passes -1 from updateFaces; clamping hides every face
    // and leaves visibleCount at 0.
    int clampedIndex = Math.max(fromIndex, 0);
    // Only bother hiding actually visible faces
    for (int i = clampedIndex; i < visibleCount; i++) {
      View child = getChildAt(i);
      child.setVisibility(View.GONE);
    }
    visibleCount = clampedIndex;
  }

  /**
   * Creates the count view if none exists.
   */
  private void ensureCountView() {
    // Created once and reused; updateFaces detaches it before any re-add, so it is never added
    // twice.
    if (countView == null) {
      countView = new TextView(getContext());
      countView.setSingleLine();
      countView.setFocusable(false);
      countView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      countView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          resources.getDimensionPixelSize(R.dimen.facepile_count_text_size));
      countView.setTextColor(resources.getColor(R.color.facepile_count_text_color));
      countView.setBackgroundDrawable(
          new ColorDrawable(resources.getColor(R.color.facepile_count_background_color)));
      countView.setGravity(Gravity.CENTER);
      countView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Adds a "+N" count badge to the end of the FacepileView based on the
   * number of unshown faces
   */
  private void addUnshownCountView() {

    // Safe because computeVisibleCount must have been called before this method
    int numUnshownFaces = Math.min(totalCount.get() - visibleCount, 99);

    // The count is capped at 99, so a total of 250 with 3 visible gives 99. The badge is added
    // only when a slot was reserved for it (visibleCount < shownCount).
    if ((numUnshownFaces > 0) && (visibleCount < shownCount)) {
      ensureCountView();
      countView.setText(resources.getString(
          R.string.facepile_unshown_faces,
          numUnshownFaces));

      addView(countView, createFaceLayoutParams(false));
    }
  }
}
