/*
 * Decides whether a feed media item may be shown uncropped and sizes it for that. isNoCropEnabled
 * picks the users gate or the pages gate from the owning story's primary actor. getNoCropHeight
 * and getNoCropLayoutParams return the unchanged size when the gate is off or the dimensions are
 * unusable. The two TriState providers are read again on every check rather than cached.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.common.util.TriState;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.annotation.IsNoCropForPagesEnabled;
import com.facebook.photos.annotation.IsNoCropForUsersEnabled;
import com.facebook.photos.gating.TriState_IsNoCropForPagesEnabledGatekeeperAutoProvider;
import com.facebook.photos.gating.TriState_IsNoCropForUsersEnabledGatekeeperAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class NoCropHelper {
    private final Provider<TriState> noCropForPages;
    private final Provider<TriState> noCropForUsers;

    private static NoCropHelper createInstance(InjectorLike injectorLike) {
        return new NoCropHelper(TriState_IsNoCropForUsersEnabledGatekeeperAutoProvider.getProvider(injectorLike), TriState_IsNoCropForPagesEnabledGatekeeperAutoProvider.getProvider(injectorLike));
    }

    /**
     * Builds a new instance on every call through createInstance; nothing is cached here.
     */
    public static NoCropHelper getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    /**
     * The users provider comes first and the pages provider second, which is the reverse of the
     * field order.
     */
    @Inject
    public NoCropHelper(@IsNoCropForUsersEnabled Provider<TriState> noCropForUsers, @IsNoCropForPagesEnabled Provider<TriState> noCropForPages) {
        this.noCropForUsers = noCropForUsers;
        this.noCropForPages = noCropForPages;
    }

    // The media aspect ratio is clamped to at most 3:2 portrait (width / height >= 2/3).
    public int getNoCropHeight(@Nullable GraphQLMedia graphQLMedia, int size, int mediaWidth, int mediaHeight) {
        // Non-positive dimensions or a closed gate return size unchanged. Example: size 600 with
        // media 400x800 gives ratio 0.5, which is raised to 0.6667, so the height is 900. With
        // media 800x400 the ratio is 2, so the height is 300.
        return (mediaWidth <= 0 || mediaHeight <= 0 || !isNoCropEnabled(graphQLMedia)) ? size : (int) (((float) size) / Math.max(((float) mediaWidth) / ((float) mediaHeight), 0.6666667f));
    }

    public NoCropHelper$NoCropLayoutParams getNoCropLayoutParams(@Nullable GraphQLMedia graphQLMedia, NoCropLayoutRestrictions noCropLayoutRestrictions) {
        int maxWidth = noCropLayoutRestrictions.maxWidth;
        int maxHeight = noCropLayoutRestrictions.maxHeight;
        // This is a float division, so a mediaHeight of 0 gives Infinity, or NaN when mediaWidth
        // is also 0. The next check catches both.
        float aspectRatio = ((float) noCropLayoutRestrictions.mediaWidth) / ((float) noCropLayoutRestrictions.mediaHeight);
        if (Float.isInfinite(aspectRatio) || Float.isNaN(aspectRatio)) {
            return new NoCropHelper$NoCropLayoutParams(maxWidth, maxHeight, 0, 0);
        }
        // Only portrait media (ratio below 1) is resized. Landscape and square media keep the full
        // max box with zero margins.
        if (!isNoCropEnabled(graphQLMedia) || aspectRatio >= 1.0f) {
            return new NoCropHelper$NoCropLayoutParams(maxWidth, maxHeight, 0, 0);
        }
        // The usable width is maxWidth minus left and right padding and a side margin on each
        // side.
        float contentWidth = (float) (noCropLayoutRestrictions.maxWidth - noCropLayoutRestrictions.paddingLeft - noCropLayoutRestrictions.paddingRight - noCropLayoutRestrictions.sideMargin * 2);
        // The height cap is the smaller of two values: the height that contentWidth would have at
        // 2:3 portrait, and the vertical space left after padding.
        float heightLimit = Math.min(contentWidth / 0.6666667f, (float) (noCropLayoutRestrictions.maxHeight - noCropLayoutRestrictions.paddingTop - noCropLayoutRestrictions.paddingBottom));
        // The scale fits the media inside both limits. Example: contentWidth 480, heightLimit 720
        // and media 300x900 give min(1.6, 0.8) = 0.8, so the height is 720.
        float scale = Math.min(contentWidth / ((float) noCropLayoutRestrictions.mediaWidth), heightLimit / ((float) noCropLayoutRestrictions.mediaHeight));
        // Padding is added back to the content width and to the scaled height, and sideMargin is
        // passed as both of the last two arguments.
        return new NoCropHelper$NoCropLayoutParams(noCropLayoutRestrictions.paddingRight + (((int) contentWidth) + noCropLayoutRestrictions.paddingLeft), noCropLayoutRestrictions.paddingBottom + (((int) (((float) noCropLayoutRestrictions.mediaHeight) * scale)) + noCropLayoutRestrictions.paddingTop), noCropLayoutRestrictions.sideMargin, noCropLayoutRestrictions.sideMargin);
    }

    private boolean isNoCropEnabled(@Nullable GraphQLMedia graphQLMedia) {
        // Only media whose parent attachable is a GraphQLStory can be uncropped; null media is
        // never enabled.
        boolean attachedToStory = (graphQLMedia == null || !(graphQLMedia.getParentAttachable() instanceof GraphQLStory)) ? false : true;
        boolean enabled;
        if (!attachedToStory) {
            return false;
        }
        // An actor that is missing or has no page info uses the users gate; otherwise the pages
        // gate decides. Any value other than YES disables.
        if (((GraphQLStory) graphQLMedia.getParentAttachable()).getPrimaryActor() == null || ((GraphQLStory) graphQLMedia.getParentAttachable()).getPrimaryActor().getPageInfo() == null) {
            if (this.noCropForUsers.get() == TriState.YES) {
                enabled = true;
            } else {
                enabled = false;
            }
            return enabled;
        }
        if (this.noCropForPages.get() == TriState.YES) {
            enabled = true;
        } else {
            enabled = false;
        }
        return enabled;
    }
}
