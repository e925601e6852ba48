/*
 * Builds the action-bar items for a person's timeline header, one TimelineActionItem per action,
 * each keyed by a PersonActionBarItems ordinal. Every create method reads the same fields, which
 * the constructor sets once: viewer context, header user data, config, experiment configs and
 * caller-supplied flags. From these it derives a label, icon, enabled flag and visibility flag.
 * getActionItems rebuilds the whole list on every call, so items follow the current user data and
 * experiment configs. The three static tables translate a friendship status into the friendship
 * button's label, icon and enabled state.
 */
package com.facebook.timeline.actionbar;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.abtest.TimelineCreateShortcutExperiment;
import com.facebook.timeline.abtest.TimelineCreateShortcutExperiment$Config;
import com.facebook.timeline.abtest.TimelineSeeFirstExperiment;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.header.util.TimelineHeaderViewHelper;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.prefs.TimelineConfig;
import com.facebook.timeline.widget.actionbar.PersonActionBarItems;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import com.facebook.timeline.abtest.TimelineSeeFirstExperiment$Config;

/**
 * Factory methods for creating {@link TimelineActionItem} instances.
 */
public class TimelineActionBarItemFactory {
  /**
   * Label per friendship status. CAN_REQUEST and CANNOT_REQUEST share the add-friend label and
   * differ only in icon and enabled flag. The three tables must cover every status
   * getFriendshipStatus can return: a missing key gives null, and unboxing it in
   * createFriendshipItem throws NullPointerException.
   */
  private static final ImmutableMap<GraphQLFriendshipStatus, Integer> friendshipStringIds =
      ImmutableMap.of(
          GraphQLFriendshipStatus.ARE_FRIENDS, R.string.timeline_actionbar_friends,
          GraphQLFriendshipStatus.CAN_REQUEST, R.string.add_friend,
          GraphQLFriendshipStatus.CANNOT_REQUEST, R.string.add_friend,
          GraphQLFriendshipStatus.INCOMING_REQUEST, R.string.respond,
          GraphQLFriendshipStatus.OUTGOING_REQUEST, R.string.timeline_actionbar_cancel_request);

  /**
   * Icon per friendship status. ARE_FRIENDS and INCOMING_REQUEST share the confirm icon.
   */
  private static final ImmutableMap<GraphQLFriendshipStatus, Integer> friendshipIconIds =
      ImmutableMap.of(
          GraphQLFriendshipStatus.ARE_FRIENDS, R.drawable.fbui_friend_confirm_l,
          GraphQLFriendshipStatus.CAN_REQUEST, R.drawable.fbui_friend_add_l,
          GraphQLFriendshipStatus.CANNOT_REQUEST, R.drawable.fbui_friend_neutral_l,
          GraphQLFriendshipStatus.INCOMING_REQUEST, R.drawable.fbui_friend_confirm_l,
          GraphQLFriendshipStatus.OUTGOING_REQUEST, R.drawable.fbui_friend_sent_l);

  /**
   * Only CANNOT_REQUEST disables the friendship action, which also makes createFriendshipItem hide
   * it.
   */
  private static final ImmutableMap<GraphQLFriendshipStatus, Boolean> friendshipActionEnabled =
       ImmutableMap.of(
          GraphQLFriendshipStatus.ARE_FRIENDS, true,
          GraphQLFriendshipStatus.CAN_REQUEST, true,
          GraphQLFriendshipStatus.CANNOT_REQUEST, false,
          GraphQLFriendshipStatus.INCOMING_REQUEST, true,
          GraphQLFriendshipStatus.OUTGOING_REQUEST, true);

  private final TimelineConfig timelineConfig;
  private final TimelineContext timelineContext;
  private final TimelineHeaderUserData userData;
  /**
   * Caller-side gate for the report item, combined with userData.canViewerReport() and the
   * not-own-timeline check.
   */
  private final boolean canReport;
  private final QuickExperimentController experimentController;
  private final TimelineSeeFirstExperiment seeFirstExperiment;
  private final TimelineCreateShortcutExperiment createShortcutExperiment;
  private final AutoQESpecForTimelineAbTestModule autoQeSpec;
  /**
   * When true, the Update Info item is hidden even on the viewer's own timeline.
   */
  private final boolean updateInfoBlocked;
  /**
   * Gates the Add to Groups item together with an ARE_FRIENDS status.
   */
  private final boolean canAddToGroups;

