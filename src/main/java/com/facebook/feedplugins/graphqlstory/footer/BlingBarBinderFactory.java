/*
 * Builds a binder per story that reads the story's feedback at bind time and turns each count into
 * a plural sentence. It hands the three results to ConstantHeightBlingBarView.setCountTexts, where
 * a null hides that count. DEFAULT_OPTIONS includes the share count.
 */
package com.facebook.feedplugins.graphqlstory.footer;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feedplugins.graphqlstory.footer.ui.ConstantHeightBlingBarView;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes the binders of a story's bling bar: the like, comment and (by the options) share counts
 * of the story's feedback, each shown only when above 0.
 */
public class BlingBarBinderFactory<V extends ConstantHeightBlingBarView> {
  public static final BlingBarBinderFactory$Options DEFAULT_OPTIONS =
      new BlingBarBinderFactory$Options(true);

  @Inject
  public BlingBarBinderFactory() {
  }

  /**
   * Returns a new factory on every call; the factory holds no state, so separate instances behave
   * the same.
   */
  public static BlingBarBinderFactory getInstance(InjectorLike injector) {
    return new BlingBarBinderFactory();
  }

  public Binder<V> createBinder(
      final GraphQLStory story, final BlingBarBinderFactory$Options options) {
    return new BaseBinder<V>() {
      @Override
      public void bind(V view) {
        GraphQLFeedback feedback = story.getFeedback();
        Resources resources = view.getResources();
        // Without feedback all three counts are cleared, so a recycled view shows none of the
        // previous story's counts.
        if (feedback == null) {
          view.setCountTexts(null, null, null);
          return;
        }
        // A missing reshares object counts as 0 shares, which countText then turns into null.
        int shares = feedback.getReshares() == null ? 0 : feedback.getReshares().getCount();
        view.setCountTexts(
            countText(resources, R.plurals.feed_bling_bar_likes, feedback.getLikeCount()),
            countText(resources, R.plurals.feed_bling_bar_comments, feedback.getCommentCount()),
            options.showShareCount
                ? countText(resources, R.plurals.feed_bling_bar_shares, shares)
                : null);
      }
    };
  }

  @Nullable
  private static String countText(Resources resources, int pluralsRes, int count) {
    // The count is passed both as the quantity that picks the plural form and as the format
    // argument. For example, 3 gives the plural sentence for three, while 0 or below gives null.
    return count > 0 ? resources.getQuantityString(pluralsRes, count, count) : null;
  }
}
