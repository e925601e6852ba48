/*
 * Shows at most one interstitial row above a permalink story, a privacy education banner. bind
 * stores the story and asks InterstitialManager for the PrivacyEducationInterstitialController
 * tied to the permalink-open trigger. It drops that controller when shouldShow rejects the story,
 * then notifies the list. Whether a controller is held decides getCount, which is 0 or 1, and
 * getItemViewType. createView and bindView treat the index as a row type ordinal. bind must run
 * before any view is bound, because bindView reads the stored story.
 */
package com.facebook.feed.permalink;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.nux.PrivacyEducationInterstitialController;
import com.facebook.feedback.ui.Bindable;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.privacy.ui.PrivacyEducationBannerView;
import com.facebook.widget.listview.FbBaseAdapter;

import javax.inject.Inject;

/**
 * Permalink story interstitial adapter.  Manages creation/binding of interstitial rows for viewing
 * a single permalink story.
 */
public class PermalinkInterstitialAdapter extends FbBaseAdapter implements Bindable<GraphQLStory> {

  private InterstitialManager interstitialManager;

  private GraphQLStory story;
  private PrivacyEducationInterstitialController educationController;

  private static PermalinkInterstitialAdapter createInstance(InjectorLike injector) {
    return new PermalinkInterstitialAdapter(InterstitialManager.getInstance(injector));
  }

  /**
   * Builds a new adapter on each call; nothing is cached.
   */
  public static PermalinkInterstitialAdapter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PermalinkInterstitialAdapter(InterstitialManager interstitialManager) {
    this.interstitialManager = interstitialManager;
  }

  @Override
  public final View createView(int index, ViewGroup parent) {
    // The index is used as an ordinal into InterstitialRowType.values(); an index at or beyond the
    // number of constants throws.
    PermalinkInterstitialAdapter$InterstitialRowType rowType =
        PermalinkInterstitialAdapter$InterstitialRowType.values()[index];

    View ret = null;
    // Any other row type, or a missing controller, yields a null view.
    switch (rowType) {
      case PRIVACY_EDUCATION:
        if (educationController != null) {
          ret = educationController.createBannerView(parent.getContext());
        }
        break;
    }
    return ret;
  }

  @Override
  public final void bindView(Object data, View view, int index, ViewGroup parent) {
    PermalinkInterstitialAdapter$InterstitialRowType rowType =
        PermalinkInterstitialAdapter$InterstitialRowType.values()[index];

    switch (rowType) {
      case PRIVACY_EDUCATION:
        // Stories without a privacy scope leave the banner unbound. story is only set by bind, so
        // binding before bind throws.
        if (story.getPrivacyScope() != null) {
          PrivacyEducationBannerView educationView = (PrivacyEducationBannerView) view;
          educationView.bindEducationInfo(story.getPrivacyScope().getEducationInfo());
        }
        break;
    }
  }

  @Override
  public int getItemViewType(int index) {
    // The view type follows controller presence, not the position.
    return educationController != null
        ? PermalinkInterstitialAdapter$InterstitialRowType.PRIVACY_EDUCATION.ordinal()
        : PermalinkInterstitialAdapter$InterstitialRowType.UNKNOWN.ordinal();
  }

  @Override
  public int getViewTypeCount() {
    // One view type per row type constant.
    return PermalinkInterstitialAdapter$InterstitialRowType.values().length;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getCount() {
    // No controller means no row at all; otherwise exactly one banner row.
    return educationController == null ? 0 : 1;
  }

  /**
   * Binds a story object to the adapter and populates the UI items
   */
  @Override
  public final void bind(GraphQLStory story) {
    this.story = story;

    // Looks the controller up again on each bind, replacing the previous one.
    educationController = this.interstitialManager.getControllerForTrigger(
        new InterstitialTrigger(InterstitialTrigger.Action.PERMALINK_STORY_OPEN),
        PrivacyEducationInterstitialController.class);
    // The controller is kept only when it agrees to show for this particular story.
    if (educationController != null && !educationController.shouldShow(story)) {
      educationController = null;
    }
    // Makes the list re-read getCount, since the row may have appeared or disappeared.
    notifyDataSetChanged();
  }

}
