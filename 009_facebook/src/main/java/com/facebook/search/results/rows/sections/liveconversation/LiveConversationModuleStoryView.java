/*
 * Builds one vertical search-result row for a live-conversation story, showing the author's
 * profile picture, the bold author name joined to the message text, a timestamp subtitle with a
 * privacy icon, and an optional share attachment. The constructor first injects helpers from the
 * FbInjector, then inflates the layout and caches its child views. bindStory fills every part from
 * one GraphQLStory. The attachment binder is kept in a field so the window attach and detach
 * callbacks can bind or unbind it again. dispatchDraw draws a divider along the bottom edge.
 */
package com.facebook.search.results.rows.sections.liveconversation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.attachments.angora.AngoraAttachmentView;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.BinderContextFactory;
import com.facebook.feed.rows.sections.attachments.linkshare.BaseShareAttachmentWithoutStoryBackgroundPartDefinition;
import com.facebook.feedplugins.graphqlstory.header.BulletedHeaderSubtitleFormatter;
import com.facebook.feedplugins.graphqlstory.header.HeaderSubtitleFormatter;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.privacy.ui.DefaultPrivacyScopeResourceResolver;
import com.facebook.privacy.ui.PrivacyScopeResourceResolver;
import com.facebook.resources.ui.EllipsizingTextView;
import com.facebook.search.results.rows.SearchFeedListType;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.text.TextViewWithFallback;

import javax.inject.Inject;

/**
 * GraphQLStory view for live conversations story in modules.
 * <p/>
 * This contains:
 * <ul>
 * <li>author profile pic image
 * <li>title, message, timestamp, privacy and attachment
 * </ul>
 */
public class LiveConversationModuleStoryView extends CustomLinearLayout {
  /**
   * Shared by every instance and passed with each profile picture load so the image request is
   * tagged with the search module.
   */
  private static final CallerContext callerContext = new CallerContext(
          LiveConversationModuleStoryView.class, AnalyticsTag.MODULE_SEARCH);

  /**
   * Set only by inject(), which initView runs first, so these are non-null before any bind method
   * uses them.
   */
  private DefaultTimeFormatUtil timeFormatUtil;
  private HeaderSubtitleFormatter headerSubtitleFormatter;
  private PrivacyScopeResourceResolver privacyScopeResourceResolver;
  private BaseShareAttachmentWithoutStoryBackgroundPartDefinition shareAttachmentPartDefinition;
  private BinderContextFactory binderContextFactory;

  /**
   * Child views looked up once from the inflated layout in initView.
   */
  private SimpleDrawableHierarchyView actorProfilePic;
  private EllipsizingTextView titleAndMessageView;
  private TextViewWithFallback subtitleView;
  private AngoraAttachmentView attachmentView;
  /**
   * Binder for the share attachment currently shown, or null when the bound story has no
   * attachment that qualifies; the attach and detach callbacks read it.
   */
  private Binder<AngoraAttachmentView> attachmentBinder;

  public LiveConversationModuleStoryView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    injectMembers(this);

    setContentView(R.layout.live_conversations_module_story_layout);
    actorProfilePic = (SimpleDrawableHierarchyView) getView(R.id.actor_profile_pic);
    titleAndMessageView = (EllipsizingTextView) getView(R.id.title_and_message);
    subtitleView = (TextViewWithFallback) getView(R.id.subtitle);
    attachmentView = (AngoraAttachmentView) getView(R.id.attachment);

