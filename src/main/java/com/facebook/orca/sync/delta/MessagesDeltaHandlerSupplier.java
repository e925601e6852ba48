/*
 * Sends each messages sync delta to the handler for the field set in its DeltaWrapper. The
 * supplier holds a Lazy for each of 17 handler types. getInstance builds it from an injector, or
 * an injector can build it through the @Inject constructor. getHandler reads getSetField and
 * returns the matching handler. Each handler field is returned from exactly one branch, and only
 * the no-op branch has two labels. Unmatched kinds end in an exception instead of a null return.
 */
package com.facebook.orca.sync.delta;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.sync.delta.handler.DeltaAdminTextMessageHandler;
import com.facebook.orca.sync.delta.handler.DeltaBroadcastMessageHandler;
import com.facebook.orca.sync.delta.handler.DeltaMarkReadHandler;
import com.facebook.orca.sync.delta.handler.DeltaMarkUnreadHandler;
import com.facebook.orca.sync.delta.handler.DeltaMessageDeleteHandler;
import com.facebook.orca.sync.delta.handler.DeltaNewMessageHandler;
import com.facebook.orca.sync.delta.handler.DeltaNoOpHandler;
import com.facebook.orca.sync.delta.handler.DeltaP2PPaymentMessageHandler;
import com.facebook.orca.sync.delta.handler.DeltaParticipantLeftGroupThreadHandler;
import com.facebook.orca.sync.delta.handler.DeltaParticipantsAddedToGroupThreadHandler;
import com.facebook.orca.sync.delta.handler.DeltaThreadActionHandler;
import com.facebook.orca.sync.delta.handler.DeltaThreadDeleteHandler;
import com.facebook.orca.sync.delta.handler.DeltaThreadFolderHandler;
import com.facebook.orca.sync.delta.handler.DeltaThreadMuteSettingsHandler;
import com.facebook.orca.sync.delta.handler.DeltaThreadNameHandler;
import com.facebook.orca.sync.delta.handler.DeltaVideoCallHandler;
import com.facebook.orca.sync.delta.handler.DeltaVoiceCallHandler;
import com.facebook.orca.sync.delta.handlerbase.MessagesDeltaHandler;
import com.facebook.sync.delta.DeltaHandlerSupplier;

import javax.inject.Inject;

/**
 * Picks the handler of a messages sync delta by the field its {@link DeltaWrapper} holds. Each
 * handler is got on the first delta of its kind.
 */
