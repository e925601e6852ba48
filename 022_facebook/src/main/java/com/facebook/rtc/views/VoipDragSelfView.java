package com.facebook.rtc.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.util.FindViewUtil;
import com.facebook.inject.FbInjector;
import com.facebook.rtc.fbwebrtc.WebrtcUiHandler;

import javax.inject.Inject;

import org.webrtc.videoengine.VideoCaptureAndroid;

/**
 * A view for displaying self video which can be dragged and jumps to the
 * nearest corner.
 *
 * <p/>
 * Use instance method {@link #updateLayout(boolean, int)} to update layout
 * parameters when the current orientation is changed.
 */
public class VoipDragSelfView extends RelativeLayout {

  /**
   * When {@link #locked} is {@code true}, dragging and moving this view to a
   * corner are ignored.
   */
  boolean locked = false;

  /**
   * Current screen width.
   */
  int screenWidth;

  /**
   * Current screen height.
   */
  int screenHeight;

  /**
   * Short side size of layout parameters. The short side is the width in
   * portrait and the height in landscape.
   */
  int shortSize;

  /**
   * Long side size of layout parameters. The long side is the height in
   * portrait and the width in landscape.
   */
  int longSize;

  /**
   * Bounds to constrain this view.
   */
  VoipDragSelfView$Bounds bounds = new VoipDragSelfView$Bounds();

  /**
   * The corner where this view moved or moving to.
   */
  VoipDragSelfView$Corner corner;

  /**
   * The touch location offset from this view's left-top corner.
   */
  int dragOffsetX;
  int dragOffsetY;

  /**
   * Both injected fields are filled by injectMembers in init(), so nothing may use them before
   * init() has run.
   */
  @Inject WebrtcUiHandler webrtcUiHandler;
  @Inject WindowManager windowManager;
  
  /**
   * The last orientation applied by updateLayout. It is compared with the next one to decide
   * whether the corner must be rotated.
   */
  private int orientation = Configuration.ORIENTATION_PORTRAIT;
    
  private SurfaceView videoView;
  private View muteOverlay;

  public VoipDragSelfView(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(context);
  }

  private void init(Context context) {
    // This must run first, because updateLayout and updateMuteOverlay dereference the injected
    // fields.
    VoipDragSelfView.injectMembers(VoipDragSelfView.class, this);

    LayoutInflater.from(context).inflate(R.layout.voip_drag_self_view, this);

    videoView = (SurfaceView)findView(R.id.video_self_video_view);
    muteOverlay = findView(R.id.self_view_mute_overlay);
    videoView.setZOrderMediaOverlay(true);
    VideoCaptureAndroid.setLocalPreview(videoView.getHolder());
    setOnTouchListener(new VoipDragSelfView$DragSelfTouchListener(this));

    // moveToCorner switches on this field, so it must never be null.
    corner = VoipDragSelfView$Corner.TOP_LEFT;
  }

  /**
   * Resizes the view for the current state and places it again. With force or a covered call
   * screen, the small size is restored and dragging is allowed. Otherwise the view fills the
   * display, centered, and is locked.
   */
  public void updateLayout(boolean force, int deviceOrientation) {
    // Save the size of short side and long side.
    if (shortSize == 0 || longSize == 0) {
      LayoutParams layoutParams = (LayoutParams) getLayoutParams();
      shortSize = Math.min(layoutParams.width, layoutParams.height);
      longSize = Math.max(layoutParams.width, layoutParams.height);
    }

    boolean coveredCallScreen = webrtcUiHandler.isCallScreenCovered();
    
    if (deviceOrientation != orientation) {
      // Ignore undefined orientation.
      if (deviceOrientation != Configuration.ORIENTATION_UNDEFINED) {
        // This must run before orientation is updated, since the corner mapping depends on the old
        // value.
        rotateCorner(orientation, deviceOrientation);
        orientation = deviceOrientation;
      }
    }

    LayoutParams layoutParams = (LayoutParams) getLayoutParams();
    boolean changed = false;

    if (force || coveredCallScreen) {
      changed = applySize(layoutParams);
      // Force that updating layout can break previous locked.
      locked = false;
    } else {
      Display display = windowManager.getDefaultDisplay();
      int maxWidth = display.getWidth();
      int maxHeight = display.getHeight();

      int width = isLandscape() ? longSize : shortSize;
      int height = isLandscape() ? shortSize : longSize;
      if (maxHeight > 0 && maxWidth > 0) {
        // Scale the view to fill the display while keeping its aspect ratio.
        if (width * 100 / height > maxWidth * 100 / maxHeight) {
          height = maxWidth * height / width;
          width = maxWidth;
        } else {
          width = maxHeight * width / height;
          height = maxHeight;
        }
        // Fresh params carry zero margins and only the centering rule.
        layoutParams = new LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        changed = true;
        // Locked, so the touch listener and snapToCorner leave the full-screen view in place.
        locked = true;
      } else {
        // Prevent of unexpected screen width/height values.
        changed = applySize(layoutParams);
        locked = false;
      }
    }
    // The params are only set when something changed, to avoid a needless relayout.
    if (changed) {
      setLayoutParams(layoutParams);
    }

    // Does nothing while locked. Otherwise the view jumps to the remembered corner for the new
    // size.
    moveToCorner();
  }

