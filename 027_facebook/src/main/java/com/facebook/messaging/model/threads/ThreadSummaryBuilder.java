/*
 * Collects the fields of a ThreadSummary in a mutable, chained builder: each setter stores one
 * value and returns the same builder, and build() hands the builder itself to the ThreadSummary
 * constructor. A typical edit calls copyFrom with an existing summary, then the setters for the
 * fields to change, then build. That order matters because copyFrom overwrites every field and
 * would undo setters called before it. Fields that are never set keep the defaults declared below,
 * and build supplies a fresh ThreadCustomization when none was given. Lists and other objects are
 * stored by reference, so a list passed in or copied from a summary is shared, not duplicated.
 */
package com.facebook.messaging.model.threads;

import android.net.Uri;

import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.MessageDraft;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Holds mutable state with no synchronization, so one instance should not be filled or built from
 * several threads at once without outside locking.
 */
@NotThreadSafe
public class ThreadSummaryBuilder {
    private ThreadKey threadKey;
    private String threadId;
    private String name;
    private long rankTimestampMs;
    private long lastReadTimestampMs;
    private String snippet;
    /**
     * Both participant lists start as empty immutable lists rather than null, so a builder that
     * never sets them still hands empty lists, not null, to build.
     */
    private List<ThreadParticipant> participants = ImmutableList.of();
    private List<ThreadParticipant> participantsExcludingViewer = ImmutableList.of();
    private long unreadTimestampMs;
    private List<ParticipantInfo> participantInfos = ImmutableList.of();
    private String nickname;
    private String senderName;
    private ParticipantInfo otherParticipantInfo;
    private String themeColor;
    private Uri imageUri;
    private boolean muted;
    private boolean pinned;
    private boolean archived;
    private boolean group;
    private boolean snoozed;
    private boolean pinnedToTop;
    private FolderName folderName;
    private MessageDraft draft;
    /**
     * Starts at NotificationSetting.DEFAULT, so the builder holds null here only if a caller
     * passes null to the setter.
     */
    private NotificationSetting notificationSetting = NotificationSetting.DEFAULT;
    /**
     * Stays null until a caller sets it; build replaces null with a new ThreadCustomization, so
     * build never passes a null customization on.
     */
    private ThreadCustomization customization;
    /**
     * Starts at -1 instead of 0, unlike the other timestamps, so a builder that never sets it can
     * be told apart from one set to time 0; pinnedTimestampMs below also starts at -1.
     */
    private long snippetTimestampMs = -1;
    private long lastActivityTimestampMs;
    private long pinnedTimestampMs = -1;
    private boolean joinable;
    /**
     * A thread the viewer belongs to and may change unless its source says otherwise.
     */
    private boolean viewerParticipant = true;
    /**
     * Starts true, like viewerParticipant and shouldSendReadReceipt, so a fresh builder must be
     * set to false explicitly wherever these flags should be off.
     */
    private boolean groupEditable = true;
    private long lastVisitedTimestampMs;
    /**
     * Pairs with lastVisitedTimestampMs, which starts at 0 while this type starts at NONE; the two
     * are set through separate setters.
     */
    private LastVisitedTimestampType lastVisitedTimestampType = LastVisitedTimestampType.NONE;
    private long unreadMessageCount;
    private long unreadCountTimestampMs;
    private String clientTag;
    /**
     * Whether marking the thread read tells the other participants (a read receipt).
     */
    private boolean shouldSendReadReceipt = true;

    /**
     * Package-private, so only code in this package can create a builder directly; every field
     * starts with the default declared above.
     */
    ThreadSummaryBuilder() {
    }

    /**
     * Overwrites every field of this builder with the matching value from thread and returns this
     * builder for chaining. Lists, the draft, the customization and the other objects are taken by
     * reference, so the builder and the source summary share them until a setter replaces one.
     */
    public final ThreadSummaryBuilder copyFrom(ThreadSummary thread) {
        this.threadKey = thread.threadKey;
        this.threadId = thread.threadId;
        this.name = thread.name;
        this.lastReadTimestampMs = thread.lastReadTimestampMs;
        this.snippetTimestampMs = thread.snippetTimestampMs;
        this.lastActivityTimestampMs = thread.lastActivityTimestampMs;
        this.rankTimestampMs = thread.rankTimestampMs;
        this.snippet = thread.snippet;
        this.participants = thread.participants;
        // The summary's otherParticipants fills the builder's excluding-viewer list, which is the
        // list that getOtherParticipants and setOtherParticipants read and write.
        this.participantsExcludingViewer = thread.otherParticipants;
        this.unreadTimestampMs = thread.unreadTimestampMs;
        this.participantInfos = thread.participantInfos;
        this.nickname = thread.nickname;
        this.senderName = thread.senderName;
        this.otherParticipantInfo = thread.otherParticipantInfo;
        this.themeColor = thread.themeColor;
        this.imageUri = thread.imageUri;
        this.muted = thread.muted;
        this.pinned = thread.pinned;
        this.archived = thread.archived;
        this.group = thread.group;
        this.snoozed = thread.snoozed;
        this.pinnedToTop = thread.pinnedToTop;
        this.folderName = thread.folderName;
        this.draft = thread.draft;
        this.notificationSetting = thread.notificationSetting;
        // Copied as is; if it is null, build later supplies a new ThreadCustomization.
        this.customization = thread.customization;
        this.pinnedTimestampMs = thread.pinnedTimestampMs;
        this.joinable = thread.joinable;
        // These two flags come through accessor methods instead of direct field reads, so they
        // carry whatever those methods return for thread.
        this.viewerParticipant = thread.isViewerParticipant();
        this.groupEditable = thread.isGroupEditable();
        this.lastVisitedTimestampMs = thread.lastVisitedTimestampMs;
        this.lastVisitedTimestampType = thread.lastVisitedTimestampType;
        this.unreadMessageCount = thread.unreadMessageCount;
        this.unreadCountTimestampMs = thread.unreadCountTimestampMs;
        this.clientTag = thread.clientTag;
        this.shouldSendReadReceipt = thread.shouldSendReadReceipt;
        return this;
    }

