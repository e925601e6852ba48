/*
 * Creates the SSL socket factory adapter helper for the injector from three injected
 * collaborators.
 */
package com.facebook.mqtt;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.inject.AbstractProvider;
import com.facebook.ssl.SSLSocketFactoryHelper;
import com.facebook.ssl.socket.SSLVerifier;

import java.util.concurrent.ExecutorService;

public final class SSLSocketFactoryAdapterHelperAutoProvider extends AbstractProvider<SSLSocketFactoryAdapterHelper> {
  @Override
  public SSLSocketFactoryAdapterHelper get() {
    // The executor is the one bound under the DefaultExecutorService annotation; arguments follow
    // the helper's constructor order.
    return new SSLSocketFactoryAdapterHelper(
        getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class),
        getInstance(SSLSocketFactoryHelper.class),
        getInstance(SSLVerifier.class)
    );
  }
}
