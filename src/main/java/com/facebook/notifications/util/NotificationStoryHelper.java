package com.facebook.notifications.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.TriState;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.InjectorLike;
import com.facebook.notifications.annotations.IsApplicationNotificationImageEnabled;
import com.facebook.text.CustomFontUtil;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Reads what a notification shows from its story: the title text, formatted for the place it is
 * shown, the fallback link, and the image and star rating of an application notification.
 */
public class NotificationStoryHelper {
  private static final String TAG = "NotificationStoryHelper";

  private final GraphQLLinkExtractor linkExtractor;
  private final CustomFontUtil customFontUtil;
  private final FbErrorReporter errorReporter;
  private final Provider<TriState> applicationNotificationImageEnabled;

  @Inject
  public NotificationStoryHelper(
      GraphQLLinkExtractor linkExtractor,
      CustomFontUtil customFontUtil,
      FbErrorReporter errorReporter,
      @IsApplicationNotificationImageEnabled Provider<TriState> applicationNotificationImageEnabled) {
    this.linkExtractor = linkExtractor;
    this.customFontUtil = customFontUtil;
    this.errorReporter = errorReporter;
    this.applicationNotificationImageEnabled = applicationNotificationImageEnabled;
  }

  public static NotificationStoryHelper getInstance(InjectorLike injector) {
    return new NotificationStoryHelper(
        GraphQLLinkExtractor.getInstance(injector),
        CustomFontUtil.getInstance(injector),
        injector.getInstance(FbErrorReporter.class),
        injector.getProviderWithAnnotation(TriState.class, IsApplicationNotificationImageEnabled.class));
  }

  /**
   * The notification's text: the story's title, or its summary when it has no title. Never null;
   * a story with neither gives an empty text and a soft error.
   */
  public GraphQLTextWithEntities getTextWithEntities(
      GraphQLStory story, NotificationStoryHelper$NotificationLocation location) {
    GraphQLTextWithEntities title = story.getTitle();
    if (title == null || title.text == null) {
      title = story.getSummary();
    }
    if (title == null || title.text == null) {
      this.errorReporter.softReport(TAG, "Notification story without text in " + location
          + ", id " + story.getId());
      return new GraphQLTextWithEntities("");
    }
    return title;
  }

  /**
   * The notification's text with its entities in bold. Inside the app the app's bold font is used;
   * the system tray and wearables draw the text outside the app, so there a plain bold style is.
   */
  public Spannable getSpannableText(
      GraphQLStory story, NotificationStoryHelper$NotificationLocation location) {
    GraphQLTextWithEntities title = getTextWithEntities(story, location);
    SpannableStringBuilder text = new SpannableStringBuilder(title.text);
    List<GraphQLEntityAtRange> ranges = title.getRanges();
    if (ranges == null) {
      return text;
    }
    boolean drawnByApp = location != NotificationStoryHelper$NotificationLocation.SYSTEM_TRAY
        && location != NotificationStoryHelper$NotificationLocation.WEARABLE_DETAIL;
    for (GraphQLEntityAtRange range : ranges) {
      // Offsets and lengths count code points; the spans take char indices.
      int start = charIndex(title.text, range.getOffset());
      int end = charIndex(title.text, range.getOffset() + range.getLength());
      if (start < 0 || end <= start) {
        continue;
      }
      Object span = drawnByApp ? this.customFontUtil.getBoldSpan() : new StyleSpan(Typeface.BOLD);
      text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return text;
  }

  /**
   * The web link to open when the story can't be shown in the app: the story's URL, else the link
   * of the first entity of its text. Null when there is neither.
   */
  @Nullable
  public String getFallbackUrl(GraphQLStory story) {
    if (!StringUtil.isEmpty(story.getUrlString())) {
      return story.getUrlString();
    }
    GraphQLTextWithEntities title = story.getTitle();
    if (title != null && title.getRanges() != null && !title.getRanges().isEmpty()) {
      return this.linkExtractor.getEntityLink(title.getRanges().get(0));
    }
    return null;
  }

  /** The image of the first attachment of an application notification, or null. */
  @Nullable
  public String getImageUrl(GraphQLStory story) {
    return getAttachmentImageUrl(story, 0);
  }

  /** The star rating of the first attachment's target, or 0 when there is none. */
  public float getRating(GraphQLStory story) {
    return getAttachmentRating(story, 0);
  }

  /** The image of the second attachment, shown in turn with the first one. */
  @Nullable
  public String getAlternateImageUrl(GraphQLStory story) {
    return getAttachmentImageUrl(story, 1);
  }

  public float getAlternateRating(GraphQLStory story) {
    return getAttachmentRating(story, 1);
  }

  @Nullable
  private String getAttachmentImageUrl(GraphQLStory story, int index) {
    GraphQLStoryAttachment attachment = getApplicationAttachment(story, index);
    if (attachment == null) {
      return null;
    }
    GraphQLMedia media = attachment.getMedia();
    if (media == null || media.getImage() == null) {
      return null;
    }
    return media.getImage().getUriString();
  }

  private float getAttachmentRating(GraphQLStory story, int index) {
    GraphQLStoryAttachment attachment = getApplicationAttachment(story, index);
    if (attachment == null || attachment.getTarget() == null) {
      return 0.0f;
    }
    return (float) attachment.getTarget().getAverageStarRating();
  }

  @Nullable
  private GraphQLStoryAttachment getApplicationAttachment(GraphQLStory story, int index) {
    if (!this.applicationNotificationImageEnabled.get().asBoolean(false)) {
      return null;
    }
    List<GraphQLStoryAttachment> attachments = story.getAttachments();
    if (attachments == null || attachments.size() <= index) {
      return null;
    }
    return attachments.get(index);
  }

  private static int charIndex(String text, int codePointIndex) {
    if (codePointIndex > text.codePointCount(0, text.length())) {
      return -1;
    }
    return text.offsetByCodePoints(0, codePointIndex);
  }
}