    public final ThreadKey getThreadKey() {
        return threadKey;
    }

    public final ThreadSummaryBuilder setThreadKey(ThreadKey threadKey) {
        this.threadKey = threadKey;
        return this;
    }

    public final String getThreadId() {
        return threadId;
    }

    public final ThreadSummaryBuilder setThreadId(@Nullable String threadId) {
        this.threadId = threadId;
        return this;
    }

    public final String getName() {
        return name;
    }

    public final ThreadSummaryBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public final long getLastActivityTimestampMs() {
        return lastActivityTimestampMs;
    }

    public final ThreadSummaryBuilder setLastActivityTimestampMs(long lastActivityTimestampMs) {
        this.lastActivityTimestampMs = lastActivityTimestampMs;
        return this;
    }

    public final long getRankTimestampMs() {
        return rankTimestampMs;
    }

    public final ThreadSummaryBuilder setRankTimestampMs(long rankTimestampMs) {
        this.rankTimestampMs = rankTimestampMs;
        return this;
    }

    public final String getSnippet() {
        return snippet;
    }

    public final long getLastReadTimestampMs() {
        return lastReadTimestampMs;
    }

    public final ThreadSummaryBuilder setLastReadTimestampMs(long lastReadTimestampMs) {
        this.lastReadTimestampMs = lastReadTimestampMs;
        return this;
    }

    public final long getSnippetTimestampMs() {
        return snippetTimestampMs;
    }

    public final ThreadSummaryBuilder setSnippetTimestampMs(long snippetTimestampMs) {
        this.snippetTimestampMs = snippetTimestampMs;
        return this;
    }

    public final ThreadSummaryBuilder setSnippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public final List<ThreadParticipant> getParticipants() {
        return participants;
    }

    /**
     * Stores the caller's list itself, so later changes to a mutable list passed here show up in
     * the builder and in what build passes on.
     */
    public final ThreadSummaryBuilder setParticipants(List<ThreadParticipant> participants) {
        this.participants = participants;
        return this;
    }

    public final List<ThreadParticipant> getOtherParticipants() {
        return participantsExcludingViewer;
    }

    /**
     * Nothing here derives this list from participants or checks the two lists against each other,
     * so callers must set both.
     */
    public final ThreadSummaryBuilder setOtherParticipants(List<ThreadParticipant> participantsExcludingViewer) {
        this.participantsExcludingViewer = participantsExcludingViewer;
        return this;
    }

    public final long getUnreadTimestampMs() {
        return unreadTimestampMs;
    }

    public final ThreadSummaryBuilder setUnreadTimestampMs(long unreadTimestampMs) {
        this.unreadTimestampMs = unreadTimestampMs;
        return this;
    }

    public final String getNickname() {
        return nickname;
    }

    public final ThreadSummaryBuilder setNickname(@Nullable String nickname) {
        this.nickname = nickname;
        return this;
    }

    public final ParticipantInfo getOtherParticipantInfo() {
        return otherParticipantInfo;
    }

    public final ThreadSummaryBuilder setOtherParticipantInfo(ParticipantInfo otherParticipantInfo) {
        this.otherParticipantInfo = otherParticipantInfo;
        return this;
    }

    public final String getSenderName() {
        return senderName;
    }

    public final ThreadSummaryBuilder setSenderName(@Nullable String senderName) {
        this.senderName = senderName;
        return this;
    }

    public final List<ParticipantInfo> getParticipantInfos() {
        return participantInfos;
    }

    public final ThreadSummaryBuilder setParticipantInfos(List<ParticipantInfo> participantInfos) {
        this.participantInfos = participantInfos;
        return this;
    }

    public final String getThemeColor() {
        return themeColor;
    }

