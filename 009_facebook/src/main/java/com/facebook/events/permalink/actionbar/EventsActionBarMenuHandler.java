/*
 * Turns taps on an event permalink's inline action bar into event actions such as save, RSVP,
 * share, send, invite, edit, report, copy link, delete and create. Callers must call
 * bindActionItems first and then bindEvent. bindActionItems stores the host flag, the analytics
 * params and the post and invite helpers. bindEvent hands the event and those params to the
 * delete, edit, RSVP and save helpers. handleMenuItem then maps each menu item id to a button type
 * and passes the work to the matching helper, or handles it locally through dialogs, clipboard
 * writes or URL launches.
 */
package com.facebook.events.permalink.actionbar;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.market.GooglePlayIntentHelper;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.config.application.Product;
import com.facebook.events.common.ActionMechanism;
import com.facebook.events.dateformatter.EventsDashboardTimeFormatUtil;
import com.facebook.events.logging.EventEventLogger;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventViewerCapability;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.fbui.widget.inlineactionbar.InlineActionBar$InlineActionBarMenuHandler;
import com.facebook.inject.Assisted;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.messaging.sharing.sendasmessage.SendAsMessageUtil;
import com.facebook.messaging.util.MessengerAppUtils;

import javax.inject.Inject;

public class EventsActionBarMenuHandler implements InlineActionBar$InlineActionBarMenuHandler {
  /**
   * Set by bindActionItems and passed to every showRsvpOptions call, so the options shown depend
   * on whether the viewer hosts the event.
   */
  private boolean isHost;
  /**
   * Null until bindEvent runs; only reportEvent and copyLink check it for null, and every other
   * path assumes it is set.
   */
  private Event event;
  private EventAnalyticsParams analyticsParams;
  private final View view;

  private final ActionItemDelete actionItemDelete;
  private final ActionItemEdit actionItemEdit;
  private final ActionItemRsvp actionItemRsvp;
  private final ActionItemSave actionItemSave;
  private final EventEventLogger eventLogger;
  private final EventPermalinkController permalinkController;
  private final EventsDashboardTimeFormatUtil timeFormatUtil;
  private final IFeedIntentBuilder feedIntentBuilder;
  /**
   * Read from inside the anonymous dialog listener in showMessengerDialog to open the store
   * listing.
   */
  final GooglePlayIntentHelper googlePlayIntentHelper;
  private final MessengerAppUtils messengerAppUtils;
  private final Product product;
  private final SendAsMessageUtil sendAsMessageUtil;

  // Required actionItems provided in bindActionItems.
  private ActionItemPost actionItemPost;
  private ActionItemInvite actionItemInvite;

  /* package */ final Context getContext() {
    // Every dialog, clipboard lookup, send and launch below uses the context of the view this
    // handler was created for.
    return this.view.getContext();
  }

  /**
   * The provider's create(View) calls this constructor, supplying the view from its caller and
   * every other argument from the injector.
   */
  @Inject
  public EventsActionBarMenuHandler(
      final ActionItemDelete actionItemDelete,
      final ActionItemEdit actionItemEdit,
      final ActionItemRsvp actionItemRsvp,
      final ActionItemSave actionItemSave,
      final EventEventLogger eventLogger,
      final EventPermalinkController permalinkController,
      final EventsDashboardTimeFormatUtil timeFormatUtil,
      final GooglePlayIntentHelper googlePlayIntentHelper,
      final IFeedIntentBuilder feedIntentBuilder,
      final MessengerAppUtils messengerAppUtils,
      final Product product,
      final SendAsMessageUtil sendAsMessageUtil,
      @Assisted final View view) {
    this.actionItemDelete = actionItemDelete;
    this.actionItemEdit = actionItemEdit;
    this.actionItemRsvp = actionItemRsvp;
    this.actionItemSave = actionItemSave;
    this.eventLogger = eventLogger;
    this.permalinkController = permalinkController;
    this.timeFormatUtil = timeFormatUtil;
    this.googlePlayIntentHelper = googlePlayIntentHelper;
    this.feedIntentBuilder = feedIntentBuilder;
    this.messengerAppUtils = messengerAppUtils;
    this.product = product;
    this.sendAsMessageUtil = sendAsMessageUtil;

    this.view = view;
  }

  /**
   * Must run before bindEvent, because bindEvent passes the stored analyticsParams to the delete,
   * edit and RSVP helpers.
   */
  public final void bindActionItems(
      boolean isHost,
      EventAnalyticsParams analyticsParams,
      ActionItemPost actionItemPost,
      ActionItemInvite actionItemInvite) {
    this.isHost = isHost;
    this.analyticsParams = analyticsParams;
    this.actionItemPost = actionItemPost;
    this.actionItemInvite = actionItemInvite;
  }

