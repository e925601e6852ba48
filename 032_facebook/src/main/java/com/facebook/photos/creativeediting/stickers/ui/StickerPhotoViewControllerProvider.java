/*
 * Creates StickerPhotoViewController instances for assisted injection.
 */
package com.facebook.photos.creativeediting.stickers.ui;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.creativeediting.analytics.CreativeEditingUsageLogger$EventListener;
import com.facebook.photos.creativeediting.autoenhance.EditablePhotoViewRepeatedPostprocessor;
import com.facebook.photos.creativeediting.utilities.CreativeEditingImageHelper;
import com.facebook.ui.futures.TasksManager;

public class StickerPhotoViewControllerProvider extends AbstractAssistedProvider<StickerPhotoViewController> {
    /**
     * The caller supplies the usage listener. The image helper, the lazy tasks manager and the
     * postprocessor provider are resolved through this provider acting as the injector, and each
     * call returns a new controller.
     */
    public final StickerPhotoViewController createController(CreativeEditingUsageLogger$EventListener usageListener) {
        return new StickerPhotoViewController(
                usageListener,
                CreativeEditingImageHelper.getInstance(this),
                TasksManager.getLazy(this),
                EditablePhotoViewRepeatedPostprocessor.getProvider(this)
        );
    }
}
