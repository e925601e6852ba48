/*
 * Builds a MediaGridItemController for one inflated grid cell view. It combines the caller's
 * environment and view with a Drawee controller builder, a gatekeeper flag and a time formatter,
 * each taken from the injector through this provider.
 */
package com.facebook.messaging.media.mediapicker;

import android.view.View;

import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.inject.AbstractAssistedProvider;

public class MediaGridItemControllerProvider extends AbstractAssistedProvider<MediaGridItemController> {
    public final MediaGridItemController create(MediaPickerEnvironment mediaPickerEnvironment, View view) {
        return new MediaGridItemController(FbDraweeControllerBuilder.getInstance(this), Boolean_IsDrawableHierarchyEnabledInMediaPickerGatekeeperAutoProvider.isEnabledFor(this), (TimeFormatUtil) DefaultTimeFormatUtil.getInstance(this), mediaPickerEnvironment, view);
    }
}
