/*
 * Builds the styled text and sizes used when laying out Angora attachments, shared as one instance
 * per process. The build methods join pieces of an attachment, such as title and description,
 * source and event date, or the target's subtitle and title, putting a line break only between
 * pieces that are present and giving the leading piece the title font. Heights come from dimension
 * resources and are loaded once into fields; the attachment height and the title line limit follow
 * an experiment config that the constructor registers. isImageLargeEnough compares an image
 * against the display's shorter side, which is measured once and kept in static fields for every
 * caller.
 */
package com.facebook.feed.ui.attachments.angora;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.feature.SavedSashStyleExperiment;
import com.facebook.feed.util.FeedRenderUtils;
import com.facebook.feed.util.StoryAttachmentUtil;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.text.CustomFontUtil;
import com.google.common.base.Strings;

import java.util.Date;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Utility for setting up Angora attachment views, particularly buildTitle(), buildContextText(),
 * and buildMetaText().
 */
@Singleton
public class LegacyAngoraAttachmentUtil {
  /**
   * Created once by getInstance and returned to every later caller.
   */
  private static LegacyAngoraAttachmentUtil instance;
  private Context context;
  private FeedRenderUtils feedRenderUtils;
  private StoryAttachmentUtil storyAttachmentUtil;
  private CustomFontUtil customFontUtil;
  private QuickExperimentController quickExperimentController;
  private SavedSashStyleExperiment savedSashStyleExperiment;

  /**
   * Zero means not loaded yet; each getter loads its value on first call and keeps it.
   */
  private int defaultHeight;
  private int attachmentHeight;
  private int eventHeight;
  /**
   * Pixel sizes of the display's shorter and longer side less a margin, filled once by
   * ensureDisplayDimensions.
   */
  private static int minDisplayDimension;
  private static int maxDisplayDimension;
  // Fraction of the expected size an image must reach to qualify as large enough
  private static final float SHRINK_TOLERANCE_FRACTION = 0.55f;

  /**
   * Creates the instance at most once under the class lock; a null injector before creation
   * returns null, and once created the stored instance is returned whatever injector is passed.
   */
  public static LegacyAngoraAttachmentUtil getInstance(@Nullable InjectorLike injector) {
    synchronized (LegacyAngoraAttachmentUtil.class) {
      if (instance == null && injector != null) {
        // Records the current scope so the outer finally can restore it even if creation throws.
        ScopeSet previousScopes = ScopeSet.get();
        byte scopeSetId = previousScopes.getScope();
        try {
          SingletonScope singletonScope =
              injector.getInstance(SingletonScope.class);
          // Dependencies are resolved inside the singleton scope, which the inner finally always
          // leaves.
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createFromInjector(injector.getInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          previousScopes.exitScope(scopeSetId);
        }
      }
      return instance;
    }
  }

  private static LegacyAngoraAttachmentUtil createFromInjector(InjectorLike injector) {
    return new LegacyAngoraAttachmentUtil(
      injector.getInstance(Context.class),
      FeedRenderUtils.getInstance(injector),
      StoryAttachmentUtil.getInstance(injector),
      CustomFontUtil.getInstance(injector),
      injector.getInstance(QuickExperimentController.class),
      SavedSashStyleExperiment.getInstance(injector));
  }

  @Inject
  public LegacyAngoraAttachmentUtil(
      Context context,
      FeedRenderUtils feedRenderUtils,
      StoryAttachmentUtil storyAttachmentUtil,
      CustomFontUtil customFontUtil,
      QuickExperimentController quickExperimentController,
      SavedSashStyleExperiment savedSashStyleExperiment
  ) {
    this.context = context;
    this.feedRenderUtils = feedRenderUtils;
    this.storyAttachmentUtil = storyAttachmentUtil;
    this.customFontUtil = customFontUtil;
    this.quickExperimentController = quickExperimentController;
    this.savedSashStyleExperiment = savedSashStyleExperiment;
    // Registers the experiment so isThreeLineTitle can read its config.
    quickExperimentController.registerExperiment(savedSashStyleExperiment);
  }

  /**
   * Example: a 720 px shorter side at density 2 loses 4 px of margin, giving 716; with aspect
   * ratio 2.0 the expected size is 716 by 358, so the image needs at least 393.8 wide and 196.9
   * tall. A 400 by 200 image passes, a 390 by 200 image fails, and null always fails.
   */
  public boolean isImageLargeEnough(GraphQLImage image, float aspectRatio) {
    if (image == null) {
      return false;
    }
    ensureDisplayDimensions();
    float expectedWidth = minDisplayDimension;
    // Treats aspectRatio as width over height, so the expected height is the width divided by it.
    float expectedHeight = minDisplayDimension / aspectRatio;
    return image.getWidth() >= expectedWidth * SHRINK_TOLERANCE_FRACTION &&
        image.getHeight() >= expectedHeight * SHRINK_TOLERANCE_FRACTION;
  }

  private void ensureDisplayDimensions() {
    // Either value being zero recomputes both; after that the check skips the system lookup.
    if (minDisplayDimension == 0 || maxDisplayDimension == 0) {
      WindowManager wm = (WindowManager) context.getSystemService(
          Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();

      // One dp in pixels, rounded, then doubled for the two sides.
      int horizontalMargin = Math.round(TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics())) * 2;

      // Taking the min and max of width and height gives the same values in either orientation.
      minDisplayDimension = Math.min(display.getWidth(), display.getHeight()) -
              horizontalMargin;
      maxDisplayDimension = Math.max(display.getWidth(), display.getHeight()) -
              horizontalMargin;
    }
  }

  public int getAttachmentHeight() {
    if (attachmentHeight == 0) {
      // The three-line choice is made on the first call and then cached with the height.
      attachmentHeight = (isThreeLineTitle()) ?
          context.getResources().getDimensionPixelSize(R.dimen.feed_attachment_height_for_three_line_title) :
          context.getResources().getDimensionPixelSize(R.dimen.feed_attachment_default_height);
    }

    return attachmentHeight;
  }

  public int getDefaultHeight() {
    if (defaultHeight == 0) {
      defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.feed_attachment_default_height);
    }

    return defaultHeight;
  }

