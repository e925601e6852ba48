package com.facebook.contacts.picker;

import com.facebook.contacts.graphql.ChatContextsGraphQLInterfaces$ChatContext;
import com.facebook.user.model.User;

import javax.annotation.Nullable;

/**
 * A row of a contact picker list that shows one user: how it is drawn (avatar, subtitle, badge,
 * check box, divider, online status), whether it is selected, enabled or highlighted, the section
 * it belongs to and the handlers of its menu, check box and call button. Made by
 * {@link ContactPickerUserRowBuilder}.
 */
public class ContactPickerUserRow implements ContactPickerRow {

  /** The section of the list a user row was put in. */
  public enum ContactRowSectionType {
    UNKNOWN,
    FAVORITES,
    TOP_FRIENDS
  }

  /** Whether the row can be pushed (opened to a further screen). */
  public enum PushableType {
    NONE
  }

  /** How the row is laid out. */
  public enum RowStyle {
  }

  /** Handles the menu of a user row. */
  public interface MenuHandler {
  }

  /** Starts a call with the user of a row. */
  public interface VoipCallHandler {
  }

  /** Hears taps on the check box of a user row, with the row's user. */
  public interface RowCheckBoxOnClickListener {
    void onCheckBoxClicked(User user);
  }

  final User user;
  @Nullable final RowStyle rowStyle;
  final boolean showAvatar;
  final boolean showSubtitle;
  @Nullable final String subtitle;
  final boolean selected;
  final boolean showBadge;
  final boolean showCheckBox;
  @Nullable final RowCheckBoxOnClickListener checkBoxOnClickListener;
  @Nullable final MenuHandler menuHandler;
  @Nullable final ChatContextsGraphQLInterfaces$ChatContext chatContext;
  final boolean showDivider;
  final PushableType pushableType;
  final boolean multiSelect;
  final long timestamp;
  final ContactRowSectionType sectionType;
  final boolean showOnlineStatus;
  final boolean enabled;
  final boolean highlighted;
  @Nullable final VoipCallHandler voipCallHandler;

  ContactPickerUserRow(ContactPickerUserRowBuilder builder) {
    this.user = builder.getUser();
    this.rowStyle = builder.getRowStyle();
    this.showAvatar = builder.isShowingAvatar();
    this.showSubtitle = builder.isShowingSubtitle();
    this.subtitle = builder.getSubtitle();
    this.selected = builder.isSelected();
    this.showBadge = builder.isShowingBadge();
    this.showCheckBox = builder.isShowingCheckBox();
    this.checkBoxOnClickListener = builder.getCheckBoxOnClickListener();
    this.menuHandler = builder.getMenuHandler();
    this.chatContext = builder.getChatContext();
    this.showDivider = builder.isShowingDivider();
    this.pushableType = builder.getPushableType();
    this.multiSelect = builder.isMultiSelect();
    this.timestamp = builder.getTimestamp();
    this.sectionType = builder.getSectionType();
    this.showOnlineStatus = builder.isShowingOnlineStatus();
    this.enabled = builder.isEnabled();
    this.highlighted = builder.isHighlighted();
    this.voipCallHandler = builder.getVoipCallHandler();
  }

  public User getUser() {
    return user;
  }

  /** The section the row was put in; it names the row's kind in the analytics of a tap. */
  public ContactRowSectionType getRowType() {
    return sectionType;
  }
}
