/*
 * Classifies a single attachment through static predicates on its MIME type, file name and image
 * data, so callers need no instance for those checks. The class also keeps one lazily built
 * instance, created under the injector's singleton scope; until it exists, a null injector yields
 * null.
 */
package com.facebook.messaging.messageclassifier;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.model.attachment.Attachment;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AttachmentClassifier {
    private static volatile AttachmentClassifier instance;

    private static AttachmentClassifier createInstance() {
        return new AttachmentClassifier();
    }

    @Inject
    public AttachmentClassifier() {
    }

    /**
     * Null MIME types count as non-images, and the prefix test is case-sensitive, so "IMAGE/png"
     * is not an image.
     */
    public static boolean isImage(Attachment attachment) {
        return (attachment.mimeType == null || !attachment.mimeType.startsWith("image/")) ? false : true;
    }

    /**
     * True for a null MIME type as well, since that case is not an image.
     */
    public static boolean isNonImage(Attachment attachment) {
        return !isImage(attachment);
    }

    /**
     * Looks only at the image data, not the MIME type, so any attachment carrying animated image
     * data qualifies.
     */
    public static boolean isAnimatedImage(Attachment attachment) {
        return attachment.imageData != null && attachment.imageData.animatedImageData != null;
    }

    public static boolean isVideo(Attachment attachment) {
        return attachment.mimeType != null && attachment.mimeType.startsWith("video/");
    }

    public static boolean isAudioClip(Attachment attachment) {
        String fileName = attachment.fileName;
        String mimeType = attachment.mimeType;
        // Both tests must pass: "audio/mpeg" with file name "audioclip-1.mp4" is a clip, while the
        // same type named "song.mp3" is not.
        return mimeType != null && mimeType.startsWith("audio/") && fileName != null && fileName.startsWith("audioclip-");
    }

    // Lazily creates the singleton inside the singleton scope, restoring the previous scopes afterwards.
    public static AttachmentClassifier getInstance(@Nullable InjectorLike injector) {
        // The unsynchronized check on the volatile field skips locking once the instance exists.
        if (instance == null) {
            synchronized (AttachmentClassifier.class) {
                // With no instance yet and a null injector, nothing is built and null is returned.
                if (instance == null && injector != null) {
                    ScopeSet oldScopes = ScopeSet.get();
                    // The current scope depth is recorded so the outer finally can unwind back to
                    // it.
                    byte oldScopesSize = oldScopes.getScope();
                    try {
                        InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            injector.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Leaving the singleton scope comes before restoring the outer scopes,
                            // and runs even if construction throws.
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
}
