package com.facebook.feed.rows.sections.header;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.feed.environment.CanLikePage;
import com.facebook.feed.environment.CanLikePageImpl;
import com.facebook.feed.environment.HasMenuButtonProvider;
import com.facebook.feed.environment.HasPersistentState;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.widget.text.BetterLinkMovementMethod;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The header row of a story: its actor's picture (a tap opens the actor's profile), its title
 * ("Ann shared a link.") or, for a story without one, the name of its actor, its info line (when
 * it was posted, "via" its app, "near" its place, "Edited", which opens its edit history), Like
 * Page where the story's action link names a page, and the menu button where the list's menu has
 * options for the story. A tap elsewhere on the header opens the story.
 */
public class HeaderSelectorPartDefinition implements SinglePartDefinition<GraphQLStory, View> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.feed_story_header_row, parent, false);
      // The info line's links take a finger; other touches go on to the header.
      TextView timeView = (TextView) view.findViewById(R.id.feed_story_header_time);
      timeView.setMovementMethod(new BetterLinkMovementMethod());
      timeView.setClickable(false);
      timeView.setLongClickable(false);
      return view;
    }
  };

  private final IFeedUnitRenderer feedUnitRenderer;
  private final TimeFormatUtil timeFormatUtil;
  private final MenuHelperProvider menuHelperProvider;
  private final CanLikePageImpl canLikePage;
  private final MenuButtonPartDefinition menuButtonPart;
  private final ProfilePhotoPartDefinition profilePhotoPart;
  private final LikePageButtonPartDefinition likePageButtonPart;
  private final LinkifyUtil linkifyUtil;

  @Inject
  public HeaderSelectorPartDefinition(
      IFeedUnitRenderer feedUnitRenderer,
      TimeFormatUtil timeFormatUtil,
      MenuHelperProvider menuHelperProvider,
      CanLikePageImpl canLikePage,
      MenuButtonPartDefinition menuButtonPart,
      ProfilePhotoPartDefinition profilePhotoPart,
      LikePageButtonPartDefinition likePageButtonPart,
      LinkifyUtil linkifyUtil) {
    this.feedUnitRenderer = feedUnitRenderer;
    this.timeFormatUtil = timeFormatUtil;
    this.menuHelperProvider = menuHelperProvider;
    this.canLikePage = canLikePage;
    this.menuButtonPart = menuButtonPart;
    this.profilePhotoPart = profilePhotoPart;
    this.likePageButtonPart = likePageButtonPart;
    this.linkifyUtil = linkifyUtil;
  }

  /**
   * One for each list's parts, made in the list's context: the menu a header opens is the one of
   * the list's screen.
   */
  public static HeaderSelectorPartDefinition getInstance(InjectorLike injector) {
    return new HeaderSelectorPartDefinition(
        DefaultFeedUnitRenderer.getInstance(injector),
        DefaultTimeFormatUtil.getInstance(injector),
        MenuHelperProvider.getInstance(injector),
        CanLikePageImpl.getInstance(injector),
        MenuButtonPartDefinition.getInstance(injector),
        ProfilePhotoPartDefinition.getInstance(injector),
        LikePageButtonPartDefinition.getInstance(injector),
        LinkifyUtil.getInstance(injector));
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public Binder<View> getBinder(final GraphQLStory story) {
    return new BaseBinder<View>() {
      private Object menuState;
      private Object photoState;
      @Nullable private Object likePageState;

      @Override
      public void prepare(BinderContext context) {
        ListEnvironment environment = new ListEnvironment(context);
        menuState = menuButtonPart.prepare(story, environment);
        photoState = profilePhotoPart.prepare(story, environment);
        likePageState =
            hasPageLink(story) ? likePageButtonPart.prepare(story, environment) : null;
      }

      @Override
      public void bind(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.feed_story_header_title);
        titleView.setText(getHeaderText(story));
        TextView timeView = (TextView) view.findViewById(R.id.feed_story_header_time);
        // The story's creation time is in seconds.
        timeView.setText(getInfoLine(linkifyUtil, story, story.getCreationTime() > 0
            ? timeFormatUtil.format(
                TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE,
                story.getCreationTime() * 1000)
            : null));
        feedUnitRenderer.bindStoryClick(view, story);
        profilePhotoPart.bind(story, photoState, view.findViewById(R.id.feed_story_header_photo));
        menuButtonPart.bind(story, menuState, view.findViewById(R.id.feed_story_header_menu_button));
        View likePageButton = view.findViewById(R.id.feed_story_header_like_page_button);
        likePageButton.setVisibility(View.GONE);
        if (likePageState != null) {
          likePageButtonPart.bind(story, likePageState, likePageButton);
        }
      }

      @Override
      public void unbind(View view) {
        profilePhotoPart.unbind(photoState, view.findViewById(R.id.feed_story_header_photo));
        menuButtonPart.unbind(menuState, view.findViewById(R.id.feed_story_header_menu_button));
        if (likePageState != null) {
          likePageButtonPart.unbind(
              likePageState, view.findViewById(R.id.feed_story_header_like_page_button));
        }
      }
    };
  }

  /**
   * The story's info line as the linkifier built it (time, via, place, "Edited" and their spans),
   * built now for a story that no feed fetch linkified (a timeline's), the time in the slot that it
   * keeps first for a story that shows its time; the time alone for a story that has no info line
   * (one that hides its info).
   */
  @Nullable
  public static CharSequence getInfoLine(
      LinkifyUtil linkifyUtil, GraphQLStory story, @Nullable String time) {
    Spannable info = story.getSpannableStoryInfo() != null
        ? story.getSpannableStoryInfo() : linkifyUtil.buildStoryText(story);
    if (info == null) {
      return time;
    }
    SpannableStringBuilder line = new SpannableStringBuilder(info);
    if (story.showsTime() && TextUtils.indexOf(line, "%s") == 0) {
      line.replace(0, 2, Strings.nullToEmpty(time));
    }
    return line;
  }

  /**
   * As the likable header has it: a page's like shows on a story whose action link names a page.
   */
  private static boolean hasPageLink(GraphQLStory story) {
    GraphQLStoryActionLink actionLink = StoryActionLinkUtil.getActionLink(story);
    return actionLink != null && actionLink.getPage() != null;
  }

  /**
   * What the header's parts reach of the list that shows it: the list's own story menu, page
   * likes tagged with the list's type and the list's kept state.
   */
  private class ListEnvironment
      implements HasMenuButtonProvider, CanLikePage, HasPersistentState {
    private final BinderContext context;

    ListEnvironment(BinderContext context) {
      this.context = context;
    }

    @Override
    @Nullable
    public FeedMenuHelper getMenuButtonProvider() {
      return menuHelperProvider.getMenuHelper(context.getFeedListType());
    }

    @Override
    public void likePage(String storyId, String pageId, String feedbackId) {
      canLikePage.postPageLikeClicked(storyId, pageId, feedbackId, context.getFeedListType());
    }

    @Override
    public <T> T getPersistentState(ContextStateKey<T> key) {
      return context.getState(key);
    }
  }

  /**
   * Stories with neither a title nor a named actor get no header row.
   */
  @Override
  public boolean isNeeded(GraphQLStory story) {
    return getHeaderText(story) != null;
  }

  @Nullable
  private static String getHeaderText(GraphQLStory story) {
    if (story.getTitle() != null && story.getTitle().getText() != null
        && !story.getTitle().getText().isEmpty()) {
      return story.getTitle().getText();
    }
    GraphQLActor actor = story.getPrimaryActor();
    return actor != null && actor.getName() != null && !actor.getName().isEmpty()
        ? actor.getName()
        : null;
  }
}
