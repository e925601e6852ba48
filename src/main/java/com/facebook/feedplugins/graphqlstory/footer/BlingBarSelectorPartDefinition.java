/*
 * Ties the bling bar row together: ROW_TYPE makes a ConstantHeightBlingBarView, getBinder
 * delegates to BlingBarBinderFactory with its default options (share count shown), and isNeeded
 * decides whether the row appears at all. One shared instance is created lazily by getInstance.
 */
package com.facebook.feedplugins.graphqlstory.footer;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.footer.ui.ConstantHeightBlingBarView;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The bling bar row of a story: its like, comment and share counts, shown when it has any.
 */
@Singleton
public class BlingBarSelectorPartDefinition
    implements SinglePartDefinition<GraphQLStory, ConstantHeightBlingBarView> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new ConstantHeightBlingBarView(parent.getContext());
    }
  };

  private static volatile BlingBarSelectorPartDefinition instance;
  private final BlingBarBinderFactory<ConstantHeightBlingBarView> blingBarBinderFactory;

  @Inject
  public BlingBarSelectorPartDefinition(
      BlingBarBinderFactory<ConstantHeightBlingBarView> blingBarBinderFactory) {
    this.blingBarBinderFactory = blingBarBinderFactory;
  }

  /**
   * Uses double-checked locking on the volatile field. The unchecked warning comes from passing
   * the raw BlingBarBinderFactory that its getInstance returns where a typed factory is expected.
   */
  @SuppressWarnings("unchecked")
  public static BlingBarSelectorPartDefinition getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (BlingBarSelectorPartDefinition.class) {
        if (instance == null) {
          instance =
              new BlingBarSelectorPartDefinition(BlingBarBinderFactory.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public Binder<ConstantHeightBlingBarView> getBinder(GraphQLStory story) {
    // The binder is built per story and reads the feedback only when it binds.
    return blingBarBinderFactory.createBinder(story, BlingBarBinderFactory.DEFAULT_OPTIONS);
  }

  /**
   * Stories whose feedback has no likes, comments or shares get no bling bar.
   */
  @Override
  public boolean isNeeded(GraphQLStory story) {
    GraphQLFeedback feedback = story.getFeedback();
    // The like and comment counts come from the feedback, while the share count here is read from
    // the story itself. The row is kept if any one count is above 0, and the binder then hides
    // each count that is 0.
    return feedback != null
        && (feedback.getLikeCount() > 0 || feedback.getCommentCount() > 0
            || story.getShareCount() > 0);
  }
}
