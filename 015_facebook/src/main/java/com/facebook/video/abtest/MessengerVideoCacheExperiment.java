/*
 * Specializes VideoCacheExperiment by overriding getCacheType to return PROXY.
 * VideoCacheTypeProvider selects this class when the app's product is Messenger.
 */
package com.facebook.video.abtest;

import javax.inject.Inject;

public class MessengerVideoCacheExperiment extends VideoCacheExperiment {
    @Override
    protected VideoCacheExperiment$Type getCacheType() {
        return VideoCacheExperiment$Type.PROXY;
    }

    @Inject
    public MessengerVideoCacheExperiment() {
    }
}
