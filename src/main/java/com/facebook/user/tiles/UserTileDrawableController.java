/*
 * Each controller owns one TileDrawable and drives its image. setParams, onAttach and bind each
 * call updateImage, which cancels any running fetch, asks UserTileViewLogic for params sized
 * tileSize by tileSize and starts a fetch through UrlImageFetcher, whose result is set on the
 * drawable on the UI executor. onDetach and unbind only cancel, keeping whatever is shown.
 * pendingFetch is the state the fetch callbacks share with these calls: only the fetch it still
 * holds may set the image.
 */
package com.facebook.user.tiles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.util.SizeUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.UrlImageFetchParams;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A user tile as a Drawable, for views that draw their tiles themselves (seen heads, thread rows):
 * the picture UserTileViewLogic picks for the params, over a grey placeholder, clipped to a circle
 * when asked. The picture is fetched only while the controller is both attached and bound.
 */
public class UserTileDrawableController {
  private static final int PLACEHOLDER_COLOR = Color.rgb(238, 238, 238);

  private final UserTileViewLogic logic;
  private final UrlImageFetcher urlImageFetcher;
  private final Executor uiExecutor;
  private final TileDrawable drawable = new TileDrawable();

  private int tileSize;
  @Nullable private UserTileViewParams params;
  /**
   * Both start true, so a new controller fetches on its first setParams without any onAttach or
   * bind call.
   */
  private boolean attached = true;
  private boolean bound = true;
  @Nullable private ListenableFuture<Drawable> pendingFetch;

  public static UserTileDrawableController getInstance(InjectorLike injector) {
    return new UserTileDrawableController(
        injector.getInstance(UserTileViewLogic.class),
        UrlImageFetcher.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /** Makes a new controller on every get(): each tile needs its own. */
  public static Provider<UserTileDrawableController> createProvider(final InjectorLike injector) {
    return new Provider<UserTileDrawableController>() {
      @Override
      public UserTileDrawableController get() {
        return getInstance(injector);
      }
    };
  }

  @Inject
  public UserTileDrawableController(
      UserTileViewLogic logic,
      UrlImageFetcher urlImageFetcher,
      Executor uiExecutor) {
    this.logic = logic;
    this.urlImageFetcher = urlImageFetcher;
    this.uiExecutor = uiExecutor;
  }

  /** Reads the tile size the way UserTileView does: the tileSize attribute, else 50dp. */
  public void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserTileView, defStyle, 0);
    // -1 marks a missing attribute so the 50dp default can take its place.
    tileSize = a.getDimensionPixelSize(R.styleable.UserTileView_tileSize, -1);
    a.recycle();
    if (tileSize == -1) {
      tileSize = SizeUtil.dpToPx(context, 50.0f);
    }
  }

  public void setTileSize(int tileSize) {
    this.tileSize = tileSize;
  }

  public void setCircular(boolean circular) {
    drawable.setCircular(circular);
  }

  public Drawable getDrawable() {
    return drawable;
  }

  public void setParams(@Nullable UserTileViewParams params) {
    this.params = params;
    // Clears the previous user's picture at once, so the placeholder shows while the new one is
    // fetched.
    drawable.setImage(null);
    updateImage();
  }

  public void onAttach() {
    attached = true;
    updateImage();
  }

  public void onDetach() {
    attached = false;
    // Cancels only; the shown image stays, and onAttach fetches again.
    cancelFetch();
  }

  public void bind() {
    bound = true;
    updateImage();
  }

  public void unbind() {
    bound = false;
    cancelFetch();
  }

  private void cancelFetch() {
    if (pendingFetch != null) {
      // cancel(false) does not interrupt a running fetch; setting the field to null is what makes
      // a late result be ignored.
      pendingFetch.cancel(false);
      pendingFetch = null;
    }
  }

  private void updateImage() {
    // Done first so that at most one fetch is pending, even when the method returns early.
    cancelFetch();
    if (!attached || !bound) {
      // Leaves the current image in place while the tile is detached or unbound.
      return;
    }
    FetchImageParams imageParams = logic.getFetchImageParams(params, tileSize, tileSize);
    if (imageParams == null) {
      // Without params, or with no picture to fetch, only the placeholder is drawn.
      drawable.setImage(null);
      return;
    }
    final ListenableFuture<Drawable> fetch =
        urlImageFetcher.fetchDrawable(new UrlImageFetchParams(imageParams));
    pendingFetch = fetch;
    Futures.addCallback(fetch, new FutureCallback<Drawable>() {
      @Override
      public void onSuccess(@Nullable Drawable image) {
        // A fetch replaced or cancelled since then no longer owns the tile.
        if (pendingFetch == fetch) {
          pendingFetch = null;
          drawable.setImage(image);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        // A failed fetch keeps what is already drawn.
        if (pendingFetch == fetch) {
          pendingFetch = null;
        }
      }
    }, uiExecutor);
  }

  /** The placeholder, and the picture over it once fetched. */
  private static class TileDrawable extends Drawable {
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    @Nullable private Drawable image;
    private boolean circular;
    private int alpha = 255;

    TileDrawable() {
      placeholderPaint.setColor(PLACEHOLDER_COLOR);
    }

    void setImage(@Nullable Drawable image) {
      this.image = image;
      invalidateSelf();
    }

    void setCircular(boolean circular) {
      this.circular = circular;
      invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
      Rect bounds = getBounds();
      // The clip is undone by restoreToCount, so it does not affect what the canvas draws after
      // the tile.
      int saveCount = canvas.save();
      if (circular) {
        clipPath.reset();
        // A circle centred in the bounds with half the shorter side as radius: bounds of 100 by 60
        // give a radius of 30.
        clipPath.addCircle(
            bounds.exactCenterX(),
            bounds.exactCenterY(),
            Math.min(bounds.width(), bounds.height()) / 2f,
            Path.Direction.CW);
        canvas.clipPath(clipPath);
      }
      canvas.drawRect(bounds, placeholderPaint);
      if (image != null) {
        // Bounds and alpha are pushed to the image on every draw, so an image set after setAlpha
        // or a bounds change still matches.
        image.setBounds(bounds);
        image.setAlpha(alpha);
        image.draw(canvas);
      }
      canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
      this.alpha = alpha;
      placeholderPaint.setAlpha(alpha);
      invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
      placeholderPaint.setColorFilter(colorFilter);
      if (image != null) {
        image.setColorFilter(colorFilter);
      }
      invalidateSelf();
    }

    @Override
    public int getOpacity() {
      // Translucent, since the image and placeholder may be partly transparent and the circular
      // clip leaves the corners empty.
      return PixelFormat.TRANSLUCENT;
    }
  }
}
