/*
 * Lists the categories that MessageClassifier.classify returns; NORMAL covers regular messages
 * that match no content check.
 */
package com.facebook.messaging.messageclassifier;

public enum MessageClassification {
    GROUP_MEMBERSHIP_CHANGE,
    GROUP_NAME_CHANGE,
    GROUP_IMAGE_CHANGE,
    VOIP_CALL,
    VIDEO_CALL,
    STICKER,
    PHOTOS,
    AUDIO_CLIP,
    VIDEO_CLIP,
    PAYMENT,
    MOMENTS_INVITE,
    NORMAL,
    ADMIN,
    COMMERCE
}
