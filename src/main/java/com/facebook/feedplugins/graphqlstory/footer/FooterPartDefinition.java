/*
 * Binds a story's footer row. ROW_TYPE builds a DefaultFooterView filled from the footer-buttons
 * layout, and each binder finds the like and comment buttons by id, sets their label and
 * visibility and wires their clicks. Like taps go out as a LikeClickedEvent on the FeedEventBus,
 * and the comment button is handed to the feed unit renderer. isNeeded must pass before binding;
 * unbind removes both click listeners.
 */
package com.facebook.feedplugins.graphqlstory.footer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.feedplugins.base.footer.ui.DefaultFooterView;
import com.facebook.feedplugins.base.footer.ui.Footer;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The footer of a story: its like and comment buttons. A tap on like posts the like click for the
 * feed's subscribers to apply; a tap on comment opens the story's permalink, its comments and
 * reply box.
 */
@Singleton
public class FooterPartDefinition<V extends View & Footer>
    implements SinglePartDefinition<GraphQLStory, V> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      DefaultFooterView footer = new DefaultFooterView(parent.getContext());
      // Inflating with attachToRoot true adds the layout's buttons straight into the footer, which
      // is where the binder's findViewById calls look for them.
      LayoutInflater.from(parent.getContext())
          .inflate(R.layout.feed_story_footer_buttons, footer, true);
      return footer;
    }
  };

  private static volatile FooterPartDefinition instance;
  private final IFeedUnitRenderer feedUnitRenderer;
  private final FeedEventBus feedEventBus;

  @Inject
  public FooterPartDefinition(IFeedUnitRenderer feedUnitRenderer, FeedEventBus feedEventBus) {
    this.feedUnitRenderer = feedUnitRenderer;
    this.feedEventBus = feedEventBus;
  }

  public static FooterPartDefinition getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (FooterPartDefinition.class) {
        if (instance == null) {
          // Both dependencies come from the application injector, not from the injector passed in;
          // double-checked locking keeps a single instance.
          InjectorLike app = injector.getApplicationInjector();
          instance = new FooterPartDefinition(
              DefaultFeedUnitRenderer.getInstance(app), FeedEventBus.getInstance(app));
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
  public Binder<V> getBinder(final GraphQLStory story) {
    return new BaseBinder<V>() {
      @Override
      public void bind(V view) {
        // bind calls feedback methods without a null check, relying on isNeeded having rejected
        // stories without feedback.
        final GraphQLFeedback feedback = story.getFeedback();
        TextView likeView = (TextView) view.findViewById(R.id.feed_story_footer_like);
        // The label names the action a tap would take, so a viewer who already likes the story
        // sees unlike.
        likeView.setText(
            feedback.getDoesViewerLike() ? R.string.ufiservices_unlike : R.string.ufiservices_like);
        // Viewers who cannot like get no like button at all.
        likeView.setVisibility(feedback.getCanViewerLike() ? View.VISIBLE : View.GONE);
        likeView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The like state is read at tap time from the feedback captured at bind, and the event
            // carries its negation as the new state. The parent id is null for a story with no
            // parent.
            GraphQLStory parent = story.getParentStory();
            feedEventBus.post(new UfiEvents.LikeClickedEvent(
                story.getCacheId(),
                feedback.getId(),
                parent != null ? parent.getId() : null,
                story.getId(),
                !feedback.getDoesViewerLike(),
                AnalyticsTag.MODULE_NATIVE_NEWSFEED));
          }
        });
        View commentView = view.findViewById(R.id.feed_story_footer_comment);
        // Comment visibility follows the story's own canViewerComment, not the feedback.
        commentView.setVisibility(story.canViewerComment() ? View.VISIBLE : View.GONE);
        // The renderer attaches the story's click behavior to the comment button; unbind later
        // clears that button's click listener.
        feedUnitRenderer.bindStoryClick(commentView, story);
      }

      @Override
      public void unbind(V view) {
        // Removing the listeners keeps a recycled footer from acting on the story it was last
        // bound to.
        view.findViewById(R.id.feed_story_footer_like).setOnClickListener(null);
        view.findViewById(R.id.feed_story_footer_comment).setOnClickListener(null);
      }
    };
  }

  /**
   * Stories without feedback get no footer.
   */
  @Override
  public boolean isNeeded(GraphQLStory story) {
    return story.getFeedback() != null;
  }
}
