/*
 * Builds the row view for a feed-story profile attachment and the intents used when it is tapped.
 * createView takes the story's first actor for the picture and name, adds the attachment
 * description or the story message as trailing text, adds an optional icon and a relative
 * timestamp, and returns a freshly inflated view. It returns null when the story, its actor list
 * or the first actor's name is missing. createIntent opens a page, and createAttachmentIntent
 * opens the story itself.
 */
package com.facebook.reaction.attachment.handler;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.inject.Assisted;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.analytics.ReactionAnalytics;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.attachment.ReactionAttachmentListener;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels;
import com.facebook.reaction.ui.HighlightViewOnTouchListener;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ReactionProfileStoryHandler extends ReactionAttachmentHandler {

  /**
   * Obtained from the injector and shared by both intent methods; the parent and listener passed
   * to the superclass come from the caller through ReactionProfileStoryHandlerProvider.
   */
  private ReactionIntentFactory intentFactory;

  @Inject
  public ReactionProfileStoryHandler(
      @Assisted @Nonnull ViewGroup parent,
      @Assisted @Nonnull ReactionAttachmentListener reactionAttachmentListener,
      ReactionIntentFactory intentFactory) {
    super(parent, reactionAttachmentListener);
    this.intentFactory = intentFactory;
  }

  @Nullable
  @Override
  public ReactionAttachmentIntent createIntent(
      @Nullable String pageVanityId,
      @Nullable String pageName) {
    // Without a vanity id no intent is built and null is returned; a null page name is passed
    // through to the factory unchanged.
    return pageVanityId != null ? intentFactory.createPageIntent(pageVanityId, pageName) : null;
  }

  @Override
  protected View createView(@Nonnull FetchReactionGraphQLModels.ReactionStoryAttachmentFragmentModel node) {
    FetchReactionGraphQLModels.ReactionStoryAttachmentStoryFragmentModel
        storyModel = node.getStory();
    // Each of these early returns happens before any layout is inflated, so unusable data costs no
    // view work.
    if (storyModel == null) {
      return null;
    }

    ImmutableList<FetchReactionGraphQLModels.ReactionStoryAttachmentStoryFragmentModel.ActorsModel>
        actorsList = storyModel.getActors();
    if (actorsList.isEmpty()) {
      return null;
    }

    // Only the first actor is shown; any further actors are ignored.
    FetchReactionGraphQLModels.ReactionStoryAttachmentStoryFragmentModel.ActorsModel
        profile = actorsList.get(0);
    String profileName = profile.getName();

    if (profileName == null) {
      return null;
    }

    View child = inflateView(R.layout.reaction_attachment_profile_story);

    // The picture is optional; when there is no picture or no URI, the image view is left as the
    // layout defines it.
    if (profile.getProfilePicture() != null && profile.getProfilePicture().getUri() != null) {
      Uri profileImageUri = Uri.parse(profile.getProfilePicture().getUri());
      UrlImage profilePicture =
          (UrlImage) child.findViewById(R.id.reaction_profile_story_picture);
      profilePicture.setImageParams(profileImageUri);
    }

    TextView profileText = (TextView) child.findViewById(R.id.reaction_profile_story_text);
    SpannableStringBuilder spannableTitleBuilder = new SpannableStringBuilder(profileName);

    String storyText = null;

    // The attachment's description wins over the story's message, and empty strings count as
    // absent. For example, an empty description and the message "Hi" give storyText "Hi".
    if (node.getDescription() != null && !Strings.isNullOrEmpty(node.getDescription().getText())) {
      storyText = node.getDescription().getText();
    } else if (storyModel.getMessage() != null
        && !Strings.isNullOrEmpty(storyModel.getMessage().getText())) {
      storyText = storyModel.getMessage().getText();
    }

    if (storyText != null) {
      spannableTitleBuilder.append(" - ");
      // For name "Ann" and text "Hi", the builder holds "Ann - Hi" and detailsStart is 6. The
      // actor style then covers 0..6, separator included, and the text style covers 6..8.
      int detailsStart = spannableTitleBuilder.length();
      spannableTitleBuilder.append(storyText);

      spannableTitleBuilder.setSpan(
          new TextAppearanceSpan(getContext(), R.style.reaction_attachment_profile_story_actor),
          0,
          detailsStart,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableTitleBuilder.setSpan(
          new TextAppearanceSpan(getContext(), R.style.reaction_attachment_profile_story_text),
          detailsStart,
          spannableTitleBuilder.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      profileText.setText(spannableTitleBuilder);
    } else {
      // With no text, the actor style spans the whole name.
      spannableTitleBuilder.setSpan(
          new TextAppearanceSpan(getContext(), R.style.reaction_attachment_profile_story_actor),
          0,
          spannableTitleBuilder.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      profileText.setText(spannableTitleBuilder);
    }

    if (node.getIcon() != null && node.getIcon().getUri() != null) {
      Uri iconImageUri = Uri.parse(node.getIcon().getUri());
      // The icon stub is inflated only when an icon URI exists. Each createView call inflates a
      // new layout, so the stub is inflated at most once per view.
      UrlImage imageView = (UrlImage) ((ViewStub) child.findViewById(
          R.id.reaction_attachment_icon)).inflate();
      imageView.setImageParams(iconImageUri);
    }

    // The story time is in seconds; the formatter expects milliseconds.
    long storyTime = storyModel.getCreationTime();
    // For example, a creation time of 1500 seconds is formatted as 1,500,000 milliseconds;
    // multiplying a long gives no practical overflow here.
    String timestamp = DefaultTimeFormatUtil.formatTime(getContext(),
        TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE,
        storyTime * 1000);
    TextView timestampView = (TextView) child.findViewById(R.id.reaction_profile_timestamp);
    timestampView.setText(timestamp);

    child.setOnTouchListener(new HighlightViewOnTouchListener());

    return child;
  }

  @Override
  protected ReactionAttachmentIntent createAttachmentIntent(
      @Nonnull FetchReactionGraphQLModels.ReactionStoryAttachmentFragmentModel node) {
    ReactionAttachmentIntent intent = null;
    FetchReactionGraphQLModels.ReactionStoryAttachmentStoryFragmentModel
        storyModel = node.getStory();

    // A story id is required; the URL may be null and is passed as given. Without an id the method
    // returns null.
    if (storyModel != null && storyModel.getId() != null) {
      intent = this.intentFactory.createStoryIntent(
          storyModel.getId(),
          storyModel.getUrl(),
          ReactionAnalytics.UnitInteractionType.STORY_TAP);
    }

    return intent;
  }
}