  public int getMaxTitleLines() {
    // Matches the choice in getAttachmentHeight: three lines only when the experiment allows it.
    return (isThreeLineTitle()) ? 3 : 2;
  }

  public int getDefaultTitleLines() {
    return 2;
  }

  public int getEventHeight() {
    if (eventHeight == 0) {
      eventHeight = context.getResources().getDimensionPixelSize(R.dimen.feed_attachment_event_height);
    }

    return eventHeight;
  }

  public boolean isThreeLineTitle() {
    return quickExperimentController.getConfig(savedSashStyleExperiment)
        .allowThreeLineAttachmentTitle();
  }

  /**
   * Example: title "A" and description "B" give "A\nB" with only "A" in the title font; a missing
   * title gives just "B", since appendLineBreak adds nothing to an empty builder.
   */
  public Spannable buildTitle(GraphQLStoryAttachment attachment) {
    SpannableStringBuilder text = new SpannableStringBuilder();
    String title = storyAttachmentUtil.getAttachmentTitle(attachment);
    if (!Strings.isNullOrEmpty(title)) {
      text.append(title);
      // SPAN_INCLUSIVE_EXCLUSIVE does not grow at its end, so the description appended later stays
      // out of the title font.
      text.setSpan(customFontUtil.getTitleSpan(), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    String description = storyAttachmentUtil.getAttachmentDescription(attachment);
    if (!StringUtil.isEmpty(description)) {
      appendLineBreak(text);
      text.append(description);
    }

    return text;
  }

  public Spannable buildContextText(GraphQLStoryAttachment attachment) {
    String title = storyAttachmentUtil.getAttachmentSubtitle(attachment);
    // Returns null rather than an empty spannable when there is no subtitle.
    return !StringUtil.isEmpty(title) ? SpannableStringBuilder.valueOf(title) : null;
  }

  public void appendLineBreak(SpannableStringBuilder spannable) {
    // Skipping the break on empty text means no result ever starts with a line break.
    if (spannable.length() > 0) {
      spannable.append("\n");
    }
  }

  public Spannable buildMetaText(GraphQLStoryAttachment attachment) {
    // The attachment's source line is the meta text and gets the title font; the event date goes
    // on its own line after it.
    SpannableStringBuilder text = buildSpannableFromString(
        attachment.getSource() != null ? attachment.getSource().getText() : null);
    // Null when there is no event date, in which case the meta text is the source alone.
    String title = formatEventDate(attachment);
    if (title != null) {
      appendLineBreak(text);
      text.append(title);
    }
    return text;
  }

  /**
   * The target's subtitle comes first and its title goes on the next line; with no target the
   * result is empty.
   */
  public Spannable buildSocialContext(GraphQLStoryAttachment attachment) {
    SpannableStringBuilder text = new SpannableStringBuilder();
    if (attachment.hasTarget() && attachment.getTarget().hasSubtitleText()) {
      text.append(attachment.getTarget().getSubtitleText());
    }
    if (attachment.hasTarget() && attachment.getTarget().hasTitleText()) {
      appendLineBreak(text);
      text.append(attachment.getTarget().getTitleText());
    }
    return text;
  }

  /**
   * Returns null when there is no target, no event time range, or no start date.
   */
  private String formatEventDate(GraphQLStoryAttachment attachment) {
    String date = null;
    GraphQLNode target = attachment.hasTarget() ? attachment.getTarget() : null;
    boolean isEvent = target != null && target.hasEventTimeRange();

    Date eventStartDate = isEvent ? target.getEventTimeRange().getStartDate() : null;
    if (eventStartDate != null) {
      date = DateFormat.format(
          target.getIsAllDay() ? "MMM dd" : "MMM dd, h:mm a",
          eventStartDate).toString();
    }

    return date;
  }

  @SuppressLint("BadMethodUse-java.lang.String.length")
  private SpannableStringBuilder buildSpannableFromString(String input) {
    SpannableStringBuilder text;
    // Null or empty input gives an empty builder with no span; otherwise the whole string gets the
    // title font.
    if (Strings.isNullOrEmpty(input)) {
      text = new SpannableStringBuilder();
    } else {
      text = new SpannableStringBuilder(input);
      text.setSpan(customFontUtil.getTitleSpan(), 0, input.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    return text;
  }
}