  public TimelineActionBarItemFactory(
      TimelineContext timelineContext,
      TimelineConfig timelineConfig,
      TimelineHeaderUserData headerData,
      boolean canReport,
      QuickExperimentController quickExperimentController,
      TimelineSeeFirstExperiment seeFirstExperiment,
      TimelineCreateShortcutExperiment createShortcutExperiment,
      AutoQESpecForTimelineAbTestModule autoQESpecForTimelineAbTestModule,
      boolean updateInfoBlocked,
      boolean canViewerAddTargetToAnyGroup) {
    this.canAddToGroups = canViewerAddTargetToAnyGroup;
    this.timelineContext = timelineContext;
    this.timelineConfig = timelineConfig;
    this.userData = headerData;
    this.canReport = canReport;
    this.experimentController = quickExperimentController;
    this.seeFirstExperiment = seeFirstExperiment;
    this.createShortcutExperiment = createShortcutExperiment;
    this.autoQeSpec = autoQESpecForTimelineAbTestModule;
    this.updateInfoBlocked = updateInfoBlocked;
  }

  /**
   * Every item is always in the list, in this order; visibility is carried by each item's flags,
   * not by leaving items out. ImmutableList.of rejects null elements, but each create method
   * returns a new object.
   */
  private List<TimelineActionItem> buildActionItems() {
    return ImmutableList.of(
        createChangeProfilePicItem(),
        createChangeCoverPhotoItem(),
        createPrivacyShortcutsItem(),
        createFriendshipItem(),
        createFollowItem(),
        createMessageItem(),
        createUpdateStatusItem(),
        createUpdateInfoItem(),
        createActivityLogItem(),
        createManageItem(),
        createCallItem(),
        createAddToGroupsItem(),
        createShareProfileItem(),
        createPokeItem(),
        createShortcutItem(),
        createSeeFriendshipItem(),
        createReportItem(),
        createBlockItem());
  }

  /**
   * Returns a freshly built list on each call, which also logs the create-shortcut experiment
   * exposure again each time.
   */
  public final List<TimelineActionItem> getActionItems() {
    return buildActionItems();
  }


  /**
   * Example: viewer B on A's timeline with OUTGOING_REQUEST gets the cancel-request label, the
   * sent icon, enabled true, shown true, and the last flag true. On the viewer's own timeline
   * showAction is false whatever the status.
   */
  private TimelineActionItem createFriendshipItem() {
    int id = PersonActionBarItems.MANAGE_FRIENDSHIP.ordinal();

    int stringId = friendshipStringIds.get(userData.getFriendshipStatus());
    int iconId = friendshipIconIds.get(userData.getFriendshipStatus());
    boolean isActionEnabled = friendshipActionEnabled.get(userData.getFriendshipStatus());
    boolean showAction = !timelineContext.isViewerSelf() && isActionEnabled;
    // Only ARE_FRIENDS and OUTGOING_REQUEST set the final constructor flag.
    boolean alwaysShowAction = userData.getFriendshipStatus() == GraphQLFriendshipStatus.ARE_FRIENDS
        || userData.getFriendshipStatus() == GraphQLFriendshipStatus.OUTGOING_REQUEST;

    return new TimelineActionItem(id, stringId, iconId, 2,
        isActionEnabled, showAction, true, alwaysShowAction);
  }

  /**
   * When subscribed, all three flags are true regardless of whose timeline it is, and the label
   * and icon depend on the see-first experiment. If the experiment is off, the label is Following
   * with the plain following icon. If it is on and the secondary status is SEE_FIRST, the label is
   * see-first with its chevron icon. If it is on with any other secondary status, the label is
   * Following with the followed chevron icon.
   */
  private TimelineActionItem createFollowItem() {
    int id = PersonActionBarItems.FOLLOW.ordinal();

    int stringId = R.string.timeline_actionbar_following;
    int drawableId;
    boolean isActionEnabled = false;
    boolean showAction = false;
    boolean alwaysShowAction = false;
    if (GraphQLSubscribeStatus.IS_SUBSCRIBED.equals(userData.getSubscribeStatus())) {
      if (isSeeFirstExperimentOn()) {
        if (isSeeFirstEnabled()) {
          drawableId = R.drawable.see_first_with_chevron;
          stringId = R.string.timeline_see_first;
        } else {
          drawableId = R.drawable.followed_with_chevron;
        }
      } else {
        drawableId = R.drawable.fbui_following_l;
      }
      isActionEnabled = true;
      showAction = true;
      alwaysShowAction = true;
    } else {
      stringId = R.string.timeline_actionbar_follow;
      drawableId = R.drawable.fbui_follow_l;
      // Any status other than IS_SUBSCRIBED or CAN_SUBSCRIBE, including null, leaves the item
      // disabled and hidden, because equals is called on the constant.
      isActionEnabled = GraphQLSubscribeStatus.CAN_SUBSCRIBE.equals(userData.getSubscribeStatus());
      showAction = !timelineContext.isViewerSelf() && isActionEnabled;
    }

    return new TimelineActionItem(id, stringId, drawableId, 2,
        isActionEnabled, showAction, true, alwaysShowAction);
  }

