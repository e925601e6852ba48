/*
 * Implements the plugin session info that composer plugins query, answering every question from
 * the fragment. Most getters read the fragment's current dataModel at call time: its composition,
 * configuration, privacy data, location and share params. A few defer to fragment methods (target
 * id, readiness, visibility, minutiae tag, draft exclusion) or to fragment fields (session start
 * time, feature gate). Nothing is cached here, so plugins see each model the fragment installs.
 */
package com.facebook.composer.activity;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.lifeevent.model.ComposerLifeEventModel;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.publish.common.ComposerLocation;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLBudgetRecommendationData;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ipc.composer.MinutiaeTag;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.OptimisticPostPrivacy;
import com.facebook.ipc.composer.plugin.ComposerPluginSessionInfo;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.location.GeoRegion;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

class ComposerFragment$49 implements ComposerPluginSessionInfo {
    final ComposerFragment fragment;

    ComposerFragment$49(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final ComposerConfiguration getConfiguration() {
        // Configuration, target data, viewer context, location and share params come from the data
        // model itself. The text, tags, attachments and scheduling fields below come from its
        // composition.
        return this.fragment.dataModel.configuration;
    }

    public final ComposerTargetData getTargetData() {
        return this.fragment.dataModel.targetData;
    }

    @Nullable
    public final String getPrivacyValue() {
        // Null when the privacy data has no selectable privacy, otherwise that object's privacy
        // value.
        return this.fragment.dataModel.privacyData.selectablePrivacy == null ? null : this.fragment.dataModel.privacyData.selectablePrivacy.getPrivacyValue();
    }

    public final String getPrivacyLabel() {
        return this.fragment.dataModel.privacyData.privacyLabel;
    }

    public final boolean isManualPrivacy() {
        // Checks run in order: a selectable privacy must exist and hold a selected option before
        // that option's manual flag is read. Missing data therefore yields false instead of a
        // NullPointerException.
        return this.fragment.dataModel.privacyData.selectablePrivacy != null && this.fragment.dataModel.privacyData.selectablePrivacy.selectedPrivacyOption != null && this.fragment.dataModel.privacyData.selectablePrivacy.getSelectedPrivacyOption().getIsManualPrivacy();
    }

    public final String getSessionId() {
        return this.fragment.dataModel.sessionId;
    }

    public final GraphQLTextWithEntities getTextWithEntities() {
        return this.fragment.dataModel.composition.getTextWithEntities();
    }

    public final ProductItemAttachment getProductItemAttachment() {
        return this.fragment.dataModel.composition.getProductItemAttachment();
    }

    public final FacebookPlace getTaggedPlace() {
        return this.fragment.dataModel.composition.getTaggedPlace();
    }

    public final Set<Long> getTaggedUserIds() {
        return this.fragment.dataModel.composition.getTaggedUserIds();
    }

    public final ImmutableList<FacebookProfile> getTaggedProfiles() {
        return this.fragment.dataModel.composition.getTaggedProfiles();
    }

    public final long getTargetId() {
        // Comes from the fragment's getTargetId rather than from the target data held in the
        // model.
        return this.fragment.getTargetId();
    }

    public final String getMessageText() {
        return this.fragment.dataModel.composition.getMessageText();
    }

    public final boolean isComposerReady() {
        // Readiness and visibility are computed by the fragment, so their meaning follows those
        // fragment methods.
        return this.fragment.isComposerReady();
    }

    public final long getTimestamp() {
        return this.fragment.dataModel.composition.getTimestamp();
    }

    public final ImmutableList<ComposerAttachment> getAttachments() {
        return this.fragment.dataModel.composition.getAttachments();
    }

    @Nullable
    public final GraphQLAlbum getTargetAlbum() {
        return this.fragment.dataModel.composition.getTargetAlbum();
    }

    public final ViewerContext getViewerContext() {
        return this.fragment.dataModel.viewerContext;
    }

    public final MinutiaeObject getMinutiaeObject() {
        return this.fragment.dataModel.composition.getMinutiaeObject();
    }

    public final MinutiaeTag getMinutiaeTag() {
        // Comes from a fragment method, not from the composition, unlike getMinutiaeObject above.
        return this.fragment.getMinutiaeTag();
    }

    public final boolean isUserEdited() {
        return this.fragment.dataModel.composition.isUserEdited();
    }

    public final boolean isTagExpansionEnabled() {
        return this.fragment.dataModel.composition.isTagExpansionEnabled();
    }

    @Nullable
    public final String getReferenceId() {
        return this.fragment.dataModel.composition.getReferenceId();
    }

    public final boolean isComposerVisible() {
        return this.fragment.isComposerVisible();
    }

    public final PublishMode getPublishMode() {
        return this.fragment.dataModel.composition.getPublishMode();
    }

    public final Optional<Long> getScheduledPublishTime() {
        // Returned as a Guava Optional, so callers must check isPresent before calling get.
        return this.fragment.dataModel.composition.getScheduledPublishTime();
    }

    public final GraphQLBudgetRecommendationData getBudgetRecommendationData() {
        return this.fragment.dataModel.composition.getBudgetRecommendationData();
    }

    public final long getSessionStartTime() {
        // Held on the fragment itself rather than in the data model.
        return this.fragment.sessionStartTime;
    }

    public final ComposerLocation getLocation() {
        // The model-level location, kept separately from the composition's tagged place and
        // implicit location.
        return this.fragment.dataModel.location;
    }

    public final ComposerShareParams getShareParams() {
        return this.fragment.dataModel.shareParams;
    }

    public final GraphQLPrivacyOption getSelectedPrivacyOption() {
        // Uses the same null guard as getPrivacyValue. The selected option itself can also be
        // null, as isManualPrivacy checks.
        return this.fragment.dataModel.privacyData.selectablePrivacy == null ? null : this.fragment.dataModel.privacyData.selectablePrivacy.getSelectedPrivacyOption();
    }

    public final int getRating() {
        return this.fragment.dataModel.composition.getRating();
    }

    public final ComposerLifeEventModel getLifeEventModel() {
        return this.fragment.dataModel.composition.getLifeEventModel();
    }

    public final GeoRegion.ImplicitLocation getImplicitLocation() {
        return this.fragment.dataModel.composition.getImplicitLocation();
    }

    public final List<String> getTopicList() {
        return this.fragment.dataModel.composition.getTopicList();
    }

    public final OptimisticPostPrivacy getOptimisticPostPrivacy() {
        // Read directly from the privacy data without checking selectable privacy, unlike the
        // privacy getters above.
        return this.fragment.dataModel.privacyData.optimisticPostPrivacy;
    }

    public final boolean isDraftExcluded() {
        // This is the same fragment check that shouldSaveDraft in ComposerFragment$6 uses.
        return this.fragment.isDraftExcluded();
    }

    public final String getTitle() {
        return this.fragment.dataModel.composition.getTitle();
    }

    public final boolean isFeatureEnabled() {
        // Returns the current state of the fragment's featureGate, read on each call.
        return this.fragment.featureGate.isEnabled();
    }
}
