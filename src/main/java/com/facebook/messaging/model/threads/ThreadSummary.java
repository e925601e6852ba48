/*
 * Holds everything the thread list needs to show one thread and passes it between components as a
 * Parcel. ThreadSummaryBuilder fills it through the package-private constructor, which takes each
 * getter once and turns null lists into empty ones. writeToParcel writes every field in a fixed
 * order, and the private Parcel constructor, reached through CREATOR, reads them back in that
 * order, so the two must change together. All fields are final, and only the two flags with
 * getters are private.
 */
package com.facebook.messaging.model.threads;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.MessageDraft;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A thread as the thread list shows it. Made by {@link ThreadSummaryBuilder}; immutable.
 */
public class ThreadSummary implements Parcelable {

  public final ThreadKey threadKey;
  /** The thread id of the older string form, for the places that still key threads by it. */
  @Nullable public final String threadId;
  @Nullable public final String name;
  public final long lastReadTimestampMs;
  public final long snippetTimestampMs;
  public final long lastActivityTimestampMs;
  public final long rankTimestampMs;
  @Nullable public final String snippet;
  public final ImmutableList<ThreadParticipant> participants;
  public final ImmutableList<ThreadParticipant> otherParticipants;
  public final long unreadTimestampMs;
  public final ImmutableList<ParticipantInfo> participantInfos;
  @Nullable public final String nickname;
  @Nullable public final String senderName;
  @Nullable public final ParticipantInfo otherParticipantInfo;
  @Nullable public final String themeColor;
  @Nullable public final Uri imageUri;
  public final boolean muted;
  public final boolean pinned;
  public final boolean archived;
  public final boolean group;
  public final boolean snoozed;
  public final boolean pinnedToTop;
  public final FolderName folderName;
  @Nullable public final MessageDraft draft;
  public final NotificationSetting notificationSetting;
  public final ThreadCustomization customization;
  public final long pinnedTimestampMs;
  public final boolean joinable;
  /** Whether the viewer is a member of the thread (a member who left is not). */
  private final boolean viewerParticipant;
  /** Whether the viewer may change the group: its name, photo and members. */
  private final boolean groupEditable;
  /** When the viewer last opened the thread, and what set that time. */
  public final long lastVisitedTimestampMs;
  public final LastVisitedTimestampType lastVisitedTimestampType;
  public final long unreadMessageCount;
  public final long unreadCountTimestampMs;
  @Nullable public final String clientTag;
  /** Whether marking the thread read tells the other participants (a read receipt). */
  public final boolean shouldSendReadReceipt;

  ThreadSummary(ThreadSummaryBuilder builder) {
    this.threadKey = builder.getThreadKey();
    this.threadId = builder.getThreadId();
    this.name = builder.getName();
    this.lastReadTimestampMs = builder.getLastReadTimestampMs();
    this.snippetTimestampMs = builder.getSnippetTimestampMs();
    this.lastActivityTimestampMs = builder.getLastActivityTimestampMs();
    this.rankTimestampMs = builder.getRankTimestampMs();
    this.snippet = builder.getSnippet();
    // copyOf makes the list fields never null: a builder that never set participants yields an
    // empty list. The copy also keeps later changes to the builder's list out of the summary.
    this.participants = copyOf(builder.getParticipants());
    this.otherParticipants = copyOf(builder.getOtherParticipants());
    this.unreadTimestampMs = builder.getUnreadTimestampMs();
    this.participantInfos = copyOf(builder.getParticipantInfos());
    this.nickname = builder.getNickname();
    this.senderName = builder.getSenderName();
    this.otherParticipantInfo = builder.getOtherParticipantInfo();
    this.themeColor = builder.getThemeColor();
    this.imageUri = builder.getImageUri();
    this.muted = builder.isMuted();
    this.pinned = builder.isPinned();
    this.archived = builder.isArchived();
    this.group = builder.isGroup();
    this.snoozed = builder.isSnoozed();
    this.pinnedToTop = builder.isPinnedToTop();
    this.folderName = builder.getFolderName();
    this.draft = builder.getDraft();
    this.notificationSetting = builder.getNotificationSetting();
    // notificationSetting and customization are taken as given; unlike the lists they are not
    // defaulted here, so a null from the builder stays null.
    this.customization = builder.getCustomization();
    this.pinnedTimestampMs = builder.getPinnedTimestampMs();
    this.joinable = builder.isJoinable();
    this.viewerParticipant = builder.isViewerParticipant();
    this.groupEditable = builder.isGroupEditable();
    this.lastVisitedTimestampMs = builder.getLastVisitedTimestamp();
    this.lastVisitedTimestampType = builder.getLastVisitedTimestampType();
    this.unreadMessageCount = builder.getUnreadMessageCount();
    this.unreadCountTimestampMs = builder.getUnreadCountTimestampMs();
    this.clientTag = builder.getClientTag();
    this.shouldSendReadReceipt = builder.shouldSendReadReceipt();
  }

