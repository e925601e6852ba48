package com.facebook.feed.ui;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.sections.header.HeaderSelectorPartDefinition;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.text.BetterLinkMovementMethod;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The content of one story: the header (its actors, with the story's menu button beside it, over
 * its info line: time, via, near, "Edited"), its message and the story it shares, shown in an
 * {@link AttachedStoryView} below it, expanded or collapsed (header only); on the permalink's story
 * row, Like under them. Subclasses are the permalink's story row and the attached story itself.
 */
public class StoryContentView extends CustomLinearLayout {
  private final TextView headerView;
  private final ImageView menuButton;
  private final TextView infoView;
  private final TextView messageView;
  @Nullable private AttachedStoryView attachedStoryView;
  /** The story's Like; made on the first bind of a story row with a menu (the permalink's). */
  @Nullable private TextView likeView;
  /** The attached story's state set from outside; null while unset (then it is expanded). */
  @Nullable private Boolean attachedStoryExpanded;
  private boolean permalinkHasContentBelowStory;
  private int indentLevel;
  @Nullable private GraphQLStory story;

  public StoryContentView(Context context) {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
    int margin = getResources().getDimensionPixelSize(R.dimen.feed_story_margin);
    setPadding(margin, margin, margin, margin);

    LinearLayout header = new LinearLayout(context);
    header.setOrientation(LinearLayout.HORIZONTAL);
    header.setGravity(Gravity.CENTER_VERTICAL);
    headerView = new TextView(context);
    header.addView(headerView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    menuButton = new ImageView(context);
    menuButton.setImageResource(R.drawable.menu_icon_more);
    header.addView(menuButton, new LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(header, new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    infoView = new TextView(context);
    infoView.setId(R.id.feed_story_header_time);
    infoView.setMovementMethod(new BetterLinkMovementMethod());
    infoView.setClickable(false);
    infoView.setLongClickable(false);
    addView(infoView, new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    messageView = new TextView(context);
    messageView.setPadding(0, margin, 0, 0);
    messageView.setMovementMethod(LinkMovementMethod.getInstance());
    addView(messageView, new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /**
   * Shows the story; the menu button shows only when {@code showMenuButton}. Like shows when the
   * viewer may like the story whose feedback the row shows (the shared story's, when the story
   * has none of its own); a tap posts the like click for the screen's subscriber to apply.
   */
  public void bindStory(
      GraphQLStory story,
      FeedUnitViewStyle viewStyle,
      boolean showMenuButton,
      StoryRenderContext renderContext) {
    menuButton.setVisibility(showMenuButton ? View.VISIBLE : View.GONE);
    bindStory(story, viewStyle, renderContext);
    if (likeView == null) {
      likeView = new TextView(getContext());
      likeView.setId(R.id.feed_story_footer_like);
      likeView.setPadding(0, messageView.getPaddingTop(), 0, 0);
      addView(likeView, new LinearLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
    final GraphQLStory liked = story.usesAttachedStoryFeedback() ? story.getAttachedStory() : story;
    final GraphQLFeedback feedback = liked.getFeedback();
    likeView.setVisibility(liked.canLike() ? View.VISIBLE : View.GONE);
    likeView.setText(feedback != null && feedback.getDoesViewerLike()
        ? R.string.ufiservices_unlike : R.string.ufiservices_like);
    likeView.setOnClickListener(v -> FeedEventBus.getInstance(FbInjector.get(getContext())).post(
        new UfiEvents.LikeClickedEvent(liked.getCacheId(), feedback.getId(), null, liked.getId(),
            !feedback.getDoesViewerLike(), AnalyticsTag.MODULE_PERMALINK)));
  }

  /** Shows the story's header, message and attached story. */
  public void bindStory(
      GraphQLStory story, FeedUnitViewStyle viewStyle, StoryRenderContext renderContext) {
    this.story = story;
    headerView.setText(getActorNames(story));
    LinkifyUtil linkifyUtil = LinkifyUtil.getInstance(FbInjector.get(getContext()));
    if (story.getSpannableMessage() == null) {
      // A story that no feed fetch brought (a permalink's) is linkified as the feed's filter does.
      linkifyUtil.linkifyStorySafely(story);
    }
    // The story's creation time is in seconds.
    CharSequence info = HeaderSelectorPartDefinition.getInfoLine(linkifyUtil, story,
        story.getCreationTime() > 0
            ? DefaultTimeFormatUtil.getInstance(FbInjector.get(getContext())).format(
                TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE,
                story.getCreationTime() * 1000)
            : null);
    infoView.setText(info);
    infoView.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
    CharSequence message = story.getSpannableMessage() != null
        ? story.getSpannableMessage() : story.getMessageText();
    messageView.setText(message);
    messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

    GraphQLStory attachedStory = story.getAttachedStory();
    if (attachedStory == null) {
      if (attachedStoryView != null) {
        attachedStoryView.setVisibility(View.GONE);
      }
      return;
    }
    if (attachedStoryView == null) {
      attachedStoryView = new AttachedStoryView(getContext());
      // Above Like, when the row has one.
      addView(attachedStoryView, indexOfChild(likeView), new LinearLayout.LayoutParams(
          LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
    // AttachedStoryView hides itself when the story nests deeper than the style allows.
    attachedStoryView.bindStory(attachedStory, viewStyle, renderContext);
    if (attachedStoryView.getVisibility() == View.VISIBLE) {
      attachedStoryView.showMessage(attachedStoryExpanded == null || attachedStoryExpanded);
    }
  }

  private static String getActorNames(GraphQLStory story) {
    ImmutableList<GraphQLActor> actors = story.getActors();
    if (actors == null) {
      return "";
    }
    StringBuilder names = new StringBuilder();
    for (GraphQLActor actor : actors) {
      if (actor != null && actor.getName() != null) {
        if (names.length() > 0) {
          names.append(", ");
        }
        names.append(actor.getName());
      }
    }
    return names.toString();
  }

  /** Whether the story's message shows (a collapsed attached story shows its header only). */
  void showMessage(boolean show) {
    messageView.setVisibility(
        show && !TextUtils.isEmpty(messageView.getText()) ? View.VISIBLE : View.GONE);
  }

  /** Shows the attached story in full. */
  public void expandAttachedStory() {
    setAttachedStoryExpanded(true);
  }

  /** Shows only the header of the attached story. */
  public void collapseAttachedStory() {
    setAttachedStoryExpanded(false);
  }

  /** Forgets whether the attached story was expanded or collapsed: it shows in full again. */
  public void resetAttachedStory() {
    attachedStoryExpanded = null;
    if (attachedStoryView != null && attachedStoryView.getVisibility() == View.VISIBLE) {
      attachedStoryView.showMessage(true);
    }
  }

  private void setAttachedStoryExpanded(boolean expanded) {
    attachedStoryExpanded = expanded;
    if (attachedStoryView != null && attachedStoryView.getVisibility() == View.VISIBLE) {
      attachedStoryView.showMessage(expanded);
    }
  }

  /**
   * On a permalink, whether rows (likes, comments) follow the story: the story then keeps no
   * bottom padding, the rows below continue it.
   */
  public void setPermalinkHasContentBelowStory(boolean hasContentBelowStory) {
    this.permalinkHasContentBelowStory = hasContentBelowStory;
    int margin = getResources().getDimensionPixelSize(R.dimen.feed_story_margin);
    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
        hasContentBelowStory ? 0 : margin);
  }

  public boolean getPermalinkHasContentBelowStory() {
    return permalinkHasContentBelowStory;
  }

  /** How deep the story nests; subclasses inset their frame by it. */
  public void setIndentLevel(int indentLevel) {
    this.indentLevel = indentLevel;
  }

  public int getIndentLevel() {
    return indentLevel;
  }

  /** The button the story's menu opens from. */
  public View getDefaultMenuButton() {
    return menuButton;
  }

  @Nullable
  public GraphQLStory getStory() {
    return story;
  }
}
