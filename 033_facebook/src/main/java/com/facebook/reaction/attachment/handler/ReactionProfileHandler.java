/*
 * Shows a profile attachment as one ContentView, with the profile picture, the profile name as
 * title, the attachment message as subtitle and the meta text. A tap produces a profile intent
 * from the intent factory that is tagged as a profile-tap interaction. When an attachment carries
 * no profile, createView soft-reports it and returns null instead of a view.
 */
package com.facebook.reaction.attachment.handler;

import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.analytics.ReactionAnalytics;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionProfileFields;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;
import com.facebook.reaction.ui.HighlightViewOnTouchListener;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Renders a profile attachment as a content view.
 */
public class ReactionProfileHandler extends ReactionAttachmentHandler {

    /**
     * Used only to soft-report attachments that arrive without a profile. A soft report records
     * the problem without stopping the render.
     */
    private final FbErrorReporter errorReporter;
    private final ReactionIntentFactory intentFactory;

    @Inject
    public ReactionProfileHandler(
            FbErrorReporter errorReporter,
            ReactionIntentFactory reactionIntentFactory,
            SecureContextHelper secureContextHelper) {
        super(secureContextHelper);
        this.errorReporter = errorReporter;
        this.intentFactory = reactionIntentFactory;
    }

    public static ReactionProfileHandler getInstance(InjectorLike injector) {
        return ReactionProfileHandler.createFromInjector(injector);
    }

    public static Provider<ReactionProfileHandler> getProvider(InjectorLike injector) {
        return new Provider_ReactionProfileHandler__com_facebook_reaction_attachment_handler_ReactionProfileHandler__INJECTED_BY_TemplateInjector(
                injector,
                false);
    }

    private static ReactionProfileHandler createFromInjector(InjectorLike injector) {
        return new ReactionProfileHandler(
                (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
                ReactionIntentFactory.getInstance(injector),
                (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
    }

    /**
     * The ContentView is inflated before the profile is checked. When the profile is null, that
     * inflated view is dropped and null is returned.
     */
    @Override
    protected View createView(
            @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
        View view = null;
        ContentView contentView = (ContentView) inflate(R.layout.reaction_attachment_profile);
        FetchReactionGraphQLInterfaces$ReactionProfileFields profile = attachment.getProfile();
        if (profile == null) {
            // Reports a missing profile under the "reaction_profile_list" category and leaves the
            // view null, so no view is shown for this attachment.
            errorReporter.softReport("reaction_profile_list", "Null profile on attachment");
        } else {
            // Profile Pic:
            if (profile.getImage() != null && profile.getImage().getUri() != null) {
                // The thumbnail is set only when both the image and its URI are present, and
                // otherwise the layout's default is left as it is.
                Uri uri = Uri.parse(profile.getImage().getUri());
                contentView.setThumbnailUri(uri);
            }

            // Profile name
            contentView.setTitleText(profile.getName());

            // Profile details subtitle if we have it
            if (attachment.getMessage() != null) {
                // The subtitle and the meta text are each set only when their parent object
                // exists. Their inner text may still be null.
                contentView.setSubtitleText(attachment.getMessage().getText());
            }

            // Metadata string
            if (attachment.getMeta() != null) {
                contentView.setMetaText(attachment.getMeta().getText());
            }

            // Gives the row touch feedback, since the whole ContentView acts as the tap target.
            contentView.setOnTouchListener(new HighlightViewOnTouchListener());
            view = contentView;
        }
        return view;
    }

    /**
     * Needs a profile with a non-null id and returns null otherwise, so an attachment without a
     * profile gets neither a view nor an intent.
     */
    @Override
    protected ReactionAttachmentIntent createIntent(
            @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
            View view) {
        ReactionAttachmentIntent ret = null;
        FetchReactionGraphQLInterfaces$ReactionProfileFields profile = attachment.getProfile();
        if (profile != null && profile.getId() != null) {
            ret = intentFactory.createProfileIntent(
                    profile,
                    ReactionAnalytics.UnitInteractionType.PROFILE_TAP);
        }
        return ret;
    }
}
