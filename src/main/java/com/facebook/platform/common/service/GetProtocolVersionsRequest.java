package com.facebook.platform.common.service;

import android.os.Bundle;
import android.os.Message;

import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.config.PlatformConfig;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A calling app's question which platform protocol versions this app answers to, and the reply
 * that tells it. The code names no message numbers for this exchange: these are the app's own.
 */
public class GetProtocolVersionsRequest {
  /** {@link Message#what} of the question. */
  public static final int MESSAGE_GET_PROTOCOL_VERSIONS_REQUEST = 1;
  /** {@link Message#what} of the reply. */
  public static final int MESSAGE_GET_PROTOCOL_VERSIONS_REPLY = 2;
  /** Key of the reply's version list (integers) in its data bundle. */
  public static final String EXTRA_PROTOCOL_VERSIONS = "protocol_versions";

  private final PlatformConfig platformConfig;

  public static GetProtocolVersionsRequest getInstance(InjectorLike injector) {
    return new GetProtocolVersionsRequest(injector.getInstance(PlatformConfig.class));
  }

  @Inject
  public GetProtocolVersionsRequest(PlatformConfig platformConfig) {
    this.platformConfig = platformConfig;
  }

  /**
   * The reply: every protocol version of the config, in its order.
   */
  public Message createReply() {
    Message reply = Message.obtain(null, MESSAGE_GET_PROTOCOL_VERSIONS_REPLY);
    Bundle data = new Bundle();
    data.putIntegerArrayList(
        EXTRA_PROTOCOL_VERSIONS, new ArrayList<Integer>(platformConfig.getProtocolVersions()));
    reply.setData(data);
    return reply;
  }
}
