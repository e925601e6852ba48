/*
 * Builds the messages and payments MQTT push handlers over a recording operation factory instead
 * of a real service. It feeds them bytes laid out like a server publish and checks which operation
 * type, if any, was started last and with which bundle. Each publish is an empty Thrift header
 * struct followed by the payload, written with the binary protocol. The messages handler ignores
 * '/t_ps' and also ignores pushes while its sync-enabled provider returns false; the payments
 * handler ignores '/t_ms'. JUnit makes a new instance per test method, so each test starts with a
 * fresh factory whose lastType is null.
 */
package com.facebook.orca.sync.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;

import com.facebook.analytics.counter.CountersPrefWriterReaderTest;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.ops.ProgressIndicator;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.messaging.payment.database.DbPaymentsPropertyUtil;
import com.facebook.messaging.payment.sync.push.PaymentsSyncMqttPushHandler;
import com.facebook.messaging.payment.sync.push.PaymentsSyncPushHandler;
import com.facebook.messaging.paymentsync.model.thrift.PaymentSyncPayload;
import com.facebook.messaging.sync.model.thrift.DeltaNoOp;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.SyncPayload;
import com.facebook.orca.database.DbThreadsPropertyUtil;
import com.facebook.sync.analytics.SyncDebugOverlayController;
import com.facebook.sync.analytics.SyncErrorReporter;
import com.facebook.sync.model.MqttThriftHeaderDeserialization;
import com.facebook.sync.model.ThriftDeserializationUtil;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.thrift.protocol.TBinaryProtocol;
import com.facebook.thrift.protocol.TStruct;
import com.facebook.thrift.transport.TIOStreamTransport;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AbstractFuture;

