/*
 * Shows one message row of a thread and keeps it up to date. The constructor inflates the row
 * layout, gets its services from the injector and wraps each optional view in a ViewStubHolder
 * with its inflate listener. setRowMessageItem then binds a row, moves the row's data listener to
 * this view and runs updateMessage, updateContent, updateStatus and updateLayout; all of these
 * read rowMessageItem, so a row must be bound first. While the view is attached to a window, it
 * also listens for thread customization, presence and sticker-config broadcasts. Taps, long
 * presses, retries and attachment selections go to the MessageItemView$Listener and are dropped
 * when none is set.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.ViewStubCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.common.android.GeocoderMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.location.AddressFormatter;
import com.facebook.location.Coordinates;
import com.facebook.location.GeolocationInfo;
import com.facebook.maps.MapImage;
import com.facebook.maps.MapImage$VisibilityMode;
import com.facebook.messaging.attachments.AttachmentDataFactory;
import com.facebook.messaging.attachments.OtherAttachmentData;
import com.facebook.messaging.attachments.VideoAttachmentData;
import com.facebook.messaging.attributionview.AttributionView;
import com.facebook.messaging.customthreads.ThreadViewCustomization;
import com.facebook.messaging.customthreads.ThreadViewCustomization$Listener;
import com.facebook.messaging.customthreads.ThreadViewCustomization$Type;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.payment.thread.PaymentView;
import com.facebook.messaging.ui.share.ShareView;
import com.facebook.presence.PresenceManager;
import com.facebook.stickers.client.StickerUrlImageHelper;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.ViewStubHolder;
import com.facebook.widget.images.UrlImage;
import com.facebook.widget.text.SpanLinkHook;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The view of one message row in a thread: the text bubble and, inflated only when a message
 * needs them, its share, payment, sticker, audio, image, video and other attachment views, the
 * attribution line, the seen button and the retry button of a failed send. Bound to a
 * {@link RowMessageItem} through {@link #setRowMessageItem}; the row tells it through its data
 * listener when something it shows changes.
 */
public class MessageItemView extends CustomLinearLayout {
  /**
   * This is the local broadcast action the sticker receiver listens for; the receiver is
   * registered only while the view is attached.
   */
  private static final String STICKER_CONFIG_CHANGED =
      "com.facebook.orca.stickers.STICKER_CONFIG_CHANGED";

  /**
   * Null until setListener is called; each handle method and retrySend checks it before calling.
   */
  @Nullable MessageItemView$Listener listener;
  /**
   * Null only before the first setRowMessageItem, because binding a null row would throw.
   */
  @Nullable RowMessageItem rowMessageItem;
  /**
   * Passed on to the video attachment view in access$400.
   */
  boolean forMeUser;

  /**
   * updateStatus shows this after a failed send and hides it while a message is sending.
   */
  ImageButton retryButton;
  ProgressBar sendProgressBar;
  View stickerContainer;

  AddressFormatter addressFormatter;
  ThreadViewLinkClickHandler linkClickHandler;
  MessageUtil messageUtil;
  FbUriIntentHandler uriHandler;
  SecureContextHelper intentLauncher;
  /**
   * Returns true only while a listener is set.
   */
  Provider<Boolean> previousImagesEnabledProvider;
  Provider<StickerUrlImageHelper> stickerUrlImageHelperProvider;
  private ThreadViewCustomization threadViewCustomization;
  private PresenceManager presenceManager;
  private AttachmentDataFactory attachmentDataFactory;
  private android.location.Geocoder geocoder;
  private ListeningExecutorService backgroundExecutor;
  private Executor uiThreadExecutor;

  private final TextView messageText;
  private final MapImage mapImage;
  private final ViewStubHolder<ShareView> shareViewStub;
  private final ViewStubHolder<PaymentView> paymentViewStub;
  private final ViewStubHolder<UrlImage> stickerStub;
  private final ViewStubHolder<ThreadViewAudioAttachmentView> audioStub;
  private final ViewStubHolder<ThreadViewImageAttachmentView> imageStub;
  private final ViewStubHolder<ThreadViewVideoAttachmentView> videoStub;
  private final ViewStubHolder<ThreadViewOtherAttachmentsView> otherAttachmentsStub;
  private final ViewStubHolder<ThreadViewUnavailableAttachmentView> unavailableStub;
  private final ViewStubHolder<AttributionView> attributionStub;
  private final ViewStubHolder<ImageButton> seenButtonStub;
  private final ViewStubHolder<View> sendStatusStub;

