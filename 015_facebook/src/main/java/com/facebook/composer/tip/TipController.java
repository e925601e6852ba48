/*
 * Base for a tip view that is shown and hidden with optional TipAnimation effects and can run a
 * follow-up Runnable stored by show. show asks the subclass through canShow, lets it react in
 * onShow, makes the view VISIBLE and starts the show animation. hide either removes the view at
 * once and runs the follow-up, or starts the hide animation. runFollowupAction, reached from
 * outside through invokeFollowupAction, runs the stored action at most once and logs its
 * exceptions.
 */
package com.facebook.composer.tip;

import android.view.View;
import android.view.animation.Animation;

import com.facebook.composer.ui.dialog.TipAnimation;
import com.facebook.debug.log.BLog;

import javax.annotation.Nullable;

public abstract class TipController<TipView extends View>
  implements TipControllerInterface
{
  private static final Class<?> TAG = TipController.class;
  private final TipView tipView;
  private final TipAnimation showAnimation;

  @Nullable
  private final TipAnimation hideAnimation;
  private Runnable followupAction;

  /**
   * Static package-level route to the private runFollowupAction for code outside this class.
   */
  static void invokeFollowupAction(TipController controller)
  {
    controller.runFollowupAction();
  }

  public TipController(TipView tipView, TipAnimation showAnimation, @Nullable TipAnimation hideAnimation)
  {
    this.tipView = tipView;
    this.showAnimation = showAnimation;
    this.hideAnimation = hideAnimation;
  }

  public abstract boolean canShow();

  public boolean show(@Nullable Runnable followupAction)
  {
    // Showing an already visible tip returns false and keeps the earlier
    // follow-up.
    if ((canShow()) && (this.tipView.getVisibility() != 0))
    {
      this.followupAction = followupAction;
      onShow(this.tipView);
      this.tipView.setVisibility(View.VISIBLE);
      runAnimation(this.tipView, this.showAnimation);
      return true;
    }
    return false;
  }

  protected void onShow(TipView view)
  {
  }

  public boolean hide()
  {
    // 0 is View.VISIBLE; a tip that is not showing returns false, and its follow-up is not run.
    if (this.tipView.getVisibility() != 0)
      return false;
    if (this.hideAnimation == null)
    {
      this.tipView.clearAnimation();
      this.tipView.setVisibility(View.GONE);
      // Run directly here, so unlike runFollowupAction the field is not cleared and an exception
      // reaches the caller.
      if (this.followupAction != null)
        this.followupAction.run();
      return true;
    }
    runAnimation(this.tipView, this.hideAnimation);
    return true;
  }

  /**
   * Skips both the animation and the follow-up; the stored action stays until the next show
   * replaces it.
   */
  public boolean hideImmediately()
  {
    if (this.tipView.getVisibility() != 0)
      return false;
    this.tipView.clearAnimation();
    this.tipView.setVisibility(View.GONE);
    return true;
  }

  private void runAnimation(View view, TipAnimation tipAnimation)
  {
    if (tipAnimation != null)
    {
      Animation animation = tipAnimation.getAnimation(this.tipView.getContext());
      animation.setAnimationListener(new TipController$1(this, tipAnimation, view));
      view.setVisibility(View.VISIBLE);
      view.startAnimation(animation);
    }
  }

  private void runFollowupAction()
  {
    if (this.followupAction != null)
    {
      // Cleared before running, so the action runs at most once even if it throws or calls back
      // into this controller.
      Runnable action = this.followupAction;
      this.followupAction = null;
      try
      {
        action.run();
      }
      catch (Exception exception)
      {
        BLog.error(TAG, "Exception while executing followup action", exception);
      }
    }
  }
}
