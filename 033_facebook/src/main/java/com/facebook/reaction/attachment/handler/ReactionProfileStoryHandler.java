/*
 * Shows a story attachment as the first actor's picture, a styled line made of the actor name and
 * the message, an optional attachment icon and the story's creation time. createView produces
 * nothing unless the story has at least one actor and that actor has a name. The message comes
 * from the attachment first and falls back to the story's own message. A tap opens the story
 * through a story intent built from its id and URL.
 */
package com.facebook.reaction.attachment.handler;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.analytics.ReactionAnalytics;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment$Actors;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;
import com.facebook.reaction.ui.HighlightViewOnTouchListener;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Renders a profile story attachment with the actor, message and timestamp.
 */
public class ReactionProfileStoryHandler extends ReactionAttachmentHandler {

  /**
   * Builds the intent that opens the story when the row is tapped.
   */
  private ReactionIntentFactory intentFactory;

  @Inject
  public ReactionProfileStoryHandler(
      ReactionIntentFactory reactionIntentFactory,
      SecureContextHelper secureContextHelper) {
    super(secureContextHelper);
    this.intentFactory = reactionIntentFactory;
  }

  public static ReactionProfileStoryHandler getInstance(InjectorLike injector) {
    return ReactionProfileStoryHandler.createFromInjector(injector);
  }

  public static Provider<ReactionProfileStoryHandler> getProvider(InjectorLike injector) {
    return new Provider_ReactionProfileStoryHandler__com_facebook_reaction_attachment_handler_ReactionProfileStoryHandler__INJECTED_BY_TemplateInjector(
        injector,
        false);
  }

  private static ReactionProfileStoryHandler createFromInjector(InjectorLike injector) {
    return new ReactionProfileStoryHandler(
        ReactionIntentFactory.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
  }

  /**
   * Only the first actor is used, even when the story has several. The view stays null if there is
   * no story, the actor list is empty or the first actor has no name.
   */
  @Override
  protected View createView(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    View view = null;
    FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment story =
        attachment.getStory();

    // Get story information to use when building the attachment.
    if (story != null && !story.getActors().isEmpty()) {
      FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment$Actors actor =
          story.getActors().get(0);

      // Make sure that the actor has a name. Otherwise, don't display the attachment.
      String actorName = actor.getName();
      if (actorName == null) {
        return view;
      }
      // The layout is inflated only after the name check, so an unnamed actor costs no inflation.
      view = inflate(R.layout.reaction_attachment_profile_story);

      // Set the profile pic if the URL is populated.
      if (actor.getProfilePicture() != null && actor.getProfilePicture().getUri() != null) {
        Uri uri = Uri.parse(actor.getProfilePicture().getUri());
        UrlImage profileImage =
            ((UrlImage) view.findViewById(R.id.reaction_profile_story_picture));
        // The picture is set only when both the picture and its URI are present, and otherwise the
        // layout's default image is left in place.
        profileImage.setImageParams(uri);
      }

      // Append the text for the actor name and the story's message. Format it
      // separately so we can apply different styles to each segment.
      TextView profileText = (TextView) view.findViewById(R.id.reaction_profile_story_text);
      SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(actorName);

      // Use the attachment's message if there is one; otherwise fall back to
      // the story's message.
      String message = null;
      // Text from the attachment's own message wins. The story's message is used only when the
      // attachment's text is null or empty, and a message stays null only when both are missing or
      // empty.
      if (attachment.getMessage() != null
          && !Strings.isNullOrEmpty(attachment.getMessage().getText())) {
        message = attachment.getMessage().getText();
      } else if (story.getMessage() != null
          && !Strings.isNullOrEmpty(story.getMessage().getText())) {
        message = story.getMessage().getText();
      }

      if (message != null) {
        spannableBuilder.append(" - ");
        // The index is taken after the separator is appended, so the actor style covers the " - "
        // as well. Example: with "Ann" and "hi" the text is "Ann - hi", the index is 6, the actor
        // style covers 0 to 6 and the text style covers 6 to 8.
        int colorSpanIndex = spannableBuilder.length();
        spannableBuilder.append(message);
        spannableBuilder.setSpan(
            new TextAppearanceSpan(
                getContext(),
                R.style.reaction_attachment_profile_story_actor),
            0,
            colorSpanIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(
            new TextAppearanceSpan(
                getContext(),
                R.style.reaction_attachment_profile_story_text),
            colorSpanIndex,
            spannableBuilder.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        profileText.setText(spannableBuilder);
      } else {
        // Without a message the actor style covers the whole name and no separator is added.
        spannableBuilder.setSpan(
            new TextAppearanceSpan(
                getContext(),
                R.style.reaction_attachment_profile_story_actor),
            0,
            spannableBuilder.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        profileText.setText(spannableBuilder);
      }

      // Set the attachment icon if the URL is populated.
      if (attachment.getStoryAttachmentsIconImage() != null && attachment.getStoryAttachmentsIconImage().getUri() != null) {
        Uri iconUri = Uri.parse(attachment.getStoryAttachmentsIconImage().getUri());
        // The icon stub is inflated only when an icon URI exists, so the icon view is created only
        // when needed. A stub can be inflated only once, which is fine here because each
        // createView works on a freshly inflated layout.
        ViewStub stub = (ViewStub) view.findViewById(R.id.reaction_attachment_icon);
        UrlImage storyIcon = (UrlImage) stub.inflate();
        storyIcon.setImageParams(iconUri);
      }

      // Show the story's formatted creation time.
      String timestamp = formatTimestamp(story.getCreationTime());
      // The timestamp comes from the base class's formatTimestamp applied to the story's creation
      // time.
      TextView storyText = (TextView) view.findViewById(R.id.reaction_profile_timestamp);
      storyText.setText(timestamp);

      view.setOnTouchListener(new HighlightViewOnTouchListener());
    }
    return view;
  }

  /**
   * Needs a story with a non-null id and returns null otherwise. The story URL is passed along as
   * it is, even when it is null.
   */
  @Override
  protected ReactionAttachmentIntent createIntent(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      View view) {
    ReactionAttachmentIntent intent = null;
    FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment story =
        attachment.getStory();
    if (story != null && story.getId() != null) {
      intent = intentFactory.createStoryIntent(
          story.getId(),
          story.getUrl(),
          ReactionAnalytics.UnitInteractionType.STORY_TAP);
    }
    return intent;
  }
}
