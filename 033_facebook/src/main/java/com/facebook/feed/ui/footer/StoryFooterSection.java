/*
 * Builds a story's footer by choosing a styling from the story and view style and swapping in the
 * matching footer view. A built-in two-line feedback bar serves DEFAULT_FEEDBACK. Other stylings
 * take a view from the shared recyclable pool or create one through the factory, and hand it back
 * to the pool when the styling changes. The styling is kept between binds, so rebinding with the
 * same styling reuses the footer in place. Dependencies are injected before the layout is
 * inflated.
 */
package com.facebook.feed.ui.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.debug.log.BLog;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.views.StoryInsightsFooterView;
import com.facebook.feed.ui.DepthAwareView;
import com.facebook.feed.util.FeedRenderUtils;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.video.abtest.VideoPlayCountExperiment;
import com.facebook.video.abtest.VideoPlayCountExperiment$Config;
import com.facebook.widget.CustomLinearLayout;

import javax.inject.Inject;

@Deprecated
public class StoryFooterSection extends CustomLinearLayout implements DepthAwareView {
  private RecyclableViewPoolManager viewPoolManager;
  private StoryFooterViewFactory footerViewFactory;
  private ViewerContext viewerContext;
  private FeedRenderUtils feedRenderUtils;
  private FeedStoryUtil feedStoryUtil;
  private Lazy<QuickExperimentController> quickExperimentController;
  private Lazy<VideoPlayCountExperiment> videoPlayCountExperiment;
  private VideoPlayCountExperiment$Config playCountConfig;

  private View feedbackSpacing;
  private View feedbackDivider;
  private IStoryFooterView footerView;
  private TwoLineFeedbackView defaultFeedbackView;
  private StoryInsightsFooterView insightsFooterView;

  private Context context;

  /**
   * Starts as EMPTY, which has no footer view, so the first bind with any other styling creates
   * one.
   */
  private StoryFooterSection$StoryFooterStyling styling = StoryFooterSection$StoryFooterStyling.EMPTY;

  public StoryFooterSection(Context context) {
    super(context);
    initialize(context);
  }

