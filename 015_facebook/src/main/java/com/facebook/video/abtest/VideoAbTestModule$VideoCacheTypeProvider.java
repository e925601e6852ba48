/*
 * Chooses the video cache type. Messenger apps read MessengerVideoCacheExperiment, and other
 * products read VideoCacheExperiment. The chosen experiment's config supplies the type. If that
 * type uses storage and free internal space is under the limit, PROXY is returned instead and no
 * exposure is logged. Otherwise the exposure is logged and the configured type is returned.
 */
package com.facebook.video.abtest;

import android.annotation.SuppressLint;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.file.StatFsHelper;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;
import com.facebook.inject.AbstractProvider;

@SuppressLint("ExplicitComplexProvider")
class VideoAbTestModule$VideoCacheTypeProvider extends AbstractProvider<VideoCacheExperiment$Type> {
    @Override
    public VideoCacheExperiment$Type get() {
        return provideVideoCacheType();
    }

    public VideoCacheExperiment$Type provideVideoCacheType() {
        QuickExperimentController quickExperimentController = (QuickExperimentController) getInstance(QuickExperimentController.class);
        VideoCacheExperiment videoCacheExperiment;
        if (((FbAppType) getInstance(FbAppType.class)).getProduct() == Product.MESSENGER) {
            videoCacheExperiment = (MessengerVideoCacheExperiment) getInstance(MessengerVideoCacheExperiment.class);
        } else {
            videoCacheExperiment = (VideoCacheExperiment) getInstance(VideoCacheExperiment.class);
        }
        VideoCacheExperiment$Config config = (VideoCacheExperiment$Config) quickExperimentController.getConfig(videoCacheExperiment);
        VideoCacheExperiment$Type type;
        // Storage-backed cache types fall back to the proxy when less than 5 MB of internal storage is free.
        if (config.type.usesStorage && ((StatFsHelper) getInstance(StatFsHelper.class)).getAvailableStorageSpace(StatFsHelper.StorageType.INTERNAL) < 5242880) {
            type = VideoCacheExperiment$Type.PROXY;
        } else {
            // Exposure is logged only when the configured type is actually returned. The
            // low-storage fallback therefore leaves the experiment without a logged exposure.
            quickExperimentController.logExposure(videoCacheExperiment);
            type = config.type;
        }
        return type;
    }
}