import java.io.ByteArrayOutputStream;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A publish on the messages sync topic reaches the messages sync queue: deltas as a DELTA_FETCH,
 * an error code as a full refresh; other topics, and pushes while sync is off, start nothing.
 * A publish on the payments sync topic reaches the payments sync queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesSyncMqttPushHandlerTest {

  /** Keeps the operations it is asked to start. */
  private static class RecordingOperationFactory implements BlueServiceOperationFactory {
    /**
     * Type and bundle of the most recent newInstance call; both stay null until one is made.
     */
    String lastType;
    Bundle lastBundle;

    /**
     * Every overload funnels here, so lastType and lastBundle reflect the latest request whichever
     * overload the handler used.
     */
    @Override
    public Operation newInstance(String type, Bundle bundle) {
      lastType = type;
      lastBundle = bundle;
      return new Operation() {
        // Starting returns a future already completed with a success result, so a handler that
        // waits on it does not block.
        @Override
        public OperationFuture start() {
          DoneFuture future = new DoneFuture();
          future.set(OperationResult.forSuccess());
          return future;
        }

        @Override
        public Operation setProgressIndicator(ProgressIndicator progressIndicator) {
          return this;
        }

        @Override
        public Operation setOnProgressListener(OnProgressListener listener) {
          return this;
        }

        @Override
        public Operation setFireAndForget(boolean fireAndForget) {
          return this;
        }
      };
    }

    @Override
    public Operation newInstance(String type, Bundle bundle, ErrorPropagation errorPropagation) {
      return newInstance(type, bundle);
    }

    @Override
    public Operation newInstance(
        String type, Bundle bundle, ErrorPropagation errorPropagation, CallerContext callerContext) {
      return newInstance(type, bundle);
    }

    /**
     * The OperationType overloads record the type's name, so assertions compare against plain
     * strings such as 'deltas'.
     */
    @Override
    public Operation newInstance(OperationType type, Bundle bundle) {
      return newInstance(type.getName(), bundle);
    }

    @Override
    public Operation newInstance(
        OperationType type, Bundle bundle, ErrorPropagation errorPropagation) {
      return newInstance(type.getName(), bundle);
    }

    @Override
    public Operation newInstance(
        OperationType type,
        Bundle bundle,
        ErrorPropagation errorPropagation,
        CallerContext callerContext) {
      return newInstance(type.getName(), bundle);
    }
  }

  /**
   * A future that can be completed from outside: AbstractFuture's set is protected, and this class
   * exposes it as public.
   */
  private static class DoneFuture extends AbstractFuture<OperationResult>
      implements BlueServiceOperationFactory.OperationFuture {
    @Override
    public boolean set(OperationResult value) {
      return super.set(value);
    }

    @Override
    public void cancelOperation() {
      // Cancelling the operation cancels this future and allows the running task to be
      // interrupted.
      cancel(true);
    }

    @Override
    public void ignoreResult() {
    }
  }

  /**
   * One factory per test instance, shared by every handler that test builds.
   */
  private final RecordingOperationFactory operationFactory = new RecordingOperationFactory();

  /**
   * Wires the messages push handler with real Thrift deserializers and params utility, the
   * recording factory, and a sync-enabled provider fixed at syncEnabled. The db property util and
   * error reporter are built with null.
   */
  private MessagesSyncMqttPushHandler createHandler(final boolean syncEnabled) {
    Provider<Boolean> isSyncEnabled = new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return syncEnabled;
      }
    };
    return new MessagesSyncMqttPushHandler(new MessagesSyncPushHandler(
        new ThriftDeserializationUtil(),
        new MqttThriftHeaderDeserialization(),
        isSyncEnabled,
        operationFactory,
        new SyncDebugOverlayController(CountersPrefWriterReaderTest.newPreferences()),
        new SyncOperationParamsUtil(),
        new DbThreadsPropertyUtil(null),
        new SyncErrorReporter(null)));
  }

  /** An empty header struct, then the payload, as the server publishes it. */
  private static byte[] publish(SyncPayload payload) throws Exception {
    // Writes the header first and then the payload into one stream, so the handler reads both from
    // the same byte array.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    TBinaryProtocol protocol = writeHeader(out);
    payload.write(protocol);
    return out.toByteArray();
  }

  /**
   * Same layout as the SyncPayload overload, for payments payloads.
   */
  private static byte[] publish(PaymentSyncPayload payload) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    TBinaryProtocol protocol = writeHeader(out);
    payload.write(protocol);
    return out.toByteArray();
  }

  /**
   * Writes a struct with no fields: a struct begin, an immediate field stop and a struct end. The
   * returned protocol keeps writing to the same stream.
   */
  private static TBinaryProtocol writeHeader(ByteArrayOutputStream out) throws Exception {
    TBinaryProtocol protocol = new TBinaryProtocol(new TIOStreamTransport(out));
    protocol.writeStructBegin(new TStruct("header"));
    protocol.writeFieldStop();
    protocol.writeStructEnd();
    return protocol;
  }

  @Test
  public void deltasOnTheMessagesTopicGoToTheSyncQueue() throws Exception {
    // A payload with one no-op delta and first sequence id 7.
    SyncPayload payload = new SyncPayload(
        ImmutableList.of(new DeltaWrapper(DeltaWrapper.DELTA_NO_OP, new DeltaNoOp(2))),
        7L, null, null);

    createHandler(true).onMessage("/t_ms", publish(payload));

    assertEquals("deltas", operationFactory.lastType);
    // Reads the payload from whichever key the bundle's key set yields first; the assertions rely
    // on that entry being the serialized SyncPayload the handler passed on.
    SyncPayload sent = (SyncPayload) operationFactory.lastBundle.getSerializable(
        operationFactory.lastBundle.keySet().iterator().next());
    // The payload survives the round trip through bytes: the same first sequence id 7, one delta,
    // and that delta is still a no-op.
    assertEquals(Long.valueOf(7L), sent.firstDeltaSeqId);
    assertEquals(1, sent.deltas.size());
    assertEquals(DeltaWrapper.DELTA_NO_OP, sent.deltas.get(0).getSetField());
  }

  @Test
  public void anErrorCodeRefreshesTheQueue() throws Exception {
    // A payload with no deltas and no sequence id but carrying the error code starts a full
    // refresh instead of a delta fetch.
    createHandler(true).onMessage(
        "/t_ms", publish(new SyncPayload(null, null, null, "ERROR_QUEUE_NOT_FOUND")));

    assertEquals("force_full_refresh", operationFactory.lastType);
  }

  @Test
  public void otherTopicsAndPushesWhileSyncIsOffStartNothing() throws Exception {
    SyncPayload payload = new SyncPayload(
        ImmutableList.of(new DeltaWrapper(DeltaWrapper.DELTA_NO_OP, new DeltaNoOp(1))),
        1L, null, null);

    // Sends a messages payload on the payments topic, then a messages-topic push while sync is
    // off. The shared factory staying at null shows that neither call started an operation.
    createHandler(true).onMessage("/t_ps", publish(payload));
    createHandler(false).onMessage("/t_ms", publish(payload));

    assertNull(operationFactory.lastType);
  }

  @Test
  public void anErrorCodeOnThePaymentsTopicRefreshesThePaymentsQueue() throws Exception {
    Provider<Boolean> enabled = new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return true;
      }
    };
    // Builds the payments handler like the messages one, with its own property util and a provider
    // that always returns true.
    PaymentsSyncMqttPushHandler handler = new PaymentsSyncMqttPushHandler(
        new PaymentsSyncPushHandler(
            new ThriftDeserializationUtil(),
            new MqttThriftHeaderDeserialization(),
            enabled,
            operationFactory,
            new SyncDebugOverlayController(CountersPrefWriterReaderTest.newPreferences()),
            new SyncOperationParamsUtil(),
            new DbPaymentsPropertyUtil(null),
            new SyncErrorReporter(null)));
    // A payments payload whose only non-null argument is the error code, published with the same
    // empty header.
    byte[] bytes = publish(new PaymentSyncPayload(null, null, "ERROR_QUEUE_NOT_FOUND", null));

    // The payments handler ignores the messages topic, so nothing has been started yet.
    handler.onMessage("/t_ms", bytes);
    assertNull(operationFactory.lastType);

    // The same bytes on '/t_ps' start the payments full refresh.
    handler.onMessage("/t_ps", bytes);
    assertEquals("payments_force_full_refresh", operationFactory.lastType);
  }
}