    public final ThreadSummaryBuilder setThemeColor(@Nullable String themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    public final Uri getImageUri() {
        return imageUri;
    }

    public final ThreadSummaryBuilder setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    public final boolean isMuted() {
        return muted;
    }

    public final ThreadSummaryBuilder setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public final boolean isPinned() {
        return pinned;
    }

    public final ThreadSummaryBuilder setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    public final boolean isArchived() {
        return archived;
    }

    public final ThreadSummaryBuilder setArchived(boolean archived) {
        this.archived = archived;
        return this;
    }

    public final boolean isGroup() {
        return group;
    }

    /**
     * Only turns the group flag on, and no setter here clears it. A builder that is marked, or
     * copied from a group thread, stays a group until copyFrom copies a non-group thread.
     */
    public final ThreadSummaryBuilder markGroup() {
        this.group = true;
        return this;
    }

    public final boolean isSnoozed() {
        return snoozed;
    }

    public final ThreadSummaryBuilder setSnoozed(boolean snoozed) {
        this.snoozed = snoozed;
        return this;
    }

    public final boolean isPinnedToTop() {
        return pinnedToTop;
    }

    public final ThreadSummaryBuilder setPinnedToTop(boolean pinnedToTop) {
        this.pinnedToTop = pinnedToTop;
        return this;
    }

    public final FolderName getFolderName() {
        return folderName;
    }

    public final ThreadSummaryBuilder setFolderName(FolderName folderName) {
        this.folderName = folderName;
        return this;
    }

    public final MessageDraft getDraft() {
        return draft;
    }

    /**
     * Passing null clears any draft, including one taken over by copyFrom.
     */
    public final ThreadSummaryBuilder setDraft(@Nullable  MessageDraft draft) {
        this.draft = draft;
        return this;
    }

    public final NotificationSetting getNotificationSetting() {
        return notificationSetting;
    }

    public final ThreadSummaryBuilder setNotificationSetting(NotificationSetting notificationSetting) {
        this.notificationSetting = notificationSetting;
        return this;
    }

    public final ThreadCustomization getCustomization() {
        return customization;
    }

    public final ThreadSummaryBuilder setCustomization(ThreadCustomization customization) {
        this.customization = customization;
        return this;
    }

    public final long getPinnedTimestampMs() {
        return pinnedTimestampMs;
    }

    public final ThreadSummaryBuilder setPinnedTimestampMs(long pinnedTimestampMs) {
        this.pinnedTimestampMs = pinnedTimestampMs;
        return this;
    }

    public final boolean isJoinable() {
        return joinable;
    }

    public final ThreadSummaryBuilder setJoinable(boolean joinable) {
        this.joinable = joinable;
        return this;
    }

    public final boolean isViewerParticipant() {
        return viewerParticipant;
    }

    public final ThreadSummaryBuilder setViewerParticipant(boolean viewerParticipant) {
        this.viewerParticipant = viewerParticipant;
        return this;
    }

    public final boolean isGroupEditable() {
        return groupEditable;
    }

    public final ThreadSummaryBuilder setGroupEditable(boolean groupEditable) {
        this.groupEditable = groupEditable;
        return this;
    }

    public final long getLastVisitedTimestamp() {
        return lastVisitedTimestampMs;
    }

    /**
     * Takes milliseconds and stores them in lastVisitedTimestampMs; the type is a separate field
     * and is not changed here.
     */
    public final ThreadSummaryBuilder setLastVisitedTimestamp(long lastVisitedTimestampMs) {
        this.lastVisitedTimestampMs = lastVisitedTimestampMs;
        return this;
    }

    public final LastVisitedTimestampType getLastVisitedTimestampType() {
        return lastVisitedTimestampType;
    }

    public final ThreadSummaryBuilder setLastVisitedTimestampType(
            LastVisitedTimestampType lastVisitedTimestampType) {
        this.lastVisitedTimestampType = lastVisitedTimestampType;
        return this;
    }

    public final long getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public final ThreadSummaryBuilder setUnreadMessageCount(long unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
        return this;
    }

    public final long getUnreadCountTimestampMs() {
        return unreadCountTimestampMs;
    }

    public final ThreadSummaryBuilder setUnreadCountTimestampMs(long unreadCountTimestampMs) {
        this.unreadCountTimestampMs = unreadCountTimestampMs;
        return this;
    }

    public final String getClientTag() {
        return clientTag;
    }

    public final ThreadSummaryBuilder setClientTag(@Nullable String clientTag) {
        this.clientTag = clientTag;
        return this;
    }

    public final boolean shouldSendReadReceipt() {
        return shouldSendReadReceipt;
    }

    public final ThreadSummaryBuilder setShouldSendReadReceipt(boolean shouldSendReadReceipt) {
        this.shouldSendReadReceipt = shouldSendReadReceipt;
        return this;
    }

    /**
     * Can be called more than once; each call makes a new ThreadSummary from the builder's current
     * values.
     */
    public final ThreadSummary build() {
        // The default is stored on the builder itself, so the instance created by the first build
        // stays here. Later builds and getCustomization return that same instance unless
        // setCustomization replaces it.
        if (this.customization == null) {
            this.customization = new ThreadCustomization();
        }
        // Passes this builder, not a snapshot of its values, to the ThreadSummary constructor.
        return new ThreadSummary(this);
    }
}
