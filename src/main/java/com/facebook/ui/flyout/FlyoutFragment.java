package com.facebook.ui.flyout;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;

import javax.annotation.Nullable;

/**
 * A fragment shown over the screen, growing out of the point it was opened from (a tap on a
 * story's likes or comments, ...) and shrinking back into it when dismissed. A subclass builds its
 * views in buildView; it keeps its own state through saveState and restoreState.
 */
public abstract class FlyoutFragment extends FbFragment implements IFlyoutInterface {
  private static final String TAG = "flyout_fragment";
  private static final long ANIMATION_DURATION_MS = 200;

  @Nullable protected Point anchorPoint;
  @Nullable private FragmentManager hostFragmentManager;
  @Nullable private View rootView;
  private boolean visible;
  @Nullable private SettableFuture<Void> showFuture;
  @Nullable private SettableFuture<Void> dismissFuture;

  /** The point the flyout grows out of and shrinks back into, in window coordinates. */
  public void setPosition(Point position) {
    this.anchorPoint = position;
  }

  /**
   * Adds the flyout to the fragment manager; the future is done when the flyout has grown to its
   * full size.
   */
  public ListenableFuture<Void> show(Context context, FragmentManager fragmentManager) {
    if (showFuture != null && (visible || !showFuture.isDone())) {
      return showFuture;
    }
    hostFragmentManager = fragmentManager;
    showFuture = SettableFuture.create();
    dismissFuture = null;
    fragmentManager.beginTransaction()
        .add(android.R.id.content, this, TAG)
        .addToBackStack(TAG)
        .commitAllowingStateLoss();
    return showFuture;
  }

  /**
   * Shrinks the flyout back into its point and removes it; the future is done when it is gone.
   */
  @Override
  public ListenableFuture<Void> dismiss() {
    if (dismissFuture != null) {
      return dismissFuture;
    }
    dismissFuture = SettableFuture.create();
    if (rootView == null || !visible) {
      remove();
      return dismissFuture;
    }
    final View hiddenView = rootView;
    AnimatorSet animation = FlyoutAnimation.createAccelerateAnimation(
        buildAnimation(hiddenView, 1f, 0f));
    animation.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        onHidden(hiddenView);
        remove();
      }
    });
    animation.start();
    return dismissFuture;
  }

  @Override
  public boolean isFlyoutVisible() {
    return visible;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    restoreState(savedInstanceState);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout frame = new FrameLayout(inflater.getContext());
    frame.setBackgroundResource(R.color.white);
    buildView(inflater, frame);
    rootView = frame;
    return frame;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final View shownView = view;
    shownView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        shownView.getViewTreeObserver().removeOnPreDrawListener(this);
        AnimatorSet animation = FlyoutAnimation.createDecelerateAnimation(
            buildAnimation(shownView, 0f, 1f));
        animation.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animator) {
            if (dismissFuture != null) {
              return;
            }
            visible = true;
            onShown(shownView);
            if (showFuture != null) {
              showFuture.set(null);
            }
          }
        });
        animation.start();
        return true;
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    onStartListening();
  }

  @Override
  public void onPause() {
    onStopListening();
    super.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    saveState(outState);
  }

  @Override
  public void onDestroyView() {
    releaseViews();
    rootView = null;
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    releaseCollection();
    super.onDestroy();
  }

  /** Builds the flyout's views into the container. */
  protected abstract void buildView(LayoutInflater inflater, ViewGroup container);

  /** Keeps the state the flyout needs when it is made again; called with the fragment's state. */
  public void saveState(Bundle state) {
    if (anchorPoint != null) {
      state.putParcelable("flyoutPosition", anchorPoint);
    }
  }

  /** Takes back the state saveState kept; the bundle is null on a first start. */
  public void restoreState(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey("flyoutPosition")) {
      anchorPoint = savedInstanceState.getParcelable("flyoutPosition");
    }
  }

  /** The flyout is in front of the viewer: listeners of its events start here. */
  public void onStartListening() {
  }

  /** The flyout is no longer in front: listeners started in onStartListening stop here. */
  public void onStopListening() {
  }

  /** Drops the references to the views buildView made. */
  public void releaseViews() {
  }

  /** Drops the data the flyout shows. */
  public void releaseCollection() {
  }

  /** The flyout has grown to its full size. */
  public void onShown(View rootView) {
  }

  /** The flyout has shrunk away; it is removed next. */
  public void onHidden(View hiddenView) {
  }

  /** The flyout has been dismissed and removed. */
  public void onDismissEvent() {
  }

  private FlyoutAnimationBuilder buildAnimation(View view, float fromScale, float toScale) {
    float pivotX = anchorPoint != null ? anchorPoint.x : view.getWidth() / 2f;
    float pivotY = anchorPoint != null ? anchorPoint.y : view.getHeight() / 2f;
    return new FlyoutAnimationBuilder(view)
        .setPivot(pivotX, pivotY)
        .setScaleX(fromScale, toScale)
        .setScaleY(fromScale, toScale)
        .setDuration(ANIMATION_DURATION_MS);
  }

  private void remove() {
    visible = false;
    FragmentManager fragmentManager =
        hostFragmentManager != null ? hostFragmentManager : getFragmentManager();
    if (fragmentManager != null
        && (isAdded() || (showFuture != null && !showFuture.isDone()))) {
      // Popping the transaction that added the flyout removes it.
      fragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    onDismissEvent();
    if (dismissFuture != null) {
      dismissFuture.set(null);
    }
    if (showFuture != null && !showFuture.isDone()) {
      showFuture.cancel(false);
    }
  }
}