  /**
   * Animates to the nearest corner of getBounds() and records that corner. Returns false when
   * locked, and the touch listener passes that result back for ACTION_UP.
   */
  public boolean snapToCorner() {
    if (locked) {
      return false;
    }

    LayoutParams layoutParams = (LayoutParams) getLayoutParams();
    VoipDragSelfView$Bounds bounds = getBounds();
    VoipDragSelfView$Position from = new VoipDragSelfView$Position();
    VoipDragSelfView$Position to = new VoipDragSelfView$Position();
    // Ties go to the right or bottom side; see pickNearer.
    to.x = pickNearer(layoutParams.leftMargin, bounds.left, bounds.right);
    to.y = pickNearer(layoutParams.topMargin, bounds.top, bounds.bottom);
    from.x = layoutParams.leftMargin;
    from.y = layoutParams.topMargin;
    if (to.x == bounds.left && to.y == bounds.top) {
      corner = VoipDragSelfView$Corner.TOP_LEFT;
    } else if (to.x == bounds.right && to.y == bounds.top) {
      corner = VoipDragSelfView$Corner.TOP_RIGHT;
    } else if (to.x == bounds.right && to.y == bounds.bottom) {
      corner = VoipDragSelfView$Corner.BOTTOM_RIGHT;
    } else {
      corner = VoipDragSelfView$Corner.BOTTOM_LEFT;
    }
    // A 300 ms move that starts from the current margins.
    animateMove(this, from.x, to.x, from.y, to.y, 300);
    return true;
  }

  /**
   * Shows or hides the mute overlay according to the call state.
   */
  public void updateMuteOverlay() {
    if (webrtcUiHandler.isVideoCall() && webrtcUiHandler.isSelfVideoMuted()) {
      muteOverlay.setVisibility(View.VISIBLE);
    } else {
      muteOverlay.setVisibility(View.GONE);
    }
  }

  /**
   * Sets screenWidth, screenHeight and then moves to the current corner.
   */
  public void setScreenSize(int screenWidth, int screenHeight) {
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
    moveToCorner();
  }

  /**
   * Sets bounds for limiting the top, left, right and bottom locations in pixel.
   */
  public void setBounds(int left, int right, int top, int bottom) {
    // The argument order is left, right, top, bottom. Right and bottom are distances from the
    // right and bottom screen edges; see getBounds.
    bounds.left = left;
    bounds.right = right;
    bounds.top = top;
    bounds.bottom = bottom;
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    // videoView is only assigned in init(), so calls made before that must be tolerated.
    if (videoView != null) {
      videoView.setVisibility(visibility);
    }
  }

  /**
   * Restores the small size for the current orientation and reports whether the width or height
   * changed.
   */
  private boolean applySize(LayoutParams layoutParams) {
    boolean changed = false;
    if (isLandscape()) {
      if (layoutParams.width != longSize || layoutParams.height != shortSize) {
        layoutParams.width = longSize;
        layoutParams.height = shortSize;
        changed = true;
      }
    } else {
      if (layoutParams.width != shortSize || layoutParams.height != longSize) {
        layoutParams.width = shortSize;
        layoutParams.height = longSize;
        changed = true;
      }
    }
    // Margins are measured from the parent's top-left corner, which dragging and animateMove rely
    // on.
    if (changed) {
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
    }
    return changed;
  }

  /**
   * Jumps with zero animation time to the position of the current corner within getBounds(). This
   * is a no-op while locked.
   */
  private void moveToCorner() {
    if (!locked) {
      LayoutParams layoutParams = (LayoutParams) getLayoutParams();
      VoipDragSelfView$Bounds bounds = getBounds();
      VoipDragSelfView$Position to = new VoipDragSelfView$Position();
      switch (corner) {
        case TOP_LEFT:
          to.x = bounds.left;
          to.y = bounds.top;
          break;
        case TOP_RIGHT:
          to.x = bounds.right;
          to.y = bounds.top;
          break;
        case BOTTOM_RIGHT:
          to.x = bounds.right;
          to.y = bounds.bottom;
          break;
        case BOTTOM_LEFT:
          to.x = bounds.left;
          to.y = bounds.bottom;
          break;
        default:
          return;
      }
      animateMove(this, layoutParams.leftMargin, to.x, layoutParams.topMargin, to.y, 0);
    }
  }