  public final void bindEvent(final Event event) {
    this.event = event;
    // Delete, edit and RSVP are bound for every event, but the save helper gets the event only
    // when isSaveable passes.
    this.actionItemDelete.bind(this.event, analyticsParams);
    this.actionItemEdit.bind(this.event, analyticsParams);
    this.actionItemRsvp.bind(this.event, analyticsParams);
    if (isSaveable()) {
      this.actionItemSave.setEvent(this.event);
    }
  }

  public final boolean isSaveable() {
    // The event must already be set. The result is true only when the product is FB4A, the viewer
    // has the SAVE capability, and both the saved-collection id and the event id are non-empty.
    // For example, an empty collection id gives false even when the capability is present.
    return this.product == Product.FB4A && this.event.hasCapability(EventViewerCapability.SAVE) &&
        !StringUtil.isEmpty((CharSequence) this.event.getSavedCollectionId()) &&
        !StringUtil.isEmpty((CharSequence) this.event.getId());
  }

  @Override
  public final boolean handleMenuItem(final MenuItem menuItem) {
    // The menu item id is read as an ordinal of EventsActionBarButtonType. An id with no matching
    // constant gives null, and the item is still reported as handled.
    EventsActionBarButtonType actionType = EventsActionBarButtonType.fromOrdinal(
        menuItem.getItemId());
    if (actionType == null) {
      return true;
    }

    switch (actionType) {
      case SAVE:
        this.actionItemSave.save();
        return true;
      case SAVED:
        this.actionItemSave.unsave();
        return true;

      // Join and interested both set a public RSVP of GOING. Their selected forms below undo it by
      // setting NOT_GOING.
      case PUBLIC_JOIN:
      case PUBLIC_INTERESTED:
        this.actionItemRsvp.setPublicRsvpStatus(GuestStatus.GOING, ActionMechanism.PERMALINK_ACTION_BAR);
        return true;
      case PUBLIC_JOINED:
      case PUBLIC_INTERESTED_SELECTED:
        this.actionItemRsvp.setPublicRsvpStatus(GuestStatus.NOT_GOING, ActionMechanism.PERMALINK_ACTION_BAR);
        return true;

      case JOIN:
        this.actionItemRsvp.setRsvpStatus(GuestStatus.GOING, ActionMechanism.PERMALINK_ACTION_BAR, false);
        return true;
      case MAYBE:
        this.actionItemRsvp.setRsvpStatus(GuestStatus.MAYBE, ActionMechanism.PERMALINK_ACTION_BAR, false);
        return true;
      case DECLINE:
      case CANT_GO:
        this.actionItemRsvp.setRsvpStatus(GuestStatus.NOT_GOING, ActionMechanism.PERMALINK_ACTION_BAR, false);
        return true;

      // Buttons that show a status already chosen open the RSVP options anchored at the view,
      // seeded with that status, rather than changing it directly.
      case GOING:
        this.actionItemRsvp.showRsvpOptions(
            this.isHost,
            GuestStatus.GOING,
            null,
            this.view,
            ActionMechanism.PERMALINK_ACTION_BAR,
            false);
        return true;
      case MAYBED:
        this.actionItemRsvp.showRsvpOptions(
            this.isHost,
            GuestStatus.MAYBE,
            null,
            this.view,
            ActionMechanism.PERMALINK_ACTION_BAR,
            false);
        return true;
      case INVITED:
        this.actionItemRsvp.showRsvpOptions(
            this.isHost,
            GuestStatus.INVITED,
            null,
            this.view,
            ActionMechanism.PERMALINK_ACTION_BAR,
            false);
        return true;
      case DECLINED:
      case CANT_GO_SELECTED:
        this.actionItemRsvp.showRsvpOptions(
            this.isHost,
            GuestStatus.NOT_GOING,
            null,
            this.view,
            ActionMechanism.PERMALINK_ACTION_BAR,
            false);
        return true;
      case SHARE:
      case SHARE_OVERFLOW:
        this.actionItemPost.sharePost();
        return true;
      case PUBLIC_SHARE:
        // Only the public share button logs the share before opening it. SHARE and SHARE_OVERFLOW
        // above share without logging.
        this.eventLogger.logShare(event.getId(), ActionMechanism.PERMALINK_ACTION_BAR.toString());
        this.actionItemPost.sharePost();
        return true;
      case PUBLIC_SEND:
        // Checks run in order: messaging app missing, then unsupported version, then send. The two
        // failure branches log an unsuccessful send inside showMessengerDialog, and only the last
        // branch logs success.
        if (!this.messengerAppUtils.isMessengerAppInstalled()) {
          showMessengerDialog(R.string.missing_messenger_dialog_message);
        } else if (!this.sendAsMessageUtil.isMessengerVersionSupported()) {
          showMessengerDialog(R.string.update_messenger_dialog_message);
        } else {
          this.eventLogger.logSendAsMessage(event.getId(), true, this.messengerAppUtils.getMessengerVersion());
          // The event id, title, cover photo URI, location and a relative date range built from
          // the all-day flag and the start and end dates are passed with the type string "event".
          this.sendAsMessageUtil.sendAsMessage(
              getContext(),
              event.getId(),
              event.getTitle(),
              event.getCoverPhotoUri().toString(),
              event.getLocationName(),
              this.timeFormatUtil.formatRelativeRange(
                  event.isAllDay(),
                  event.getStartDate(),
                  event.getEndDate()
              ),
              "event");
        }
        return true;
      case POST:
        this.actionItemPost.openComposer();
        return true;
      case INVITE:
      case INVITE_OVERFLOW:
        startInvite();
        return true;
      case CREATOR_EDIT:
      case EDIT:
        this.actionItemEdit.editEvent(ActionMechanism.PERMALINK_ACTION_BAR);
        return true;
      case REPORT_EVENT:
        reportEvent();
        return true;
      case COPY_LINK:
        copyLink();
        return true;
      case DELETE:
        this.actionItemDelete.deleteEvent(ActionMechanism.PERMALINK_ACTION_BAR);
        return true;
      case CREATE_EVENT:
        this.permalinkController.startEventCreation(
            getContext(),
            analyticsParams,
            ActionMechanism.PERMALINK_ACTION_BAR);
        return true;
      default:
        return true;
    }
  }