  /**
   * Reads in the order writeToParcel writes.
   */
  private ThreadSummary(Parcel in) {
    // Each read must use the matching Parcel type at the same position as its write; reading a
    // long where an int was written shifts every later field.
    this.threadKey = in.readParcelable(ThreadKey.class.getClassLoader());
    this.threadId = in.readString();
    this.name = in.readString();
    this.lastReadTimestampMs = in.readLong();
    this.snippetTimestampMs = in.readLong();
    this.lastActivityTimestampMs = in.readLong();
    this.rankTimestampMs = in.readLong();
    this.snippet = in.readString();
    // readArrayList rebuilds the list that writeList wrote, and ImmutableList.copyOf turns it back
    // into the immutable form the fields hold. ThreadParticipant's class loader lets the parcel
    // find the elements' creator.
    this.participants = ImmutableList.copyOf(in.<ThreadParticipant>readArrayList(ThreadParticipant.class.getClassLoader()));
    this.otherParticipants = ImmutableList.copyOf(in.<ThreadParticipant>readArrayList(ThreadParticipant.class.getClassLoader()));
    this.unreadTimestampMs = in.readLong();
    this.participantInfos = ImmutableList.copyOf(in.<ParticipantInfo>readArrayList(ParticipantInfo.class.getClassLoader()));
    this.nickname = in.readString();
    this.senderName = in.readString();
    this.otherParticipantInfo = in.readParcelable(ParticipantInfo.class.getClassLoader());
    this.themeColor = in.readString();
    this.imageUri = in.readParcelable(Uri.class.getClassLoader());
    // Booleans travel as ints: writeToParcel writes 1 or 0, and any nonzero int reads back as
    // true.
    this.muted = in.readInt() != 0;
    this.pinned = in.readInt() != 0;
    this.archived = in.readInt() != 0;
    this.group = in.readInt() != 0;
    this.snoozed = in.readInt() != 0;
    this.pinnedToTop = in.readInt() != 0;
    // readSerializable returns Object, so the cast must name the same type writeToParcel wrote at
    // this position.
    this.folderName = (FolderName) in.readSerializable();
    this.draft = in.readParcelable(MessageDraft.class.getClassLoader());
    // The setting comes back through its pref-value form via NotificationSetting's CREATOR.
    this.notificationSetting = in.readParcelable(NotificationSetting.class.getClassLoader());
    this.customization = in.readParcelable(ThreadCustomization.class.getClassLoader());
    this.pinnedTimestampMs = in.readLong();
    this.joinable = in.readInt() != 0;
    this.viewerParticipant = in.readInt() != 0;
    this.groupEditable = in.readInt() != 0;
    this.lastVisitedTimestampMs = in.readLong();
    // LastVisitedTimestampType is an enum, and Java serialization keeps enum identity. The value
    // read is therefore the same constant that was written, and == comparisons still hold.
    this.lastVisitedTimestampType = (LastVisitedTimestampType) in.readSerializable();
    this.unreadMessageCount = in.readLong();
    this.unreadCountTimestampMs = in.readLong();
    this.clientTag = in.readString();
    this.shouldSendReadReceipt = in.readInt() != 0;
  }

