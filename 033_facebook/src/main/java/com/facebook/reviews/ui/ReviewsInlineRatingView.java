/*
 * Shows a star rating bar next to the logged-in viewer's profile picture and a title line. Each
 * constructor runs initView, which first injects the viewer provider and then inflates the layout,
 * finds the three child views and loads the viewer's picture into the image view. Injection must
 * come first because initView reads the provider at once. The public methods pass the listener and
 * rating changes straight to the rating bar, and setPageHasRating picks one of two title strings.
 */
package com.facebook.reviews.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.drawablehierarchy.view.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.user.model.User;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.ratingbar.BetterRatingBar;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Inline star rating bar shown with the viewer's profile picture and a title.
 */
public class ReviewsInlineRatingView extends CustomFrameLayout {

  /**
   * Set only by injectViewer during initView and still null before that, so nothing may read it
   * earlier.
   */
  private Provider<User> viewerProvider;

  private BetterRatingBar ratingBar;
  private SimpleDrawableHierarchyView profilePicView;
  private TextView titleView;

  public ReviewsInlineRatingView(Context context) {
    super(context);
    initView();
  }

  public ReviewsInlineRatingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public ReviewsInlineRatingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    // Must run before the provider is read below; otherwise viewerProvider is still null.
    injectViewMembers(ReviewsInlineRatingView.class, this);
    setContentView(R.layout.reviews_inline_rating);
    ratingBar = getView(R.id.page_identity_reviews_inline_rating_bar);
    profilePicView = getView(R.id.reviews_inline_composer_profile_pic);
    titleView = getView(R.id.reviews_inline_composer_title);

    // The viewer is resolved once, at construction, so the picture shown is the one from that
    // moment.
    String userPicUrl = viewerProvider.get().getPictureUrl();
    profilePicView.setImageURI(Uri.parse(userPicUrl));
  }

  @Inject
  final void injectViewer(@LoggedInUser Provider<User> viewerProvider) {
    this.viewerProvider = viewerProvider;
  }

  public void setRatingChangedListener(BetterRatingBar.RatingChangedListener listener) {
    ratingBar.setRatingChangedListener(listener);
  }

  public void clearRating() {
    ratingBar.clearRating();
  }

  public void setRating(int rating) {
    ratingBar.setRating(rating);
  }

  /**
   * Passing true shows the normal title; passing false shows the null-state title for a page with
   * no rating yet.
   */
  public void setPageHasRating(boolean pageHasRating) {
    if (pageHasRating) {
      titleView.setText(getResources().getString(R.string.inline_rating_title));
    } else {
      titleView.setText(getResources().getString(R.string.inline_rating_title_null_state));
    }
  }

  private static <T extends View> void injectViewMembers(Class<T> theClass, T view) {
    injectMembers(theClass, view, view.getContext());
  }

  /**
   * The cls argument is not used, and instance is cast to this class, so the method only accepts
   * ReviewsInlineRatingView instances.
   */
  private static void injectMembers(Class cls, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((ReviewsInlineRatingView) instance).injectViewer(
        injector.getProviderWithAnnotation(User.class, LoggedInUser.class));
  }
}