  private void startInvite() {
    this.actionItemInvite.launchInvite();
  }

  /**
   * Logs the attempt and shows a dialog offering to get the Messenger app from the Play Store.
   */
  private void showMessengerDialog(int dialogStringResId) {
    this.eventLogger.logSendAsMessage(event.getId(), false, this.messengerAppUtils.getMessengerVersion());
    // The positive button opens the store listing for the messaging app, and the negative button
    // only dismisses the dialog.
    new AlertDialog.Builder(getContext())
        .setTitle(R.string.messenger_download_dialog_title)
        .setMessage(dialogStringResId)
        .setPositiveButton(R.string.messenger_download_dialog_button, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            EventsActionBarMenuHandler.this.googlePlayIntentHelper.openPlayStore(getContext(),
                "com.facebook.orca");
          }
        })
        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .show();
  }

  private void reportEvent() {
    if (this.event != null) {
      final String eventIdPath =
          StringLocaleUtil.format("/report/id/?fbid=%s", this.event.getId());
      final String linkUrl = StringLocaleUtil.format(FBLinks.WEB_PATH_LINK, eventIdPath);
      this.feedIntentBuilder.handleUrl(getContext(), linkUrl);
    }
  }

  private void copyLink() {
    if (this.event != null) {
      // Below API 11 (Honeycomb) the text-only android.text clipboard is used. From API 11 the
      // ClipData-based android.content clipboard is used.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        copyLinkLegacy();
      } else {
        copyLinkToClipboard();
      }
    }
  }

  /**
   * Copies the link of the permalink of the event to the clipboard on platforms
   * where ClipboardManager.setText(CharSequence) is not deprecated.
   */
  @SuppressWarnings("deprecation")
  private void copyLinkLegacy() {
    // Does nothing when the event has no link URI.
    if (this.event.getLinkUri() != null) {
      final android.text.ClipboardManager clipboard =
          (android.text.ClipboardManager) getContext().getSystemService(
              Context.CLIPBOARD_SERVICE);
      clipboard.setText(this.event.getLinkUri().toString());
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void copyLinkToClipboard() {
    if (this.event.getLinkUri() != null) {
      final android.content.ClipboardManager clipboard =
          (android.content.ClipboardManager) getContext().getSystemService(
              Context.CLIPBOARD_SERVICE);
      // The event title becomes the clip's label, and the link URI string becomes its text.
      ClipData clip = ClipData.newPlainText(this.event.getTitle(), this.event.getLinkUri().toString());
      clipboard.setPrimaryClip(clip);
    }
  }
}