public class MessagesDeltaHandlerSupplier
    implements DeltaHandlerSupplier<PrefetchedSyncData, DeltaWrapper> {
  /**
   * Each handler sits behind a Lazy and is reached only in getHandler through get(). Adding a
   * delta kind takes a new field here, a constructor parameter, an argument in getInstance and a
   * case in getHandler.
   */
  private final Lazy<DeltaNoOpHandler> noOpHandler;
  private final Lazy<DeltaNewMessageHandler> newMessageHandler;
  private final Lazy<DeltaMessageDeleteHandler> messageDeleteHandler;
  private final Lazy<DeltaThreadDeleteHandler> threadDeleteHandler;
  private final Lazy<DeltaParticipantsAddedToGroupThreadHandler> participantsAddedHandler;
  private final Lazy<DeltaParticipantLeftGroupThreadHandler> participantLeftHandler;
  private final Lazy<DeltaThreadNameHandler> threadNameHandler;
  private final Lazy<DeltaThreadMuteSettingsHandler> threadMuteSettingsHandler;
  private final Lazy<DeltaThreadActionHandler> threadActionHandler;
  private final Lazy<DeltaThreadFolderHandler> threadFolderHandler;
  private final Lazy<DeltaVoiceCallHandler> voiceCallHandler;
  private final Lazy<DeltaVideoCallHandler> videoCallHandler;
  private final Lazy<DeltaAdminTextMessageHandler> adminTextMessageHandler;
  private final Lazy<DeltaBroadcastMessageHandler> broadcastMessageHandler;
  private final Lazy<DeltaP2PPaymentMessageHandler> p2pPaymentMessageHandler;
  /**
   * These two are declared last but matched early in the switch; field order and case order are
   * independent.
   */
  private final Lazy<DeltaMarkReadHandler> markReadHandler;
  private final Lazy<DeltaMarkUnreadHandler> markUnreadHandler;

  /**
   * Builds a new supplier on every call. Each handler is wired through the static getLazyInstance
   * or getLazy method of its own class, whichever name that class provides.
   */
  public static MessagesDeltaHandlerSupplier getInstance(InjectorLike injector) {
    // The arguments follow the constructor's parameter order. Each is a Lazy of a different type,
    // so a swapped pair fails to compile.
    return new MessagesDeltaHandlerSupplier(
        DeltaNoOpHandler.getLazyInstance(injector),
        DeltaNewMessageHandler.getLazyInstance(injector),
        DeltaMessageDeleteHandler.getLazyInstance(injector),
        DeltaThreadDeleteHandler.getLazyInstance(injector),
        DeltaParticipantsAddedToGroupThreadHandler.getLazy(injector),
        DeltaParticipantLeftGroupThreadHandler.getLazy(injector),
        DeltaThreadNameHandler.getLazy(injector),
        DeltaThreadMuteSettingsHandler.getLazy(injector),
        DeltaThreadActionHandler.getLazyInstance(injector),
        DeltaThreadFolderHandler.getLazyInstance(injector),
        DeltaVoiceCallHandler.getLazy(injector),
        DeltaVideoCallHandler.getLazyInstance(injector),
        DeltaAdminTextMessageHandler.getLazyInstance(injector),
        DeltaBroadcastMessageHandler.getLazyInstance(injector),
        DeltaP2PPaymentMessageHandler.getLazy(injector),
        DeltaMarkReadHandler.getLazy(injector),
        DeltaMarkUnreadHandler.getLazy(injector));
  }

  /**
   * Annotated for injection, so an injector can build the supplier directly instead of through
   * getInstance. The body only stores the 17 references and calls get() on none of them.
   */
  @Inject
  public MessagesDeltaHandlerSupplier(
      Lazy<DeltaNoOpHandler> noOpHandler,
      Lazy<DeltaNewMessageHandler> newMessageHandler,
      Lazy<DeltaMessageDeleteHandler> messageDeleteHandler,
      Lazy<DeltaThreadDeleteHandler> threadDeleteHandler,
      Lazy<DeltaParticipantsAddedToGroupThreadHandler> participantsAddedHandler,
      Lazy<DeltaParticipantLeftGroupThreadHandler> participantLeftHandler,
      Lazy<DeltaThreadNameHandler> threadNameHandler,
      Lazy<DeltaThreadMuteSettingsHandler> threadMuteSettingsHandler,
      Lazy<DeltaThreadActionHandler> threadActionHandler,
      Lazy<DeltaThreadFolderHandler> threadFolderHandler,
      Lazy<DeltaVoiceCallHandler> voiceCallHandler,
      Lazy<DeltaVideoCallHandler> videoCallHandler,
      Lazy<DeltaAdminTextMessageHandler> adminTextMessageHandler,
      Lazy<DeltaBroadcastMessageHandler> broadcastMessageHandler,
      Lazy<DeltaP2PPaymentMessageHandler> p2pPaymentMessageHandler,
      Lazy<DeltaMarkReadHandler> markReadHandler,
      Lazy<DeltaMarkUnreadHandler> markUnreadHandler) {
    // Plain assignments to final fields, so the mapping from delta kind to handler cannot change
    // after construction.
    this.noOpHandler = noOpHandler;
    this.newMessageHandler = newMessageHandler;
    this.messageDeleteHandler = messageDeleteHandler;
    this.threadDeleteHandler = threadDeleteHandler;
    this.participantsAddedHandler = participantsAddedHandler;
    this.participantLeftHandler = participantLeftHandler;
    this.threadNameHandler = threadNameHandler;
    this.threadMuteSettingsHandler = threadMuteSettingsHandler;
    this.threadActionHandler = threadActionHandler;
    this.threadFolderHandler = threadFolderHandler;
    this.voiceCallHandler = voiceCallHandler;
    this.videoCallHandler = videoCallHandler;
    this.adminTextMessageHandler = adminTextMessageHandler;
    this.broadcastMessageHandler = broadcastMessageHandler;
    this.p2pPaymentMessageHandler = p2pPaymentMessageHandler;
    this.markReadHandler = markReadHandler;
    this.markUnreadHandler = markUnreadHandler;
  }

  /**
   * Forced fetches go to the no-op handler: the ensured data fetcher has already fetched what they
   * ask for. A delta kind that this program has no handler for throws.
   */
  @Override
  public MessagesDeltaHandler getHandler(DeltaWrapper delta) {
    // getSetField gives the identifier of the field set in the wrapper, and each label compares it
    // with a DeltaWrapper constant. Every branch returns at once, so the stacked no-op labels are
    // the only branch shared by two kinds.
    switch (delta.getSetField()) {
      // For DELTA_FORCED_FETCH this label does not match, and control drops through the next label
      // to the shared return.
      case DeltaWrapper.DELTA_NO_OP:
      case DeltaWrapper.DELTA_FORCED_FETCH:
        return noOpHandler.get();
      // New messages, read marks and unread marks each have a handler of their own.
      case DeltaWrapper.DELTA_NEW_MESSAGE:
        return newMessageHandler.get();
      case DeltaWrapper.DELTA_MARK_READ:
        return markReadHandler.get();
      case DeltaWrapper.DELTA_MARK_UNREAD:
        return markUnreadHandler.get();
      case DeltaWrapper.DELTA_MESSAGE_DELETE:
        return messageDeleteHandler.get();
      // Message deletes and thread deletes use separate handlers, picked by which wrapper field is
      // set.
      case DeltaWrapper.DELTA_THREAD_DELETE:
        return threadDeleteHandler.get();
      // Group membership changes are split into added and left kinds, each with its own handler.
      case DeltaWrapper.DELTA_PARTICIPANTS_ADDED_TO_GROUP_THREAD:
        return participantsAddedHandler.get();
      case DeltaWrapper.DELTA_PARTICIPANT_LEFT_GROUP_THREAD:
        return participantLeftHandler.get();
      // Thread name, mute settings, action and folder changes each map to a distinct handler.
      case DeltaWrapper.DELTA_THREAD_NAME:
        return threadNameHandler.get();
      case DeltaWrapper.DELTA_THREAD_MUTE_SETTINGS:
        return threadMuteSettingsHandler.get();
      case DeltaWrapper.DELTA_THREAD_ACTION:
        return threadActionHandler.get();
      case DeltaWrapper.DELTA_THREAD_FOLDER:
        return threadFolderHandler.get();
      // Voice calls and video calls arrive as separate delta kinds and are handled separately.
      case DeltaWrapper.DELTA_VOICE_CALL:
        return voiceCallHandler.get();
      case DeltaWrapper.DELTA_VIDEO_CALL:
        return videoCallHandler.get();
      // Admin text, broadcast and P2P payment messages are kinds distinct from DELTA_NEW_MESSAGE
      // and never reach newMessageHandler.
      case DeltaWrapper.DELTA_ADMIN_TEXT_MESSAGE:
        return adminTextMessageHandler.get();
      case DeltaWrapper.DELTA_BROADCAST_MESSAGE:
        return broadcastMessageHandler.get();
      case DeltaWrapper.DELTA_P2P_PAYMENT_MESSAGE:
        return p2pPaymentMessageHandler.get();
      // The message carries the numeric identifier from getSetField, which is what to match
      // against the DeltaWrapper constants when adding a case.
      default:
        throw new IllegalArgumentException(
            "Unsupported messages delta type: " + delta.getSetField());
    }
  }
}
