/*
 * Builds a PlatformService by hand and injects a set holding only a
 * GetProtocolVersionsServiceHandler. That handler's provider makes requests over a PlatformConfig
 * returning the given versions. Requests carry a Messenger whose handler runs on the main looper
 * and collects replies. So each test dispatches a message, then idles the main looper before
 * checking what arrived.
 */
package com.facebook.platform.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.facebook.platform.common.config.PlatformConfig;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A calling app's request message reaches the handler bound for its type, and the reply lists the
 * config's protocol versions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformServiceTest {
  private final List<Message> replies = new ArrayList<Message>();
  /**
   * Replies are delivered on the main looper, so they appear in replies only after the looper is
   * idled.
   */
  private final Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message message) {
      // Message.obtain copies the message, because the looper recycles the original once
      // handleMessage returns.
      replies.add(Message.obtain(message));
    }
  });

  private PlatformService serviceWithVersions(final Collection<Integer> versions) {
    // Only getProtocolVersions is overridden; it returns the collection given to
    // serviceWithVersions.
    final PlatformConfig config = new PlatformConfig() {
      @Override
      public Collection<Integer> getProtocolVersions() {
        return versions;
      }
    };
    PlatformService service = new PlatformService();
    service.injectDependencies(ImmutableSet.<PlatformServiceHandler>of(
        new GetProtocolVersionsServiceHandler(new Provider<GetProtocolVersionsRequest>() {
          @Override
          public GetProtocolVersionsRequest get() {
            return new GetProtocolVersionsRequest(config);
          }
        })));
    return service;
  }

  @Test
  public void protocolVersionsRequestIsAnsweredWithTheConfigsVersions() {
    Message request =
        Message.obtain(null, GetProtocolVersionsRequest.MESSAGE_GET_PROTOCOL_VERSIONS_REQUEST);
    // The reply is sent to this Messenger.
    request.replyTo = replyTo;
    // With versions 3 and 7 configured, the reply must list exactly 3 and 7, in that order.
    serviceWithVersions(ImmutableList.of(3, 7)).dispatch(request);
    ShadowLooper.idleMainLooper();

    assertEquals(1, replies.size());
    // The reply uses the reply message code, not the request's.
    assertEquals(GetProtocolVersionsRequest.MESSAGE_GET_PROTOCOL_VERSIONS_REPLY, replies.get(0).what);
    // The versions come back as an integer array list under EXTRA_PROTOCOL_VERSIONS.
    assertEquals(ImmutableList.of(3, 7), replies.get(0).getData()
        .getIntegerArrayList(GetProtocolVersionsRequest.EXTRA_PROTOCOL_VERSIONS));
  }

  @Test
  public void requestOfAnUnknownTypeGetsNoReply() {
    // 999 is a message code no handler in the injected set takes.
    Message request = Message.obtain(null, 999);
    request.replyTo = replyTo;
    serviceWithVersions(ImmutableList.of(3)).dispatch(request);
    ShadowLooper.idleMainLooper();

    // An unknown request type is dropped without any reply.
    assertTrue(replies.isEmpty());
  }
}