  /**
   * The three listeners are kept in fields so that onDetachedFromWindow removes the same instances
   * that onAttachedToWindow added.
   */
  private final ThreadViewCustomization$Listener customizationListener =
      new MessageItemView$1(this);
  private final RowMessageItem$MessageItemViewDataListener dataListener =
      new MessageItemView$2(this);
  private final PresenceManager.OnContactPresenceStateChangedListener presenceListener =
      new MessageItemView$3(this);
  /**
   * Built once in the constructor, then registered on attach and unregistered on detach.
   */
  private FbBroadcastManager.SelfRegistrableReceiver stickerConfigReceiver;
  /**
   * The pending address lookup for the map, or null when none is pending. It is cancelled on
   * detach or when new coordinates replace it.
   */
  @Nullable private ListenableFuture<GeolocationInfo> addressFuture;
  /**
   * The coordinates the map was last centred on. updateMap compares them by reference to skip
   * re-centring and a new lookup.
   */
  @Nullable private Coordinates mapCoordinates;
  @Nullable private Drawable stickerDrawable;

  public MessageItemView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    // The layout must be set before the getView calls below look up its children.
    setContentView(R.layout.orca_message_item);
    FbInjector injector = FbInjector.get(context);
    this.addressFormatter = injector.getInstance(AddressFormatter.class);
    this.linkClickHandler = injector.getInstance(ThreadViewLinkClickHandler.class);
    this.messageUtil = MessageUtil.getInstance(injector);
    this.uriHandler = FbUriIntentHandler.getInstance(injector);
    this.intentLauncher = DefaultSecureContextHelper.getInstance(injector);
    this.stickerUrlImageHelperProvider = injector.getProvider(StickerUrlImageHelper.class);
    this.threadViewCustomization = ThreadViewCustomization.getInstance(injector);
    this.presenceManager = PresenceManager.getInstance(injector);
    this.attachmentDataFactory = AttachmentDataFactory.getInstance(injector);
    this.geocoder = GeocoderMethodAutoProvider.getGeocoder(injector);
    this.backgroundExecutor =
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    this.uiThreadExecutor =
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    // Earlier images of the thread come from the listener, so they can be offered only with one.
    this.previousImagesEnabledProvider = new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return listener != null;
      }
    };
    // The receiver is only built here; registering it waits for onAttachedToWindow.
    this.stickerConfigReceiver = LocalFbBroadcastManager.getInstance(injector)
        .obtainReceiverBuilder()
        .addActionReceiver(STICKER_CONFIG_CHANGED, new MessageItemView$18(this))
        .build();

    messageText = getView(R.id.message_text);
    mapImage = getView(R.id.message_map);
    stickerContainer = getView(R.id.message_sticker_container);
    // Every inflate listener is attached here, before any row is bound, so no update can show a
    // stub that has no listener.
    shareViewStub = stub(R.id.message_share_stub);
    shareViewStub.setOnInflateListener(new MessageItemView$5(this));
    paymentViewStub = stub(R.id.message_payment_stub);
    paymentViewStub.setOnInflateListener(new MessageItemView$6(this));
    stickerStub = stub(R.id.message_sticker_stub);
    stickerStub.setOnInflateListener(new MessageItemView$7(this));
    audioStub = stub(R.id.message_audio_stub);
    audioStub.setOnInflateListener(new MessageItemView$8(this));
    imageStub = stub(R.id.message_image_stub);
    imageStub.setOnInflateListener(new MessageItemView$9(this));
    videoStub = stub(R.id.message_video_stub);
    videoStub.setOnInflateListener(new MessageItemView$10(this));
    seenButtonStub = stub(R.id.message_seen_button_stub);
    seenButtonStub.setOnInflateListener(new MessageItemView$11(this));
    otherAttachmentsStub = stub(R.id.message_other_attachments_stub);
    otherAttachmentsStub.setOnInflateListener(new MessageItemView$12(this));
    unavailableStub = stub(R.id.message_unavailable_attachment_stub);
    unavailableStub.setOnInflateListener(new MessageItemView$13(this));
    attributionStub = stub(R.id.message_attribution_stub);
    attributionStub.setOnInflateListener(new MessageItemView$14(this));
    sendStatusStub = stub(R.id.message_send_status_stub);
    sendStatusStub.setOnInflateListener(new MessageItemView$15(this));

    messageText.setMovementMethod(new SpanLinkHook(new MessageItemView$4(this)));
    setOnClickListener(new MessageItemView$16(this));
    setOnLongClickListener(new MessageItemView$17(this));
  }

  private <T extends View> ViewStubHolder<T> stub(int id) {
    // The id must name a ViewStubCompat in the layout; otherwise the cast throws
    // ClassCastException.
    return ViewStubHolder.of((ViewStubCompat) getView(id));
  }

  public final void setListener(@Nullable MessageItemView$Listener listener) {
    this.listener = listener;
  }

  /**
   * Rows shown for the viewer's own "for me" user get that style in every attachment view.
   */
  public final void setForMeUser(boolean forMeUser) {
    this.forMeUser = forMeUser;
  }

  @Nullable
  public final RowMessageItem getRowMessageItem() {
    return rowMessageItem;
  }

  public final void setRowMessageItem(RowMessageItem item) {
    // Binding the same row object again does nothing, so its views are not rebuilt.
    if (rowMessageItem == item) {
      return;
    }
    // Removes this view as the previous row's data listener; otherwise a recycled view would still
    // be told about the old row's changes.
    if (rowMessageItem != null) {
      rowMessageItem.setMessageItemViewDataListener(null);
    }
    rowMessageItem = item;
    // Both the listener swap and every update method need the new row, so rowMessageItem is
    // assigned before them.
    item.setMessageItemViewDataListener(dataListener);
    updateMessage();
    updateContent();
    updateStatus();
    updateLayout();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    threadViewCustomization.addListener(customizationListener);
    presenceManager.addListener(presenceListener);
    stickerConfigReceiver.register();
    // The customization may have changed while the view was detached and had no listener, so the
    // current colours are applied now.
    applyCustomization();
  }

  @Override
  protected void onDetachedFromWindow() {
    threadViewCustomization.removeListener(customizationListener);
    presenceManager.removeListener(presenceListener);
    stickerConfigReceiver.unregister();
    // cancel(false) does not interrupt a geocoder call that is already running; it only marks the
    // future as cancelled.
    if (addressFuture != null) {
      addressFuture.cancel(false);
      addressFuture = null;
    }
    super.onDetachedFromWindow();
  }

  /**
   * Colours the text as the thread's customization says for this side of the conversation.
   */
  final void applyCustomization() {
    // The view can be attached to a window before any row is bound.
    if (rowMessageItem == null) {
      return;
    }
    // The viewer's own messages take the ME text colour, and everyone else's take the OTHER
    // colour.
    ThreadViewCustomization$Type type = rowMessageItem.isFromViewer()
        ? ThreadViewCustomization$Type.ME
        : ThreadViewCustomization$Type.OTHER;
    messageText.setTextColor(threadViewCustomization.getTextColor(type));
  }

  /**
   * The message itself: its text, or its sticker.
   */
  final void updateMessage() {
    Message message = rowMessageItem.message;
    // TextUtils.isEmpty treats null and "" the same, so a message without text hides the text
    // view.
    boolean hasText = !TextUtils.isEmpty(message.text);
    // The text is set even when it is empty, so a recycled view does not keep the previous row's
    // text.
    messageText.setText(message.text);
    messageText.setVisibility(hasText ? View.VISIBLE : View.GONE);
    updateSticker();
  }

  final void updateSticker() {
    Message message = rowMessageItem.message;
    // Without a sticker, the container is hidden, and the stub is hidden only if it was already
    // inflated.
    if (message.stickerId == null) {
      stickerContainer.setVisibility(View.GONE);
      if (stickerStub.isInflated()) {
        stickerStub.hide();
      }
      return;
    }
    stickerContainer.setVisibility(View.VISIBLE);
    stickerStub.show();
  }

  final void setOnStickerImageReady(Drawable drawable) {
    this.stickerDrawable = drawable;
    // Until the sticker view is inflated, the drawable is only stored in stickerDrawable.
    if (stickerStub.isInflated()) {
      ((ImageView) (View) stickerStub.getView()).setImageDrawable(drawable);
    }
  }

  /**
   * What hangs off the message: the share, payment, audio, photo, video and file views, and the
   * map of its place.
   */
  final void updateContent() {
    // Every attachment kind follows the same rule: if the message has it, its stub is shown and
    // bound; if not, the stub is hidden only if it was already inflated.
    Share share = messageUtil.getShare(rowMessageItem.message);
    if (share != null) {
      shareViewStub.show();
      shareViewStub.getView().setListener(new MessageItemView$23(this));
    } else if (shareViewStub.isInflated()) {
      shareViewStub.hide();
    }
    if (rowMessageItem.paymentInfo != null) {
      paymentViewStub.show();
      paymentViewStub.getView().setPaymentTransaction(rowMessageItem.paymentInfo.transaction);
      // The payment listener is given the sender's user id.
      paymentViewStub.getView().setListener(
          new MessageItemView$28(this, rowMessageItem.message.senderInfo.getUserKey().getId()));
    } else if (paymentViewStub.isInflated()) {
      paymentViewStub.hide();
    }
    if (rowMessageItem.audioAttachment != null) {
      audioStub.show();
    } else if (audioStub.isInflated()) {
      audioStub.hide();
    }
    // The photo list is the factory's image URIs followed by the message's own PHOTO media
    // resources. For example, one received image and two local photos give a list of three, with
    // the received image first.
    List<Uri> photos = Lists.newArrayList(attachmentDataFactory.getImageUris(rowMessageItem.message));
    for (MediaResource resource : rowMessageItem.message.mediaResources) {
      if (resource.getType() == MediaResource.Type.PHOTO) {
        photos.add(resource.getUri());
      }
    }
    if (!photos.isEmpty()) {
      imageStub.show();
      imageStub.getView().setImageUris(photos);
    } else if (imageStub.isInflated()) {
      imageStub.hide();
    }
    VideoAttachmentData video = attachmentDataFactory.getVideoAttachmentData(rowMessageItem.message);
    if (video != null) {
      videoStub.show();
      // The comparison is by reference, so the video is bound again only when the view holds a
      // different message object.
      if (videoStub.getView().message != rowMessageItem.message) {
        videoStub.getView().setVideoAttachment(rowMessageItem.message, video);
      }
    } else if (videoStub.isInflated()) {
      videoStub.hide();
    }
    List<OtherAttachmentData> others =
        attachmentDataFactory.getOtherAttachmentData(rowMessageItem.message);
    if (!others.isEmpty()) {
      otherAttachmentsStub.show();
      // The listener passed here may be null.
      otherAttachmentsStub.getView().setAttachments(others, listener);
    } else if (otherAttachmentsStub.isInflated()) {
      otherAttachmentsStub.hide();
    }
    updateMap();
  }

  /**
   * The map of the message's place while the row shows it (its details are open), described by
   * the place's address once the device's geocoder finds it. A map that costs data asks first.
   */
  private void updateMap() {
    final Coordinates coordinates = rowMessageItem.message.coordinates;
    // The map is hidden when the message has no place or the row is not showing its map.
    if (coordinates == null || rowMessageItem.getMapVisibility() != View.VISIBLE) {
      mapImage.setVisibility(View.GONE);
      return;
    }
    mapImage.setVisibility(View.VISIBLE);
    // The callback is set or cleared on every pass, so a recycled view does not keep a callback
    // that belongs to another row's visibility mode.
    mapImage.setZeroRatingCallback(
        rowMessageItem.getMapVisibilityMode() == MapImage$VisibilityMode.GUARDED_BY_BUTTON
            ? new MessageItemView$24(this)
            : null);
    // The same coordinates object as last time means the map is already centred there and its
    // address lookup has already started or finished.
    if (coordinates == mapCoordinates) {
      return;
    }
    mapCoordinates = coordinates;
    mapImage.setCenter(coordinates.toLocation());
    // A lookup for earlier coordinates is cancelled before the new one starts.
    if (addressFuture != null) {
      addressFuture.cancel(false);
    }
    // Runs on the background executor and asks the geocoder for at most one address. A null or
    // empty list gives a null result, and an exception from the geocoder fails the future instead.
    addressFuture = backgroundExecutor.submit(() -> {
      List<android.location.Address> addresses =
          geocoder.getFromLocation(coordinates.latitude, coordinates.longitude, 1);
      if (addresses == null || addresses.isEmpty()) {
        return null;
      }
      android.location.Address address = addresses.get(0);
      return new GeolocationInfo(address.getSubLocality(), address.getLocality(),
          address.getAdminArea(), address.getCountryName(), address.getCountryCode());
    });
    // The callback runs on the UI-thread executor, so it can update the map view.
    Futures.addCallback(
        addressFuture, new MessageItemView$27(this, mapImage, coordinates), uiThreadExecutor);
  }

  /**
   * The send state: a retry button after a failed send, a spinner while sending, the seen button
   * once the message was read.
   */
  final void updateStatus() {
    RowItemDeliveryState state = rowMessageItem.deliveryState;
    boolean failed = state == RowItemDeliveryState.FAILED;
    // QUEUED counts as sending, so it shows the spinner and not the retry button.
    boolean sending = state == RowItemDeliveryState.SENDING || state == RowItemDeliveryState.QUEUED;
    // For example, FAILED shows the status stub with the retry button visible and the spinner
    // gone.
    if (failed || sending) {
      sendStatusStub.show();
      retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
      sendProgressBar.setVisibility(sending ? View.VISIBLE : View.GONE);
    } else if (sendStatusStub.isInflated()) {
      sendStatusStub.hide();
    }
    // The seen button appears only on the viewer's own messages in the READ state.
    if (state == RowItemDeliveryState.READ && rowMessageItem.isFromViewer()) {
      seenButtonStub.show();
    } else if (seenButtonStub.isInflated()) {
      seenButtonStub.hide();
    }
  }

  /**
   * Outgoing messages sit at the end of the row, incoming ones at the start.
   */
  final void updateLayout() {
    setGravity(rowMessageItem.isFromViewer()
        ? android.view.Gravity.END
        : android.view.Gravity.START);
    requestLayout();
  }

  final void updatePresence() {
    // Only redraws the view; nothing is bound again.
    invalidate();
  }

  final void handleClick() {
    if (listener == null || rowMessageItem == null) {
      return;
    }
    // A tap on a failed row goes to onMessageFailedClicked instead of onMessageClicked.
    if (rowMessageItem.deliveryState == RowItemDeliveryState.FAILED) {
      listener.onMessageFailedClicked(rowMessageItem);
    } else {
      listener.onMessageClicked(rowMessageItem);
    }
  }

  final boolean handleLongClick() {
    // Returns false when no listener or no row is set; otherwise returns the listener's answer.
    return listener != null && rowMessageItem != null
        && listener.onMessageLongClicked(rowMessageItem);
  }

  final void handleShareSelected(Share share) {
    // Shares without a URL are ignored.
    if (listener != null && share.url != null) {
      listener.onMessageLinkClicked(rowMessageItem, android.net.Uri.parse(share.url));
    }
  }

  final void handleVideoAttachmentSelected(VideoAttachmentData videoAttachmentData) {
    if (listener != null) {
      listener.onVideoAttachmentClicked(videoAttachmentData);
    }
  }

  /**
   * A failed message is resent through the listener, as a tap on the failed row does.
   */
  final void retrySend() {
    if (listener != null && rowMessageItem != null) {
      listener.onMessageFailedClicked(rowMessageItem);
    }
  }

  /**
   * Gives the inflated video view this view's video listener and the forMeUser style.
   */
  static void access$400(MessageItemView view, ThreadViewVideoAttachmentView videoView) {
    videoView.setListener(new MessageItemView$19(view));
    videoView.setShowForMeUser(view.forMeUser);
  }

  /**
   * The address lookup of the map is over, with or without a result.
   */
  static void access$1900(MessageItemView view) {
    // Clearing the future leaves nothing for onDetachedFromWindow to cancel; mapCoordinates is
    // left as it is.
    view.addressFuture = null;
  }
}