  public StoryFooterSection(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  private void initialize(Context context) {
    this.context = context;
    injectInto(StoryFooterSection.class, this);
    setContentView(R.layout.feed_story_footer_view);

    feedbackSpacing = getView(R.id.feed_feedback_spacing);
    feedbackDivider = getView(R.id.feed_story_feedback_divider);
    defaultFeedbackView = (TwoLineFeedbackView) getView(R.id.feed_story_default_feedback_bar);
    insightsFooterView = (StoryInsightsFooterView) getView(R.id.feed_story_insights_bar);

    // Reads the injected lazy experiment fields, which is why injection runs first in initialize.
    // The config feeds the play-count setting of the default bar.
    playCountConfig = (VideoPlayCountExperiment$Config) quickExperimentController.get()
        .getConfig(videoPlayCountExperiment.get());
    quickExperimentController.get().logExposure(videoPlayCountExperiment.get());
  }

  @Inject
  public final void setDependencies(
      RecyclableViewPoolManager recyclableViewPoolManager,
      StoryFooterViewFactory storyFooterViewFactory,
      ViewerContext viewerContext,
      FeedRenderUtils feedRenderUtils,
      FeedStoryUtil feedStoryUtil,
      Lazy<QuickExperimentController> quickExperimentController,
      Lazy<VideoPlayCountExperiment> videoPlayCountExperiment) {
    this.viewPoolManager = recyclableViewPoolManager;
    this.footerViewFactory = storyFooterViewFactory;
    this.viewerContext = viewerContext;
    this.feedRenderUtils = feedRenderUtils;
    this.feedStoryUtil = feedStoryUtil;
    this.quickExperimentController = quickExperimentController;
    this.videoPlayCountExperiment = videoPlayCountExperiment;
  }

  public void bindStory(GraphQLStory story, FeedUnitViewStyle viewStyle,
      StoryRenderContext rootRenderContext) {
    StoryFooterSection$StoryFooterStyling newStyling = getStyling(story, viewStyle);

    if (this.styling != newStyling) {
      // See if we have an existing view of this type. If not, create
      // a new one.
      recycleNonDefaultFooterView();
      // Order matters here. The old footer is recycled while this.styling still holds the old
      // styling, which picks the pool's view class. The new styling must be stored before
      // createFooterView because that method reads this.styling.
      this.styling = newStyling;
      footerView = createFooterView(this.styling);
    }

    feedbackSpacing.setVisibility(this.styling.feedbackSpaceVisibility);
    feedbackDivider.setVisibility(this.styling.dividerVisibility);

    // Offset the footer by the story's depth when its styling doesn't adjust its own bounds.
    if (!this.styling.hasSelfAdjustingBounds && !feedStoryUtil.ignoresDepthOffset(story)) {
      // applyFeedbackOffset passes this depth to FeedRenderUtils to set horizontal margins on the
      // whole section.
      int depth = feedStoryUtil.getDepth(story);
      applyFeedbackOffset(depth);
    }

    // footerView is null for EMPTY, so only the section-level visibility and offset apply then.
    if (footerView != null) {
      footerView.bindStory(story, viewStyle, rootRenderContext);
    }

    // Only DEFAULT_FEEDBACK and PERMALINK_FEEDBACK can return true, based on the view style and
    // viewer context.
    if (styling.shouldShowInsights(viewStyle, viewerContext)) {
      insightsFooterView.bindCountsOnly(story.getInsights());
    } else {
      insightsFooterView.setVisibility(View.GONE);
    }
  }

  /**
   * DEFAULT_FEEDBACK reuses the inflated bar and makes it visible instead of using the pool. Its
   * play count shows only when the experiment config exists and asks for left gravity. Other
   * stylings take a pooled view of the class for this.styling and append it as the last child with
   * its own layout params, or create and add a new one.
   */
  private IStoryFooterView createFooterView(StoryFooterSection$StoryFooterStyling type) {
    if (type == StoryFooterSection$StoryFooterStyling.EMPTY) {
      return null;
    } else if (type == StoryFooterSection$StoryFooterStyling.DEFAULT_FEEDBACK) {
      defaultFeedbackView.setVisibility(View.VISIBLE);
      defaultFeedbackView.setShouldDisplayPlayCount(
          playCountConfig != null && playCountConfig.isBlingBarLeftGravity());
      return defaultFeedbackView;
    } else {
      View result;

      Class viewClass = StoryFooterViewFactory.getViewClass(this.styling);
      result = viewPoolManager.obtainView(viewClass);
      if (result != null) {
        attachRecyclableViewToParent(result, getChildCount(), result.getLayoutParams());
      } else {
        result = footerViewFactory.createView(context, this.styling);
        addView(result);
      }

      return (IStoryFooterView) result;
    }
  }

  /**
   * Returns the first child that implements IStoryFooterView and is not the built-in bar, or null.
   */
  private IStoryFooterView getNonDefaultFooterView() {
    int count = getChildCount();

    for (int i = 0; i < count; i++) {
      if (getChildAt(i) instanceof IStoryFooterView && getChildAt(i) != defaultFeedbackView) {
        return (IStoryFooterView) getChildAt(i);
      }
    }

    return null;
  }

  /**
   * Besides returning a pooled footer, this hides the built-in bar. Switching away from
   * DEFAULT_FEEDBACK leaves the bar gone until createFooterView shows it again.
   */
  private void recycleNonDefaultFooterView() {
    View nonDefaultFooterView = (View) getNonDefaultFooterView();
    if (nonDefaultFooterView != null) {
      viewPoolManager.recycleView(StoryFooterViewFactory.getViewClass(this.styling),
          nonDefaultFooterView, this);
    }
    defaultFeedbackView.setVisibility(View.GONE);
  }

  public void applyFeedbackOffset(int depth) {
    feedRenderUtils.setHorizontalMargins(context, this, depth, 0);
  }

  /**
   * Acts only under PERMALINK_FEEDBACK. It forwards to the first PermalinkFeedbackView child and
   * logs an error when there is none.
   */
  public void setPermalinkFooterHasContent(boolean hasContent) {
    if (this.styling == StoryFooterSection$StoryFooterStyling.PERMALINK_FEEDBACK) {
      int count = getChildCount();
      for (int i = 0; i < count; i++) {
        if (getChildAt(i) instanceof PermalinkFeedbackView) {
          ((PermalinkFeedbackView) getChildAt(i)).setPermalinkFooterHasContent(hasContent);
          return;
        }
      }
      BLog.error(StoryFooterSection.class, "StoryFooterSection with type Permalink found with " +
          "noPermalinkFeedbackView");
    }
  }

  /**
   * A friend story always gets FRIEND_STORY_FEEDBACK, even when it has feedback. Otherwise a story
   * with feedback takes the view style's own footer styling, and anything else gets EMPTY.
   */
  private StoryFooterSection$StoryFooterStyling getStyling(GraphQLStory story, FeedUnitViewStyle viewStyle) {
    if (feedStoryUtil.isFriendStory(story)) {
      return StoryFooterSection$StoryFooterStyling.FRIEND_STORY_FEEDBACK;
    } else if (feedStoryUtil.hasFeedback(story)) {
      return viewStyle.footerStyle;
    }

    return StoryFooterSection$StoryFooterStyling.EMPTY;
  }

  /**
   * True for the permalink and native-pages view styles, or for any view style when a non-null
   * viewer context is a page context.
   */
  static boolean shouldShowInsights(FeedUnitViewStyle viewStyle,
      ViewerContext viewerContext) {
    return viewStyle == FeedUnitViewStyle.PERMALINK_STORY
        || viewStyle == FeedUnitViewStyle.NATIVE_PAGES_STORY
        || (viewerContext != null && viewerContext.isPageContext());
  }

  private static <T extends View> void injectInto(Class<T> viewClass, T view) {
    injectDependencies(viewClass, view, view.getContext());
  }

  /**
   * Casts the view to this class and supplies all seven dependencies from the context's injector,
   * two of them wrapped in Lazy.
   */
  private static void injectDependencies(Class viewClass, Object view, Context context) {
    FbInjector injector = FbInjector.get(context);
    StoryFooterSection typedView = (StoryFooterSection) view;

    typedView.setDependencies(
        RecyclableViewPoolManager.getInstance(injector),
        StoryFooterViewFactory.getInstance(injector),
        ViewerContextMethodAutoProvider.provideViewerContext(injector),
        FeedRenderUtils.getInstance(injector),
        FeedStoryUtil.getInstance(injector),
        injector.getLazy(QuickExperimentController.class),
        VideoPlayCountExperiment.getLazy(injector));
  }

}
