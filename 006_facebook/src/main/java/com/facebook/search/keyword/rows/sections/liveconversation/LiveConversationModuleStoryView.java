/*
 * A vertical list row that shows one GraphQL story: the actor's profile picture, the actor name in
 * bold followed by a separator and the message text, a relative-time subtitle with a privacy icon,
 * and an optional share attachment. The constructor injects collaborators from the context's
 * FbInjector, inflates the layout and looks up the child views. bindStory then fills every child
 * from a story. The share attachment is driven by a Binder created per story and kept in
 * attachmentBinder, so the window attach and detach callbacks can bind and unbind it again. A
 * divider line is painted along the bottom after the children are drawn.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.BinderContextFactory;
import com.facebook.feed.rows.sections.attachments.linkshare.BaseShareAttachmentWithoutStoryBackgroundPartDefinition;
import com.facebook.attachments.angora.AngoraAttachmentView;
import com.facebook.feedplugins.graphqlstory.header.BulletedHeaderSubtitleFormatter;
import com.facebook.feedplugins.graphqlstory.header.HeaderSubtitleFormatter;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.privacy.ui.DefaultPrivacyScopeResourceResolver;
import com.facebook.privacy.ui.PrivacyScopeResourceResolver;
import com.facebook.resources.ui.EllipsizingTextView;
import com.facebook.search.keyword.rows.SearchFeedListType;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.text.TextViewWithFallback;

import javax.inject.Inject;

public class LiveConversationModuleStoryView extends CustomLinearLayout {
  /**
   * Shared by all instances and passed with every profile-picture load, tagged with the search
   * module.
   */
  private static final CallerContext callerContext =
      new CallerContext(LiveConversationModuleStoryView.class, AnalyticsTag.MODULE_SEARCH);

  private DefaultTimeFormatUtil timeFormatUtil;
  private HeaderSubtitleFormatter subtitleFormatter;
  private PrivacyScopeResourceResolver privacyScopeResolver;
  private BaseShareAttachmentWithoutStoryBackgroundPartDefinition
      shareAttachmentDefinition;
  private BinderContextFactory binderContextFactory;

  private SimpleDrawableHierarchyView actorProfilePic;
  private EllipsizingTextView titleAndMessage;
  private TextViewWithFallback subtitle;
  private AngoraAttachmentView attachmentView;
  /**
   * Binder for the current story's share attachment, or null when that story has none; the attach
   * and detach callbacks read it.
   */
  private Binder<AngoraAttachmentView> attachmentBinder;

  /**
   * Called only from injectFields during initView; the five collaborator fields stay null until
   * then.
   */
  @Inject
  private void injectDependencies(
      DefaultTimeFormatUtil timeFormatUtil,
      BulletedHeaderSubtitleFormatter subtitleFormatter,
      PrivacyScopeResourceResolver privacyScopeResolver,
      BaseShareAttachmentWithoutStoryBackgroundPartDefinition shareAttachmentDefinition,
      BinderContextFactory binderContextFactory) {
    this.timeFormatUtil = timeFormatUtil;
    this.subtitleFormatter = subtitleFormatter;
    this.privacyScopeResolver = privacyScopeResolver;
    this.shareAttachmentDefinition = shareAttachmentDefinition;
    this.binderContextFactory = binderContextFactory;
  }

  public LiveConversationModuleStoryView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    // Runs first so the formatter, resolver and binder collaborators are set before any bind call
    // can use them.
    injectSelf(this);
    setContentView(R.layout.live_conversations_module_story_layout);

    // These casts rely on the inflated layout holding these ids with these view types; a
    // mismatched type throws ClassCastException.
    actorProfilePic = (SimpleDrawableHierarchyView) getView(R.id.actor_profile_pic);
    titleAndMessage = (EllipsizingTextView) getView(R.id.title_and_message);
    subtitle = (TextViewWithFallback) getView(R.id.subtitle);
    attachmentView = (AngoraAttachmentView) getView(R.id.attachment);

    setOrientation(LinearLayout.VERTICAL);
    final Resources resources = getResources();
    setPadding(resources.getDimensionPixelSize(R.dimen.live_conversations_left_right_padding),
        resources.getDimensionPixelSize(R.dimen.live_conversations_top_bottom_padding),
        resources.getDimensionPixelSize(R.dimen.live_conversations_left_right_padding),
        resources.getDimensionPixelSize(R.dimen.live_conversations_top_bottom_padding));
    setBackgroundResource(R.drawable.fbui_clickable_list_item_bg);
  }

  /**
   * Every child is overwritten, so a reused view shows nothing of its previous story;
   * setAttachment also replaces or drops the previous attachment binder.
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
   * Clears the story's cached subtitle, then formats it again against the current time; the
   * privacy icon and the other children are left unchanged.
   */
  public final void refreshSubtitle(GraphQLStory story) {
    story.setCachedSubtitle((CharSequence) null);
    setSubTitle(story);
  }

  private void setActorProfilePic(GraphQLStory story) {
    // Null when there is no primary actor or the actor has no profile picture, and that null is
    // passed on to the image view.
    Uri uri = (story.getPrimaryActor() != null && story.getPrimaryActor().getProfilePicture() != null)
        ? story.getPrimaryActor().getProfilePicture().getUri() : null;
    actorProfilePic.setImageUri(uri, callerContext);
  }

  private void setTitleAndMessage(GraphQLStory story) {
    // With no primary actor the name is empty, so the text starts with the separator and the bold
    // span below covers 0 to 0, which is nothing.
    String name = story.getPrimaryActor() != null ?
        story.getPrimaryActor().getSafeName() :
        "";
    Spannable title = new SpannableStringBuilder()
        .append(name)
        .append(getContext().getString(R.string.live_conversations_title_message_separator))
        .append(story.getMessageText());
    // The bold span covers exactly the name; for "Ann" it runs from 0 to 3, leaving the separator
    // and message in normal weight.
    title.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    titleAndMessage.setText(title);
  }

  private void setSubTitle(GraphQLStory story) {
    // Creation time is multiplied by 1000 to turn seconds into milliseconds, e.g. 1,400,000,000
    // becomes 1,400,000,000,000.
    String time = timeFormatUtil.formatTime(TimeFormatUtil.TimeFormatStyle.EXACT_STREAM_RELATIVE_STYLE,
        story.getCreationTime() * 1000);
    subtitle.setText(subtitleFormatter.formatSubtitle(story, time));
    subtitle.setFallbackText(subtitleFormatter.formatFallbackSubtitle(story, time));
  }

  private void setSubtitleIcon(GraphQLStory story) {
    // 0 means no drawable, so a story without a privacy scope clears the icon.
    int iconDrawableId = story.getPrivacyScope() != null
        ? privacyScopeResolver.getIconResId(story.getPrivacyScope().getType())
        : 0;
    // The icon goes in the right slot; the zeros clear any left, top or bottom drawable.
    subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconDrawableId, 0);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Binds again on reattach, because onDetachedFromWindow unbinds and hides the attachment but
    // keeps the binder.
    if (attachmentBinder != null) {
      attachmentBinder.bind(attachmentView);
      attachmentView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (attachmentBinder != null) {
      attachmentBinder.unbind(attachmentView);
      attachmentView.setVisibility(View.GONE);
    }
  }

  private void setAttachment(GraphQLStoryAttachment attachment) {
    // Only attachments whose style list contains SHARE get a binder.
    if (attachment != null && attachment.getStyleList().contains(GraphQLStoryAttachmentStyle.SHARE)) {
      attachmentBinder = shareAttachmentDefinition.createBinder(attachment);
      BinderContext binderContext =
          binderContextFactory.createContext(attachmentBinder, SearchFeedListType.getInstance());
      // prepare runs once with a search-feed context before the first bind; if the view is
      // attached afterwards, onAttachedToWindow binds it again.
      attachmentBinder.prepare(binderContext);
      attachmentBinder.bind(attachmentView);
      attachmentView.setVisibility(View.VISIBLE);
    } else {
      // Drop the binder of a previously bound story so it is not re-bound on attach
      attachmentBinder = null;
      attachmentView.setVisibility(View.GONE);
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    Paint paint = new Paint();
    paint.setColor(getResources().getColor(R.color.graph_search_list_divider_color));
    // The line sits 2 px above the bottom edge across the full width; a height of 120 gives y =
    // 118. It is drawn after super so it paints over the children.
    int y = getHeight() - 2;
    canvas.drawLine(0, y, getWidth(), y, paint);
  }

  private static <T extends View> void injectSelf(T view) {
    injectFields(view, view.getContext());
  }

  private static void injectFields(Object thisView, Context context) {
    // Each collaborator is resolved from the context's injector; the cast requires thisView to be
    // a LiveConversationModuleStoryView.
    FbInjector injector = FbInjector.get(context);
    ((LiveConversationModuleStoryView)thisView).injectDependencies(
        DefaultTimeFormatUtil.getInstance(injector),
        BulletedHeaderSubtitleFormatter.getInstance(injector),
        (PrivacyScopeResourceResolver) DefaultPrivacyScopeResourceResolver.getInstance(injector),
        
            BaseShareAttachmentWithoutStoryBackgroundPartDefinition.getInstance(injector),
        BinderContextFactory.getInstance(injector));
  }

}
