/*
 * A text view whose two experiment fields are filled by the injector rather than by its
 * constructors. Each constructor first runs the matching super constructor and then calls
 * injectSelf, so the fields are set before the constructor returns. The registered component
 * provider does the filling by calling injectExperiments.
 */
package com.facebook.friends.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.friends.abtest.FriendingBioInfoExperiment;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

public class FriendingSubtitleTextView extends FbTextView {

  private QuickExperimentController quickExperimentController;
  private FriendingBioInfoExperiment friendingBioInfoExperiment;

  @Inject
  public final void injectExperiments(QuickExperimentController quickExperimentController,
      FriendingBioInfoExperiment friendingBioInfoExperiment) {
    this.quickExperimentController = quickExperimentController;
    this.friendingBioInfoExperiment = friendingBioInfoExperiment;
  }


  public FriendingSubtitleTextView(Context context) {
    super(context);
    injectSelf();
  }

  public FriendingSubtitleTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectSelf();
  }

  public FriendingSubtitleTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectSelf();
  }

  /**
   * Looks up the component provider registered for this class and hands it this instance; that
   * provider then calls injectExperiments.
   */
  private void injectSelf() {
    FbInjector.inject(FriendingSubtitleTextView.class, this);
  }

}
