package com.facebook.reviews.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.reviews.adapter.ReviewsListBaseFooter;
import com.facebook.reviews.adapter.ReviewsListViewTypes;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes and binds the footer row of a reviews section: "see more" while more reviews can be
 * loaded, a progress row while they load.
 */
@Singleton
public class ReviewsSeeMoreViewBinder {
  private static ReviewsSeeMoreViewBinder sInstance;

  public static ReviewsSeeMoreViewBinder getInstance(InjectorLike injector) {
    synchronized (ReviewsSeeMoreViewBinder.class) {
      if (sInstance == null) {
        sInstance = new ReviewsSeeMoreViewBinder();
      }
      return sInstance;
    }
  }

  @Inject
  public ReviewsSeeMoreViewBinder() {
  }

  /**
   * The view for a footer of the given type (SEE_MORE or LOADING_MORE).
   */
  public View createView(LayoutInflater inflater, ViewGroup parent, ReviewsListViewTypes viewType) {
    int layout = viewType == ReviewsListViewTypes.LOADING_MORE
        ? R.layout.reviews_list_loading_more
        : R.layout.reviews_list_see_more;
    return inflater.inflate(layout, parent, false);
  }

  /**
   * A tap on the row goes to the footer, which ignores it while loading.
   */
  public void bind(View view, final ReviewsListBaseFooter footer) {
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        footer.handleClick(v);
      }
    });
  }
}
