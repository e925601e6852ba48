/*
 * Builds the ImmediateRetryPolicy used for photo uploads. provide delegates to createRetryPolicy.
 * That method reads the retry limit and retry interval from the experiment config. It passes them
 * to a new UploaderImmediateRetryPolicy, together with thread utilities, the network manager and
 * the wake-lock handler taken from the injector.
 */
package com.facebook.photos.upload.module;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.abtest.ImmediateRetryTimingQEConfig;
import com.facebook.photos.upload.retry.ImmediateRetryPolicy;
import com.facebook.photos.upload.retry.UploaderImmediateRetryPolicy;
import com.facebook.photos.upload.uploaders.WakeLockHandler;

class PhotosUploadModule$PhotoUploaderRetryPolicyProvider extends AbstractProvider<ImmediateRetryPolicy> {
    PhotosUploadModule$PhotoUploaderRetryPolicyProvider() {
    }

    @Override
    public Object provide() {
        return createRetryPolicy();
    }

    public ImmediateRetryPolicy createRetryPolicy() {
        ImmediateRetryTimingQEConfig immediateRetryTimingQEConfig = getInstance(ImmediateRetryTimingQEConfig.class);
        // Limit and interval come from the same config instance fetched just above, and each call
        // builds a new policy object.
        return new UploaderImmediateRetryPolicy(getInstance(AndroidThreadUtil.class), immediateRetryTimingQEConfig.getRetryLimit(), immediateRetryTimingQEConfig.getRetryInterval(), getInstance(FbNetworkManager.class), getInstance(WakeLockHandler.class));
    }
}
