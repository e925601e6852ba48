package com.facebook.common.quickcam;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.facebook.common.ui.util.LayoutParamsUtil;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Puts the camera preview on screen: a texture view inside the container it is attached to,
 * sized by its owner, fed by a {@link QuickCamAsync}.
 */
public class QuickCamViewportController {
  private final Context context;
  @Nullable private QuickCamAsync quickCamAsync;
  @Nullable private TextureView previewView;
  @Nullable private QuickCamPreviewHolder previewHolder;
  @Nullable private ViewGroup viewport;
  @Nullable private QuickCamViewportController$CameraPreviewListener cameraPreviewListener;
  private boolean previewStarted;

  public static QuickCamViewportController getInstance(InjectorLike injector) {
    return new QuickCamViewportController(injector.getInstance(Context.class));
  }

  @Inject
  public QuickCamViewportController(Context context) {
    this.context = context;
  }

  public void setQuickCamAsync(QuickCamAsync quickCamAsync) {
    this.quickCamAsync = quickCamAsync;
  }

  public void setCameraPreviewListener(
      @Nullable QuickCamViewportController$CameraPreviewListener cameraPreviewListener) {
    this.cameraPreviewListener = cameraPreviewListener;
  }

  /** Adds the preview view to this container; the camera draws into it once it is ready. */
  public void attach(ViewGroup container) {
    previewView = new TextureView(context);
    listenToPreview();
    container.addView(previewView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /**
   * Inflates the preview (a texture view) from this stub; the viewport is the view that clips
   * it and whose size {@link #setViewportSize} gives.
   */
  public void attachViews(ViewStub previewStub, ViewGroup viewport) {
    this.viewport = viewport;
    previewView = (TextureView) previewStub.inflate();
    previewHolder = new QuickCamPreviewHolder(previewView);
    listenToPreview();
  }

  private void listenToPreview() {
    previewView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
      @Override
      public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        previewStarted = false;
        if (quickCamAsync != null) {
          quickCamAsync.startPreview(surface);
        }
      }

      @Override
      public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
      }

      @Override
      public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        previewStarted = false;
        return true;
      }

      @Override
      public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // The first drawn frame means the preview is showing.
        if (!previewStarted) {
          previewStarted = true;
          if (cameraPreviewListener != null) {
            cameraPreviewListener.onPreviewStarted();
          }
        }
      }
    });
  }

  @Nullable
  public View getPreviewView() {
    return previewView;
  }

  /** The live preview, once {@link #attachViews} made it. */
  public QuickCamPreviewHolder getPreviewHolder() {
    return previewHolder;
  }

  /** Whether the preview has a surface the camera can draw into. */
  public boolean isPreviewReady() {
    return previewView != null && previewView.isAvailable();
  }

  public void setPreviewVisibility(int visibility) {
    if (previewView != null) {
      previewView.setVisibility(visibility);
    }
  }

  /** The preview fills a viewport of this size at the camera's aspect ratio, without bars. */
  public void setViewportSize(int width, int height) {
    setPreviewSize(computePreviewWidth(height, width), height);
  }

  public void refreshLayout() {
    if (previewView != null) {
      previewView.requestLayout();
    }
    if (viewport != null) {
      viewport.requestLayout();
    }
  }

  public void showPreview() {
    if (previewView != null) {
      previewView.setVisibility(View.VISIBLE);
    }
  }

  /** The camera's preview frame size; 0 by 0 until the camera is open. */
  public Size getPreviewSize() {
    return quickCamAsync == null
        ? new Size(0, 0)
        : new Size(quickCamAsync.getPreviewWidth(), quickCamAsync.getPreviewHeight());
  }

  /**
   * The width the preview needs to fill a frame of this height and width without bars: the
   * camera image is upright (portrait), so its width is the height times the inverse of the
   * camera's landscape aspect ratio.
   */
  public int computePreviewWidth(int height, int width) {
    float aspectRatio = quickCamAsync == null ? 0.0F : quickCamAsync.getAspectRatio();
    if (aspectRatio <= 0.0F) {
      return width;
    }
    return Math.max(width, Math.round(height / aspectRatio));
  }

  public void setPreviewSize(int width, int height) {
    if (previewView != null) {
      LayoutParamsUtil.setSize(previewView, width, height);
    }
  }

  public void focusAt(int x, int y) {
    if (quickCamAsync != null) {
      quickCamAsync.focus();
    }
  }
}
