/*
 * Wraps the shared FooterPartDefinition for top-level stories. Row type and binder pass straight
 * through, so the row looks and acts like the plain footer, and only isNeeded adds a condition.
 * One instance is created lazily by getInstance.
 */
package com.facebook.feedplugins.graphqlstory.footer;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.base.footer.ui.DefaultFooterView;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The footer row of a top-level story: the story footer (like and comment buttons), unless the
 * story hides its footer.
 */
@Singleton
public class TopLevelFooterPartSelector
    implements SinglePartDefinition<GraphQLStory, DefaultFooterView> {
  private static volatile TopLevelFooterPartSelector instance;
  private final FooterPartDefinition<DefaultFooterView> footerPartDefinition;

  @Inject
  public TopLevelFooterPartSelector(FooterPartDefinition<DefaultFooterView> footerPartDefinition) {
    this.footerPartDefinition = footerPartDefinition;
  }

  /**
   * The unchecked warning comes from using the raw FooterPartDefinition singleton as a
   * FooterPartDefinition<DefaultFooterView>.
   */
  @SuppressWarnings("unchecked")
  public static TopLevelFooterPartSelector getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (TopLevelFooterPartSelector.class) {
        if (instance == null) {
          instance = new TopLevelFooterPartSelector(FooterPartDefinition.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public FeedRowType getRowType() {
    return footerPartDefinition.getRowType();
  }

  @Override
  public Binder<DefaultFooterView> getBinder(GraphQLStory story) {
    return footerPartDefinition.getBinder(story);
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    // Feedback is checked first, so a story without feedback gets no footer whatever hidesFooter
    // says.
    return footerPartDefinition.isNeeded(story) && !story.hidesFooter();
  }
}