  /**
   * Maps a null list to an empty ImmutableList and copies any other, so callers never need a null
   * check; an empty list is copied as empty.
   */
  private static <T> ImmutableList<T> copyOf(@Nullable List<T> list) {
    return list == null ? ImmutableList.<T>of() : ImmutableList.copyOf(list);
  }

  /**
   * Returns a fresh builder each time; nothing is shared between calls.
   */
  public static ThreadSummaryBuilder newBuilder() {
    return new ThreadSummaryBuilder();
  }

  public boolean isViewerParticipant() {
    return viewerParticipant;
  }

  public boolean isGroupEditable() {
    return groupEditable;
  }

  public boolean hasName() {
    // Null and the empty string both count as no name, so a name of "" gives false.
    return !Strings.isNullOrEmpty(name);
  }

  /**
   * A named thread is described, under its name, by the people in it; an unnamed one is already
   * named by them.
   */
  public boolean hasDescription() {
    // Returns exactly what hasName returns: true only when name is non-null and non-empty.
    return hasName();
  }

  @Override
  public String toString() {
    // Lists only the key, name, unread time and folder, enough to identify a thread without
    // printing its participants or snippet.
    return MoreObjects.toStringHelper(this)
        .add("threadKey", threadKey)
        .add("name", name)
        .add("unreadTimestampMs", unreadTimestampMs)
        .add("folderName", folderName)
        .toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the Parcel format and must stay in step with the Parcel constructor; a field
    // added on one side only corrupts every field read after it.
    dest.writeParcelable(threadKey, flags);
    dest.writeString(threadId);
    dest.writeString(name);
    dest.writeLong(lastReadTimestampMs);
    dest.writeLong(snippetTimestampMs);
    dest.writeLong(lastActivityTimestampMs);
    dest.writeLong(rankTimestampMs);
    dest.writeString(snippet);
    // writeList writes each element through its own Parcelable form. The lists are never null here
    // because the constructor maps null to empty.
    dest.writeList(participants);
    dest.writeList(otherParticipants);
    dest.writeLong(unreadTimestampMs);
    dest.writeList(participantInfos);
    dest.writeString(nickname);
    dest.writeString(senderName);
    dest.writeParcelable(otherParticipantInfo, flags);
    dest.writeString(themeColor);
    // A null imageUri, draft or otherParticipantInfo is written as null by writeParcelable and
    // read back as null.
    dest.writeParcelable(imageUri, flags);
    dest.writeInt(muted ? 1 : 0);
    dest.writeInt(pinned ? 1 : 0);
    dest.writeInt(archived ? 1 : 0);
    dest.writeInt(group ? 1 : 0);
    dest.writeInt(snoozed ? 1 : 0);
    dest.writeInt(pinnedToTop ? 1 : 0);
    dest.writeSerializable(folderName);
    dest.writeParcelable(draft, flags);
    dest.writeParcelable(notificationSetting, flags);
    dest.writeParcelable(customization, flags);
    dest.writeLong(pinnedTimestampMs);
    dest.writeInt(joinable ? 1 : 0);
    dest.writeInt(viewerParticipant ? 1 : 0);
    dest.writeInt(groupEditable ? 1 : 0);
    dest.writeLong(lastVisitedTimestampMs);
    dest.writeSerializable(lastVisitedTimestampType);
    dest.writeLong(unreadMessageCount);
    dest.writeLong(unreadCountTimestampMs);
    dest.writeString(clientTag);
    dest.writeInt(shouldSendReadReceipt ? 1 : 0);
  }

  public static final Parcelable.Creator<ThreadSummary> CREATOR = new Parcelable.Creator<ThreadSummary>() {
    @Override
    public ThreadSummary createFromParcel(Parcel source) {
      return new ThreadSummary(source);
    }

    @Override
    public ThreadSummary[] newArray(int size) {
      return new ThreadSummary[size];
    }
  };
}
