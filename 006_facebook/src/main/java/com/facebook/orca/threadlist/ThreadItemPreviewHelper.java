/*
 * Gathers the collaborators and pixel sizes used for thread-list item previews, assembled from a
 * dependency injector. getInstance hands off to createInstance, which fetches each of the ten
 * collaborators from the same injector and passes them to the constructor. The constructor stores
 * them, fixes a default preview size and a selected index, starts the preview image, frame and
 * view as absent, and reads three dimension resources as pixel sizes.
 */
package com.facebook.orca.threadlist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.attachments.AttachmentDataFactory;
import com.facebook.messaging.messageclassifier.MessageClassifier;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.orca.cache.DataCache;
import com.facebook.stickers.client.StickerUrlImageHelper;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class ThreadItemPreviewHelper {
    private static final Class<?> TAG = ThreadItemPreviewHelper.class;
    private final MessageUtil messageUtil;
    private final DataCache dataCache;
    private final AttachmentDataFactory attachmentDataFactory;
    private final BlueServiceOperationFactory blueServiceOperationFactory;
    private final StickerUrlImageHelper stickerUrlImageHelper;
    private final FbErrorReporter fbErrorReporter;
    private final SecureContextHelper secureContextHelper;
    private final Resources resources;
    private final Context context;
    private final MessageClassifier messageClassifier;
    /**
     * These three sizes are resolved once, in the constructor, from dimension resources. Unlike
     * defaultPreviewSize, they are not hard-coded.
     */
    private final int defaultImageSize;
    private final int hotLikeStickerSmallSize;
    private final int hotLikeStickerMediumSize;
    /**
     * This is set to the constant 80 rather than read from resources, so it does not change with
     * screen density.
     */
    private final int defaultPreviewSize;
    /**
     * This is -1 for every instance. It is final, so it keeps that value for the object's
     * lifetime.
     */
    private final int selectedIndex;
    /**
     * These three start absent in the constructor. They are not final, so they can be replaced
     * with present values later.
     */
    private Optional<UrlImage> previewImage;
    private Optional<FrameLayout> previewFrame;
    private Optional<View> previewView;

    private static ThreadItemPreviewHelper createInstance(InjectorLike injector) {
        // Each dependency comes from its own getInstance on the same injector, and Context is
        // fetched directly by class. The casts give the values the types that the constructor
        // parameters declare.
        return new ThreadItemPreviewHelper(MessageUtil.getInstance(injector), DataCache.getInstance(injector), AttachmentDataFactory.getInstance(injector), (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector), StickerUrlImageHelper.getInstance(injector), (FbErrorReporter) FbErrorReporterImpl.getInstance(injector), (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector), ResourcesMethodAutoProvider.getInstance(injector), injector.getInstance(Context.class), MessageClassifier.getInstance(injector));
    }

    /**
     * A new helper is built on every call and nothing is cached here, so two calls return two
     * distinct instances.
     */
    public static ThreadItemPreviewHelper getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    /**
     * The fixed values are set first, then the injected collaborators. The dimension lookups come
     * last because they read through this.resources, which must be assigned before them.
     */
    @Inject
    public ThreadItemPreviewHelper(MessageUtil messageUtil, DataCache dataCache, AttachmentDataFactory attachmentDataFactory, BlueServiceOperationFactory blueServiceOperationFactory, StickerUrlImageHelper stickerUrlImageHelper, FbErrorReporter fbErrorReporter, SecureContextHelper secureContextHelper, Resources resources, Context context, MessageClassifier messageClassifier) {
        this.defaultPreviewSize = 80;
        this.selectedIndex = -1;
        this.previewImage = Optional.absent();
        this.previewFrame = Optional.absent();
        this.previewView = Optional.absent();
        this.messageUtil = messageUtil;
        this.dataCache = dataCache;
        this.attachmentDataFactory = attachmentDataFactory;
        this.blueServiceOperationFactory = blueServiceOperationFactory;
        this.stickerUrlImageHelper = stickerUrlImageHelper;
        this.fbErrorReporter = fbErrorReporter;
        this.secureContextHelper = secureContextHelper;
        this.resources = resources;
        this.context = context;
        this.messageClassifier = messageClassifier;
        // getDimensionPixelSize scales the dimension by screen density. For example, a 48dp value
        // on a 2.0-density screen yields 96 pixels.
        this.defaultImageSize = this.resources.getDimensionPixelSize(R.dimen.preview_image_default_size);
        this.hotLikeStickerSmallSize = this.resources.getDimensionPixelSize(R.dimen.preview_image_hot_like_sticker_small);
        this.hotLikeStickerMediumSize = this.resources.getDimensionPixelSize(R.dimen.preview_image_hot_like_sticker_medium);
    }
}
