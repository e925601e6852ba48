/*
 * Shows a user's picture as a rounded tile, with a badge drawn on top. A UrlImage child downloads
 * the picture and shows a placeholder until it arrives. The constructor injects dependencies,
 * reads the tile size and default source from XML attributes, then builds that image view.
 * setParams turns params into fetch parameters through UserTileViewLogic and redraws when the
 * badge may have changed, and dispatchDraw paints the children first and the badge after them.
 */
package com.facebook.user.tiles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.common.util.SizeUtil;
import com.facebook.debug.tracer.Tracer;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.RoundedFrameLayout;
import com.facebook.widget.images.UrlImage;
import com.facebook.widget.tiles.DefaultTiles;
import com.facebook.widget.tiles.UserBadgedViewHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class UserTileView extends RoundedFrameLayout {
  private final UserBadgedViewHelper badgedViewHelper;
  private UserTileViewLogic logic;
  private DefaultTiles defaultTiles;
  private AnalyticsTagger analyticsTagger;
  /**
   * Null until setParams gives a value, and while it is null no badge is drawn.
   */
  private UserTileViewParams params;
  /**
   * Tile edge in pixels, used as both width and height for the fetched image, the default tile and
   * the badge.
   */
  private int tileSize;

  private UrlImage imageView;

  public UserTileView(Context context) {
    this(context, null);
  }

  public UserTileView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UserTileView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    Tracer tracer = Tracer.start("UserTileView(Context, AttributeSet, int)");

    // Must come before any use of analyticsTagger or defaultTiles below, since inject() is what
    // sets those fields.
    FbInjector.inject(UserTileView.class, this);
    badgedViewHelper = new UserBadgedViewHelper(this);
    badgedViewHelper.init(attrs, defStyle);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserTileView);
    // -1 marks the attribute as absent, and in that case 50dp converted to pixels is used instead.
    tileSize = a.getDimensionPixelSize(R.styleable.UserTileView_tileSize, -1);
    if (tileSize == -1) {
      tileSize = SizeUtil.dpToPx(context, 50.0f);
    }


    // 0 means no default source was given, and the placeholder choice below depends on it.
    int defaultSrcResId = a.getResourceId(R.styleable.UserTileView_defaultUserTileSrc, 0);
    // Every attribute is read before recycling, because the TypedArray must not be used
    // afterwards.
    a.recycle();

    analyticsTagger.tag(this, AnalyticsTag.IMAGE_PROFILE_USER_TILE_VIEW, getClass());

    // Step 1: create the UrlImage which will download the image
    imageView = new UrlImage(getContext(), null, 0, R.style.UserTileViewUrlImage);

    // Step 2: compute the placeholder color
    int tileColor = Color.rgb(238, 238, 238);

    // Step 3: Set a placeholder drawable
    if (defaultSrcResId == 0) {
      imageView.setPlaceHolderDrawable(new ColorDrawable(tileColor));
    } else {
      // The default tile is built square at tileSize with the same light grey, rgb(238, 238, 238),
      // as its color.
      imageView.setPlaceHolderDrawable(defaultTiles.getTileDrawable(defaultSrcResId, tileSize, tileSize,
          tileColor));
    }

    addView(imageView);

    tracer.stop();
  }

  @Inject
  public final void inject(UserTileViewLogic logic, DefaultTiles defaultTiles,
                           AnalyticsTagger analyticsTagger) {
    this.logic = logic;
    this.defaultTiles = defaultTiles;
    this.analyticsTagger = analyticsTagger;
  }

  public void setParams(@Nullable UserTileViewParams params) {
    // Redraws only when a badge may appear, vanish or change: null to non-null, non-null to null,
    // or badges that differ by reference. Image changes are left to the UrlImage.
    boolean needsInvalidate = (this.params == null && params != null) ||
        (this.params != null && params == null) ||
        (this.params != null && params != null && this.params.getBadge() != params.getBadge());
    this.params = params;
    updateImage();
    if (needsInvalidate) {
      invalidate();
    }
  }

  public UserTileViewParams getParams() {
    return params;
  }

  private void updateImage() {
    // params may be null here and is passed on unchanged, so the logic decides what to fetch in
    // that case.
    FetchImageParams imageParams = logic.getFetchImageParams(params, tileSize, tileSize);
    imageView.setImageParams(imageParams);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // Children are drawn first, so the badge is painted over the picture.
    super.dispatchDraw(canvas);

    if (params != null) {
      badgedViewHelper.drawBadge(canvas, params.getBadge(), tileSize);
    }
  }

  public void setOnImageDownloadListener(UrlImage.OnImageDownloadListener listener) {
    imageView.setOnImageDownloadListener(listener);
  }

  /**
   * Sets the tile size to use when generating the bitmap.
   */
  protected void setTileSize(int tileSize) {
    // The value is only stored, so the current image is not fetched again until setParams runs.
    this.tileSize = tileSize;
  }
}
