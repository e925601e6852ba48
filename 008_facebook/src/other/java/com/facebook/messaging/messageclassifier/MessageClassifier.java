/*
 * Maps a message to one MessageClassification. classify switches on the message type, and only
 * regular, pending and failed sends go through an ordered chain of content checks, where the first
 * match wins. Video, payment, moments-invite and commerce checks also consult injected Boolean
 * providers, queried through get() each time a check reaches them. One shared instance is built
 * lazily from the application injector, the same way AttachmentClassifier builds its own.
 */
package com.facebook.messaging.messageclassifier;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.commerce.Boolean_IsMessengerCommerceEnabledGatekeeperAutoProvider;
import com.facebook.messaging.commerce.gating.IsMessengerCommerceEnabled;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.messaging.model.share.SentShareAttachment;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.momentsinvite.config.Boolean_IsMomentsInviteEnabledGatekeeperAutoProvider;
import com.facebook.messaging.momentsinvite.config.IsMomentsInviteEnabled;
import com.facebook.messaging.payment.config.Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider;
import com.facebook.messaging.payment.config.IsPaymentMessageDisplayEnabled;
import com.facebook.messaging.video.config.Boolean_IsInlineVideoEnabledGatekeeperAutoProvider;
import com.facebook.messaging.video.config.IsInlineVideoEnabled;
import com.facebook.ui.media.attachments.MediaResource;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MessageClassifier {
    /**
     * Volatile so the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile MessageClassifier instance;
    private final AttachmentClassifier attachmentClassifier;
    /**
     * The four providers are held rather than their values, so each check reads the flag when it
     * runs.
     */
    private final Provider<Boolean> inlineVideoEnabledProvider;
    private final Provider<Boolean> paymentEnabledProvider;
    private final Provider<Boolean> momentsInviteEnabledProvider;
    private final Provider<Boolean> commerceEnabledProvider;

    private static MessageClassifier createInstance(InjectorLike injectorLike) {
        // Argument order must match the constructor: attachment classifier, then the inline-video,
        // payment, moments-invite and commerce flag providers.
        return new MessageClassifier(AttachmentClassifier.getInstance(injectorLike), Boolean_IsInlineVideoEnabledGatekeeperAutoProvider.getProvider(injectorLike), Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider.getProvider(injectorLike), Boolean_IsMomentsInviteEnabledGatekeeperAutoProvider.getProvider(injectorLike), Boolean_IsMessengerCommerceEnabledGatekeeperAutoProvider.getProvider(injectorLike));
    }

    // Lazily creates the singleton inside the singleton scope, restoring the previous scopes afterwards.
    public static MessageClassifier getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (MessageClassifier.class) {
                // A null injector with no instance yet leaves the field unset, and the method
                // returns null.
                if (instance == null && injector != null) {
                    ScopeSet oldScopes = ScopeSet.get();
                    byte oldScopesSize = oldScopes.getScope();
                    try {
                        InjectorThreadStack threadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
                        try {
                            // Dependencies are resolved from the application injector while the
                            // singleton scope is active.
                            instance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        oldScopes.exitScope(oldScopesSize);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public MessageClassifier(AttachmentClassifier attachmentClassifier, @IsInlineVideoEnabled Provider<Boolean> inlineVideoEnabledProvider, @IsPaymentMessageDisplayEnabled Provider<Boolean> paymentEnabledProvider, @IsMomentsInviteEnabled Provider<Boolean> momentsInviteEnabledProvider, @IsMessengerCommerceEnabled Provider<Boolean> commerceEnabledProvider) {
        this.attachmentClassifier = attachmentClassifier;
        this.inlineVideoEnabledProvider = inlineVideoEnabledProvider;
        this.paymentEnabledProvider = paymentEnabledProvider;
        this.momentsInviteEnabledProvider = momentsInviteEnabledProvider;
        this.commerceEnabledProvider = commerceEnabledProvider;
    }

    /**
     * Any type not listed throws IllegalArgumentException. P2P_PAYMENT and the commerce link types
     * map to ADMIN here; PAYMENT and COMMERCE come only from the content checks on regular
     * messages.
     */
    public final MessageClassification classify(Message message) {
        switch (message.type) {
            case ADD_MEMBERS:
            case REMOVE_MEMBERS:
                return MessageClassification.GROUP_MEMBERSHIP_CHANGE;
            case SET_NAME:
                return MessageClassification.GROUP_NAME_CHANGE;
            case SET_IMAGE:
            case REMOVED_IMAGE:
                return MessageClassification.GROUP_IMAGE_CHANGE;
            case INCOMING_CALL:
            case OUTGOING_CALL:
            case MISSED_CALL:
                return MessageClassification.VOIP_CALL;
            case VIDEO_CALL:
            case MISSED_VIDEO_CALL:
                return MessageClassification.VIDEO_CALL;
            case REGULAR:
            case PENDING_SEND:
            case FAILED_SEND:
                // Pending and failed sends are judged by their content just like delivered regular
                // messages.
                return classifyRegularMessage(message);
            case ADMIN:
            case P2P_PAYMENT:
            case COMMERCE_LINK:
            case COMMERCE_UNLINK:
                return MessageClassification.ADMIN;
            default:
                throw new IllegalArgumentException("Unexpected message type");
        }
    }

    /**
     * Order decides ties: a message with a sticker id and image attachments is STICKER, and one
     * with a single video and payment data is VIDEO_CLIP when inline video is enabled.
     */
    private MessageClassification classifyRegularMessage(Message message) {
        if (message.stickerId != null) {
            return MessageClassification.STICKER;
        }
        if (isPhotos(message)) {
            return MessageClassification.PHOTOS;
        }
        if (isVideoClip(message)) {
            return MessageClassification.VIDEO_CLIP;
        }
        if (isAudioClip(message)) {
            return MessageClassification.AUDIO_CLIP;
        }
        if (isPayment(message)) {
            return MessageClassification.PAYMENT;
        }
        if (isMomentsInvite(message)) {
            return MessageClassification.MOMENTS_INVITE;
        }
        if (isCommerce(message)) {
            return MessageClassification.COMMERCE;
        }
        return MessageClassification.NORMAL;
    }

    // Photos: either only image attachments, or only photo media resources.
    private boolean isPhotos(Message message) {
        // The plain attachments are checked first: if there are any and all of them are images,
        // the result is true. Otherwise the media resources decide.
        boolean hasNonImage = false;
        for (Attachment attachment : message.attachments) {
            if (!AttachmentClassifier.isImage(attachment)) {
                hasNonImage = true;
                break;
            }
        }
        // Example: two "image/jpeg" attachments return true here, but one image plus one PDF falls
        // through to the media resources.
        if (message.attachments.size() != 0 && !hasNonImage) {
            return true;
        }
        // Without this check, the loop below would return true for an empty list.
        if (message.mediaAttachments.size() == 0) {
            return false;
        }
        Iterator it = message.mediaAttachments.iterator();
        while (it.hasNext()) {
            // A single non-photo resource, such as a video, rejects the whole message.
            if (((MediaResource) it.next()).type != MediaResource.Type.PHOTO) {
                return false;
            }
        }
        return true;
    }

    private boolean isVideoClip(Message message) {
        // When inline video is off, no message is ever a video clip.
        if (!((Boolean) this.inlineVideoEnabledProvider.get()).booleanValue()) {
            return false;
        }
        // Exactly one item is required: either one attachment with video data or one media
        // resource of type VIDEO. Two videos are not a clip.
        boolean isSingleVideo = (message.attachments.size() == 1 && ((Attachment) message.attachments.get(0)).videoData != null)
                || (message.mediaAttachments.size() == 1 && ((MediaResource) message.mediaAttachments.get(0)).type == MediaResource.Type.VIDEO);
        // Any share or sent share attachment disqualifies the message, even with a single video.
        return isSingleVideo && message.shares.isEmpty() && message.sentShareAttachment == null;
    }

    private boolean isAudioClip(Message message) {
        // Only a lone attachment counts, and unlike video there is no feature flag; a single AUDIO
        // media resource also qualifies.
        if (message.attachments.size() == 1 && AttachmentClassifier.isAudioClip((Attachment) message.attachments.get(0))) {
            return true;
        }
        if (message.mediaAttachments.size() == 1 && ((MediaResource) message.mediaAttachments.get(0)).type == MediaResource.Type.AUDIO) {
            return true;
        }
        return false;
    }

    private boolean isPayment(Message message) {
        // Either a sent share attachment of type PAYMENT or payment data is enough, but the
        // display flag must also be on. The flag is read only when one of these is present.
        if ((message.sentShareAttachment != null && message.sentShareAttachment.type == SentShareAttachment.Type.PAYMENT) || message.paymentData != null) {
            if (((Boolean) this.paymentEnabledProvider.get()).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    private boolean isMomentsInvite(Message message) {
        // The flag is read first, so the share lookup runs only when the feature is enabled.
        if (((Boolean) this.momentsInviteEnabledProvider.get()).booleanValue()) {
            Share share = MessageUtil.getShare(message);
            if (share != null && MessageUtil.getMomentsInviteData(share) != null) {
                return true;
            }
        }
        return false;
    }

    private boolean isCommerce(Message message) {
        // When commerce data is null, the method returns false without reading the flag.
        if (message.commerceData == null || !((Boolean) this.commerceEnabledProvider.get()).booleanValue()) {
            return false;
        }
        return true;
    }

    /**
     * Uses only the three checks, short-circuiting left to right, and ignores message type and the
     * earlier checks. A sticker message with payment data returns true here, although classify
     * reports STICKER.
     */
    public final boolean isPaymentOrMomentsInviteOrCommerce(Message message) {
        return isPayment(message) || isMomentsInvite(message) || isCommerce(message);
    }
}
