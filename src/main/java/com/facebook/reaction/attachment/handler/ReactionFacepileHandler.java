/*
 * Shows all attachments of a unit as one facepile, a single row of their profile pictures, instead
 * of one view per attachment as the base class does. bindAttachments gathers image URIs through
 * getFaceUrl and builds one view with createFacepile, and createView builds a one-picture facepile
 * the same way. A tap resolves through createIntent to a profile intent tagged PROFILE_TAP, which
 * the base handleIntentClick passes to the listener rather than to the gallery. setup must run
 * before any bind, since inflating reads the container's context.
 */
package com.facebook.reaction.attachment.handler;

import android.view.View;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.analytics.ReactionAnalytics;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionProfileFields;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges;
import com.facebook.widget.facepile.FacepileView;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows the profiles of a unit's attachments as one facepile: a row of their pictures.
 */
public class ReactionFacepileHandler extends ReactionAttachmentHandler {
  /**
   * Builds the profile intents that createIntent returns.
   */
  private final ReactionIntentFactory intentFactory;

  @Inject
  public ReactionFacepileHandler(
      ReactionIntentFactory intentFactory, SecureContextHelper secureContextHelper) {
    super(secureContextHelper);
    this.intentFactory = intentFactory;
  }

  /**
   * Builds a new handler on each call from the injector's intent factory and
   * DefaultSecureContextHelper.
   */
  public static ReactionFacepileHandler getInstance(InjectorLike injector) {
    return new ReactionFacepileHandler(
        ReactionIntentFactory.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector));
  }

  public static Provider<ReactionFacepileHandler> getProvider(InjectorLike injector) {
    return new Provider_ReactionFacepileHandler__com_facebook_reaction_attachment_handler_ReactionFacepileHandler__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  /**
   * One facepile holds the pictures of all attachments that have a profile picture; false when
   * none has one.
   */
  @Override
  public boolean bindAttachments(
      @Nonnull String storyId,
      @Nonnull GraphQLReactionUnitType unitType,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments attachments) {
    // Faces keep the order of the edges; e.g. edges [A with uri a, null, B without profile, C with
    // uri c] give [a, c] and one facepile.
    List<String> faceUrls = Lists.newArrayList();
    for (FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges edge :
        attachments.getEdges()) {
      String faceUrl = edge == null ? null : getFaceUrl(edge.getNode());
      if (faceUrl != null) {
        faceUrls.add(faceUrl);
      }
    }
    // With no face nothing is added, and false lets the unit try another style. Unlike the base
    // version, this sets no tap listener and records neither storyId nor unitType.
    if (faceUrls.isEmpty()) {
      return false;
    }
    addToContainer(createFacepile(faceUrls));
    return true;
  }

  /** A facepile of this attachment's profile alone; null without a profile picture. */
  @Nullable
  @Override
  protected View createView(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    String faceUrl = getFaceUrl(attachment);
    if (faceUrl == null) {
      return null;
    }
    List<String> faceUrls = Lists.newArrayList();
    faceUrls.add(faceUrl);
    return createFacepile(faceUrls);
  }

  @Override
  protected ReactionAttachmentIntent createIntent(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      View view) {
    FetchReactionGraphQLInterfaces$ReactionProfileFields profile = attachment.getProfile();
    // Null when the attachment has no profile, so a tap opens nothing.
    return profile == null
        ? null
        : intentFactory.createProfileIntent(profile, ReactionAnalytics.UnitInteractionType.PROFILE_TAP);
  }

  private View createFacepile(List<String> faceUrls) {
    // Inflated against the container without being attached to it; the caller adds it.
    View view = inflate(R.layout.reaction_attachment_facepile);
    FacepileView facepile = (FacepileView) view.findViewById(R.id.reaction_facepile);
    facepile.setFaceUrls(faceUrls);
    // updateFaces is called only after setFaceUrls has put the list in place.
    facepile.updateFaces();
    return view;
  }

  @Nullable
  private static String getFaceUrl(
      @Nullable FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    // Any missing link (attachment, profile or image) yields null. The URI itself may still be
    // null, and both callers drop that case too.
    if (attachment == null || attachment.getProfile() == null
        || attachment.getProfile().getImage() == null) {
      return null;
    }
    return attachment.getProfile().getImage().getUri();
  }
}
