/*
 * Deprecated library module that groups the analytics, media, image, time-format, animation,
 * number, disk, toast, executor and incremental-task modules, so installing it pulls in all ten.
 */
package com.facebook.ui.module;

import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.incrementaltask.IncrementalTaskModule;
import com.facebook.common.numbers.NumbersModule;
import com.facebook.common.timeformat.TimeFormatModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.ui.animations.AnimationModule;
import com.facebook.ui.disk.DiskModule;
import com.facebook.ui.images.module.ImageModule;
import com.facebook.ui.media.module.MediaModule;
import com.facebook.ui.toaster.ToastModule;

@Deprecated
public class UiModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
        // Each line installs one more module; this module declares no bindings of its own.
        installModule(AnalyticsClientModule.class);
        installModule(MediaModule.class);
        installModule(ImageModule.class);
        installModule(TimeFormatModule.class);
        installModule(AnimationModule.class);
        installModule(NumbersModule.class);
        installModule(DiskModule.class);
        installModule(ToastModule.class);
        installModule(ExecutorsModule.class);
        installModule(IncrementalTaskModule.class);
    }
}