  private <T extends View> T findView(int id) {
    return (T) FindViewUtil.findView(this, id);
  }

  private boolean isLandscape() {
    return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * Returns whichever side is nearer to center, and end wins a tie. Example: center 50 with
   * sides 0 and 100 gives 100.
   */
  private static int pickNearer(int center, int start, int end) {
    int startDistance = Math.abs(center - start);
    int endDistance = Math.abs(center - end);
    if (startDistance >= endDistance) {
      return end;
    } else {
      return start;
    }
  }

  /**
   * Calculates the bounds base on current {@link #bounds} and screen size.
   */
  final VoipDragSelfView$Bounds getBounds() {
    // Converts the edge insets in this.bounds into the allowed range of left and top margins.
    VoipDragSelfView$Bounds bounds = new VoipDragSelfView$Bounds();
    bounds.top = this.bounds.top;
    // Example: in portrait, screenHeight 1280, longSize 160 and a bottom inset of 20 give a
    // maximum top margin of 1100. Before setScreenSize the screen size is 0, so this value is
    // negative.
    bounds.bottom = (isLandscape() ? screenHeight - shortSize : screenHeight - longSize)
        - this.bounds.bottom;
    bounds.left = this.bounds.left;
    bounds.right = (isLandscape() ? screenWidth - longSize : screenWidth - shortSize)
        - this.bounds.right;
    return bounds;
  }

  /**
   * Margins are rewritten on every frame instead of transforming the drawing, so the view keeps
   * its final position after the animation ends.
   */
  private void animateMove(final View view, final int fromXDelta, final int toXDelta,
      final int fromYDelta, final int toYDelta, int animationTime) {
    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Move the view by updating its margins.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = (int) (fromXDelta + (toXDelta - fromXDelta) * interpolatedTime);
        layoutParams.topMargin = (int) (fromYDelta + (toYDelta - fromYDelta) * interpolatedTime);
        view.setLayoutParams(layoutParams);
      }
    };
    // A time of 0 makes the move land on the target at once.
    animation.setDuration(animationTime);
    animation.setInterpolator(getContext(), android.R.anim.accelerate_decelerate_interpolator);
    startAnimation(animation);
  }

  /**
   * Both arguments are Configuration orientation constants. Portrait to landscape and landscape to
   * portrait map the corners in inverse directions, so rotating back and forth restores the
   * original corner. Any other pair resets the corner to TOP_LEFT.
   */
  private void rotateCorner(int fromDegree, int toDegree) {
    if (!(fromDegree == Configuration.ORIENTATION_PORTRAIT
        && toDegree == Configuration.ORIENTATION_LANDSCAPE)) {
      if (fromDegree == Configuration.ORIENTATION_LANDSCAPE
          && toDegree == Configuration.ORIENTATION_PORTRAIT) {
        switch (corner) {
          case TOP_LEFT:
            corner = VoipDragSelfView$Corner.TOP_RIGHT;
            break;
          case TOP_RIGHT:
            corner = VoipDragSelfView$Corner.BOTTOM_RIGHT;
            break;
          case BOTTOM_RIGHT:
            corner = VoipDragSelfView$Corner.BOTTOM_LEFT;
            break;
          case BOTTOM_LEFT:
            corner = VoipDragSelfView$Corner.TOP_LEFT;
            break;
          default:
            corner = VoipDragSelfView$Corner.TOP_LEFT;
            break;
        }
      } else {
        corner = VoipDragSelfView$Corner.TOP_LEFT;
      }
      return;
    }
    switch (corner) {
      case TOP_LEFT:
        corner = VoipDragSelfView$Corner.BOTTOM_LEFT;
        break;
      case TOP_RIGHT:
        corner = VoipDragSelfView$Corner.TOP_LEFT;
        break;
      case BOTTOM_RIGHT:
        corner = VoipDragSelfView$Corner.TOP_RIGHT;
        break;
      case BOTTOM_LEFT:
        corner = VoipDragSelfView$Corner.BOTTOM_RIGHT;
        break;
      default:
        corner = VoipDragSelfView$Corner.TOP_LEFT;
        break;
    }
  }

  /**
   * Looks the dependencies up in the injector for the given context.
   */
  private static void injectMembers(Class clazz, Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    VoipDragSelfView self = (VoipDragSelfView) target;
    self.webrtcUiHandler = WebrtcUiHandler.getInstance(injector);
    self.windowManager = WindowManagerMethodAutoProvider.getWindowManager(injector);
  }

  /**
   * Uses the view's own context for the lookup.
   */
  private static <T extends View> void injectMembers(Class<T> context, T view) {
    injectMembers(context, view, view.getContext());
  }
}