  /**
   * Repeats the experiment check, so this returns false while the experiment is off even if the
   * secondary status is SEE_FIRST.
   */
  private boolean isSeeFirstEnabled() {
    return isSeeFirstExperimentOn()
        && GraphQLSecondarySubscribeStatus.SEE_FIRST.equals(userData.getSecondarySubscribeStatus());
  }

  /**
   * Reads followSheetEnabled from the see-first experiment config. Unlike createShortcutItem, no
   * exposure is logged here.
   */
  private boolean isSeeFirstExperimentOn() {
    TimelineSeeFirstExperiment$Config config =
        experimentController.getConfig(seeFirstExperiment);
    return config.followSheetEnabled;
  }

  /**
   * Enabled by canViewerMessage, shown only to viewers other than the profile owner.
   */
  private TimelineActionItem createMessageItem() {
    return new TimelineActionItem(
        PersonActionBarItems.MESSAGE.ordinal(),
        R.string.timeline_actionbar_message,
        R.drawable.fbui_messenger_l,
        2,
        userData.canViewerMessage(),
        !timelineContext.isViewerSelf());
  }

  /**
   * Both flags require the post-button config to be enabled and
   * TimelineHeaderViewHelper.isUserTimeline to accept the context and canViewerPost.
   */
  private TimelineActionItem createUpdateStatusItem() {
    boolean shouldShowCompose = autoQeSpec.getPostButtonConfig().isEnabled();
    boolean hasValidCoverPhoto =
        TimelineHeaderViewHelper.isUserTimeline(timelineContext, userData.canViewerPost());
    return new TimelineActionItem(
        PersonActionBarItems.UPDATE_STATUS.ordinal(),
        R.string.timeline_actionbar_post,
        R.drawable.fbui_compose_l,
        2,
        shouldShowCompose && hasValidCoverPhoto,
        shouldShowCompose && hasValidCoverPhoto);
  }

  /**
   * Enabled and shown only when the viewer can act as memorial contact for this profile.
   */
  private TimelineActionItem createManageItem() {
    return new TimelineActionItem(
        PersonActionBarItems.MANAGE.ordinal(),
        R.string.timeline_actionbar_manage,
        R.drawable.fbui_gear_l,
        2,
        userData.canViewerActAsMemorialContact(),
        userData.canViewerActAsMemorialContact());
  }

  /**
   * Always enabled; shown on the viewer's own timeline unless updateInfoBlocked is set.
   */
  private TimelineActionItem createUpdateInfoItem() {
    return new TimelineActionItem(
        PersonActionBarItems.UPDATE_INFO.ordinal(),
        R.string.timeline_actionbar_update_info,
        R.drawable.fbui_friend_editinfo_l,
        2,
        true,
        timelineContext.isViewerSelf() && !updateInfoBlocked);
  }

  /**
   * Always enabled; shown only on the viewer's own timeline.
   */
  private TimelineActionItem createActivityLogItem() {
    return new TimelineActionItem(
        PersonActionBarItems.ACTIVITY_LOG.ordinal(),
        R.string.timeline_actionbar_activity_log,
        R.drawable.fbui_activitylog_l,
        2,
        true,
        timelineContext.isViewerSelf());
  }

  /**
   * Like the cover photo and privacy shortcuts items, always enabled and shown only on the
   * viewer's own timeline.
   */
  private TimelineActionItem createChangeProfilePicItem() {
    return new TimelineActionItem(
        PersonActionBarItems.CHANGE_PROFILE_PIC.ordinal(),
        R.string.timeline_profilephoto_edit,
        R.drawable.fbui_photo_profile_l,
        0,
        true,
        timelineContext.isViewerSelf());
  }

  private TimelineActionItem createChangeCoverPhotoItem() {
    return new TimelineActionItem(
        PersonActionBarItems.CHANGE_COVER_PHOTO.ordinal(),
        R.string.timeline_coverphoto_edit,
        R.drawable.fbui_photo_cover_l,
        0,
        true,
        timelineContext.isViewerSelf());
  }

  private TimelineActionItem createPrivacyShortcutsItem() {
    return new TimelineActionItem(
        PersonActionBarItems.PRIVACY_SHORTCUTS.ordinal(),
        R.string.timeline_actionbar_view_privacy_shortcuts,
        R.drawable.fbui_privacy_l,
        0,
        true,
        timelineContext.isViewerSelf());
  }