    setOrientation(LinearLayout.VERTICAL);
    Resources resources = getResources();
    // The same dimension is used for left and right, and another for top and bottom.
    setPadding(
      resources.getDimensionPixelSize(R.dimen.live_conversations_left_right_padding),
      resources.getDimensionPixelSize(R.dimen.live_conversations_top_bottom_padding),
      resources.getDimensionPixelSize(R.dimen.live_conversations_left_right_padding),
      resources.getDimensionPixelSize(R.dimen.live_conversations_top_bottom_padding));
    setBackgroundResource(R.drawable.fbui_clickable_list_item_bg);
  }

  /**
   * setTag stores the whole story as this view's tag; the attachment is taken from the story's
   * first attachment only.
   */
  public final void bindStory(GraphQLStory story) {
    setActorProfilePic(story);
    setTitleAndMessage(story);
    setSubTitle(story);
    setSubtitleIcon(story);
    setTag(story);
    setAttachment(story.getFirstAttachment());
  }

  /**
   * Nulls the story's cached subtitle, then rebuilds only the subtitle text with a newly formatted
   * timestamp; the title, icon and attachment keep their current values.
   */
  public final void updateSubTitle(GraphQLStory story) {
    story.setCachedSubtitle((CharSequence) null);
    setSubTitle(story);
  }

  private void setActorProfilePic(GraphQLStory story) {
    // The URI is null when the story has no primary actor or that actor has no profile picture,
    // and null is passed straight to setImageURI.
    Uri profilePicUri = (story.getPrimaryActor() == null || story.getPrimaryActor()
            .getProfilePicture() == null) ? null : story.getPrimaryActor().getProfilePicture()
            .getUri();
    actorProfilePic.setImageURI(profilePicUri, callerContext);
  }

  private void setTitleAndMessage(GraphQLStory story) {
    // With no primary actor the name is empty, so the bold span below covers zero characters.
    // Example: name "Ann" and message "hi" give "Ann", the separator string, then "hi", with
    // characters 0 to 3 in bold.
    String actorName = story.getPrimaryActor() == null ? "" : story.getPrimaryActor().getSafeName();
    final Spannable titleAndMessage = new SpannableStringBuilder().append(actorName)
            .append(getContext().getString(R.string.live_conversations_title_message_separator))
            .append(story.getMessageText());
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either edge of
    // the name.
    titleAndMessage.setSpan(new StyleSpan(Typeface.BOLD), 0, actorName.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    titleAndMessageView.setText(titleAndMessage);
  }

  private void setSubTitle(GraphQLStory story) {
    // The creation time is scaled by 1000 to milliseconds in long arithmetic; for example
    // 1,500,000,000 becomes 1,500,000,000,000, which would not fit in an int.
    String timestamp = timeFormatUtil.formatTime(
            TimeFormatUtil.TimeFormatStyle.EXACT_STREAM_RELATIVE_STYLE,
            story.getCreationTime() * 1000L);
    // Both the main and the fallback subtitle are built from the same timestamp string.
    subtitleView.setText(headerSubtitleFormatter.formatSubtitle(story, timestamp));
    subtitleView.setFallbackText(headerSubtitleFormatter.formatFallbackSubtitle(story, timestamp));
  }

  private void setSubtitleIcon(GraphQLStory story) {

    final int privacyIconResourceId;
    // A resource id of 0 means no drawable, so a story without a privacy scope clears any icon
    // left from an earlier bind.
    if (story.getPrivacyScope() == null) {
      privacyIconResourceId = 0;
    } else {
      privacyIconResourceId = privacyScopeResourceResolver.getIconResId(
        story.getPrivacyScope().getType());
    }

    // Only the end (right) slot gets a drawable; the other three are cleared with 0.
    subtitleView.setCompoundDrawablesWithIntrinsicBounds(
      0, 0, privacyIconResourceId, 0);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Rebinds the binder that onDetachedFromWindow unbound, so a row that comes back on screen
    // shows its attachment again; with no binder the view stays hidden.
    if (attachmentBinder != null) {
      attachmentBinder.bind(attachmentView);
      attachmentView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Unbinds and hides the attachment while the row is off the window; the binder is kept for the
    // next attach.
    if (attachmentBinder != null) {
      attachmentBinder.unbind(attachmentView);
      attachmentView.setVisibility(View.GONE);
    }
  }

  private void setAttachment(GraphQLStoryAttachment storyAttachment) {
    // The attachment shows only when it exists, its styles include SHARE and they do not include
    // GAMETIME. Example: [SHARE] is shown, [SHARE, GAMETIME] is hidden, and null is hidden.
    if (storyAttachment==null || !storyAttachment.getStyleList().contains(GraphQLStoryAttachmentStyle.SHARE)
            || storyAttachment.getStyleList().contains(GraphQLStoryAttachmentStyle.GAMETIME)) {
      attachmentBinder = null;
      attachmentView.setVisibility(View.GONE);
    } else {
      // The binder is prepared with a context built for the search feed list type before it is
      // bound, and then the view is made visible.
      attachmentBinder = shareAttachmentPartDefinition.createBinder(storyAttachment);
      BinderContext binderContext = binderContextFactory
              .createContext(attachmentBinder, SearchFeedListType.getInstance());
      attachmentBinder.prepare(binderContext);
      attachmentBinder.bind(attachmentView);
      attachmentView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // Drawing after super puts the line on top of the children.
    super.dispatchDraw(canvas);

    Paint paint = new Paint();
    paint.setColor(getResources().getColor(R.color.graph_search_list_divider_color));
    // The line is 2 pixels above the bottom edge and spans the full width; for a view 100 pixels
    // tall it is drawn at y = 98.
    int y = getHeight() - 2;
    canvas.drawLine(0, y, getWidth(), y, paint);
  }

  /**
   * Injects into the view using the view's own context.
   */
  private static <T extends View> void injectMembers(T view) {
    injectInto(view, view.getContext());
  }

  /**
   * Called only through injectInto; the bulleted formatter is stored under the general
   * HeaderSubtitleFormatter type.
   */
  @Inject
  private void inject(DefaultTimeFormatUtil timeFormatUtil,
                      BulletedHeaderSubtitleFormatter headerSubtitleFormatter,
                      PrivacyScopeResourceResolver privacyScopeResourceResolver,
                      BaseShareAttachmentWithoutStoryBackgroundPartDefinition shareAttachmentPartDefinition,
                      BinderContextFactory binderContextFactory) {
    this.timeFormatUtil = timeFormatUtil;
    this.headerSubtitleFormatter = headerSubtitleFormatter;
    this.privacyScopeResourceResolver = privacyScopeResourceResolver;
    this.shareAttachmentPartDefinition = shareAttachmentPartDefinition;
    this.binderContextFactory = binderContextFactory;
  }

  /**
   * Gets each dependency from the FbInjector for the given context. The cast assumes thiz is a
   * LiveConversationModuleStoryView.
   */
  private static void injectInto(Object thiz, Context appContext) {
    FbInjector injector = FbInjector.get(appContext);
    LiveConversationModuleStoryView liveConversationModuleStoryView = (LiveConversationModuleStoryView) thiz;
    liveConversationModuleStoryView
            .inject(DefaultTimeFormatUtil.getInstance(injector), BulletedHeaderSubtitleFormatter.getInstance(injector),
                    DefaultPrivacyScopeResourceResolver.getInstance(injector),
                    BaseShareAttachmentWithoutStoryBackgroundPartDefinition.getInstance(injector), BinderContextFactory.getInstance(injector));
  }
}