  /**
   * Any non-null cell phone enables the item, with no format check. It is shown only for
   * ARE_FRIENDS, so a friend with no number gets a shown but disabled item.
   */
  private TimelineActionItem createCallItem() {
    boolean hasPotentiallyValidPhoneNumber = userData.getCellPhone() != null;
    return new TimelineActionItem(
        PersonActionBarItems.CALL.ordinal(),
        R.string.timeline_actionbar_call,
        R.drawable.fbui_phone_l,
        1,
        hasPotentiallyValidPhoneNumber,
        GraphQLFriendshipStatus.ARE_FRIENDS.equals(userData.getFriendshipStatus()));
  }

  /**
   * Both flags come from canViewerPoke, so the item is either enabled and shown or neither.
   */
  private TimelineActionItem createPokeItem() {
    return new TimelineActionItem(
        PersonActionBarItems.POKE.ordinal(),
        R.string.timeline_actionbar_poke,
        R.drawable.fbui_poke_l,
        0,
        userData.canViewerPoke(),
        userData.canViewerPoke());
  }

  /**
   * Exposure is logged before the flags are read, and again on every list build. The label is the
   * config's text rather than a string resource, so this uses the constructor that takes a String
   * and no numeric argument.
   */
  private TimelineActionItem createShortcutItem() {
    TimelineCreateShortcutExperiment$Config config =
        experimentController.getConfig(createShortcutExperiment);
    experimentController.logExposure(this.createShortcutExperiment);

    boolean canCreateShortcut = config.enabled;
    String shortcutCallbackName = config.label;
    return new TimelineActionItem(
        PersonActionBarItems.CREATE_SHORTCUT.ordinal(),
        shortcutCallbackName,
        R.drawable.fbui_share_l,
        canCreateShortcut,
        canCreateShortcut);
  }

  /**
   * Requires timelineConfig.isFeatureL() and either a friendship or the viewer's own timeline.
   * Objects.equal tolerates a null status.
   */
  private TimelineActionItem createShareProfileItem() {
    boolean enabled = timelineConfig.isFeatureL();
    boolean friendsOrOwnerProfile = Objects.equal(userData.getFriendshipStatus(),
        GraphQLFriendshipStatus.ARE_FRIENDS) || timelineContext.isViewerSelf();
    return new TimelineActionItem(
        PersonActionBarItems.SHARE_PROFILE.ordinal(),
        R.string.timeline_share_profile_action,
        R.drawable.fbui_share_l,
        1,
        enabled && friendsOrOwnerProfile,
        enabled && friendsOrOwnerProfile);
  }

  /**
   * Always enabled; shown only when the status is ARE_FRIENDS, with Objects.equal treating a null
   * status as not friends.
   */
  private TimelineActionItem createSeeFriendshipItem() {
    boolean isFriend =
        Objects.equal(userData.getFriendshipStatus(), GraphQLFriendshipStatus.ARE_FRIENDS);
    return new TimelineActionItem(
        PersonActionBarItems.SEE_FRIENDSHIP.ordinal(),
        R.string.timeline_actionbar_see_friendship,
        R.drawable.fbui_friends_l,
        0,
        true,
        isFriend);
  }

  /**
   * Shown to other viewers when canViewerBlock is true; never shown on the viewer's own timeline.
   */
  private TimelineActionItem createBlockItem() {
      boolean shouldShow = !timelineContext.isViewerSelf() && userData.canViewerBlock();
      return new TimelineActionItem(
          PersonActionBarItems.BLOCK.ordinal(),
          R.string.timeline_actionbar_block,
          R.drawable.fbui_friend_block_l,
          0,
          true,
          shouldShow);
    }

  private TimelineActionItem createAddToGroupsItem() {
    boolean shouldShow = Objects.equal(
        userData.getFriendshipStatus(),
        GraphQLFriendshipStatus.ARE_FRIENDS) && canAddToGroups;
    return new TimelineActionItem(
        PersonActionBarItems.ADD_TO_GROUPS.ordinal(),
        R.string.add_to_groups_button_label,
        R.drawable.fbui_groups_l,
        0,
        true,
        shouldShow);
  }

  /**
   * All three conditions must hold: another person's timeline, the caller's canReport flag, and
   * userData.canViewerReport().
   */
  private TimelineActionItem createReportItem() {
    boolean shouldShow = !timelineContext.isViewerSelf() && canReport && userData.canViewerReport();
    return new TimelineActionItem(
        PersonActionBarItems.REPORT.ordinal(),
        R.string.timeline_actionbar_report,
        R.drawable.fbui_report_l,
        0,
        true,
        shouldShow);
  }

}
