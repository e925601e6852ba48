/*
 * Runs PremiumVideosCacheUpdater against RecordingOperationFactory. The factory remembers the type
 * and bundle of the operation asked for, whether it was set fire-and-forget, and whether it was
 * started; its start returns a DoneFuture already set to success. Every newInstance overload
 * passes through the two-argument one, taking an OperationType's name where given, so the test
 * sees one type string whichever overload the updater uses. The test then compares the returned
 * unit with the one passed in.
 */
package com.facebook.feed.video.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.SetVideoFirstViewParams;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.ops.ProgressIndicator;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit$Builder;
import com.google.common.util.concurrent.AbstractFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Marking a premium videos unit as seen sends SET_VIDEO_FIRST_VIEW without waiting for it, and
 * hands back a copy of the unit with the first-view flag cleared; the unit passed in keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumVideosCacheUpdaterTest {

  /** Keeps the operation it is asked to start. */
  private static class RecordingOperationFactory implements BlueServiceOperationFactory {
    /**
     * Holds the values of the last request; a later newInstance call overwrites them.
     */
    String type;
    Bundle bundle;
    boolean fireAndForget;
    /**
     * True only once start has been called on the returned operation.
     */
    boolean started;

    @Override
    public Operation newInstance(String type, Bundle bundle) {
      this.type = type;
      this.bundle = bundle;
      return new Operation() {
        @Override
        public OperationFuture start() {
          started = true;
          DoneFuture future = new DoneFuture();
          // Set before it is returned, so any waiter gets the result at once.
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
          // The qualified this is needed because a bare fireAndForget here names the parameter,
          // and assigning it would change nothing the test can read.
          RecordingOperationFactory.this.fireAndForget = fireAndForget;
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

    @Override
    public Operation newInstance(OperationType type, Bundle bundle) {
      // Uses the type's name, so it matches FeedOperationTypes.SET_VIDEO_FIRST_VIEW.getName() in
      // the test.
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
   * Completes only when set is called. set is overridden as public because Guava's AbstractFuture
   * keeps it protected.
   */
  private static class DoneFuture extends AbstractFuture<OperationResult>
      implements BlueServiceOperationFactory.OperationFuture {
    @Override
    public boolean set(OperationResult value) {
      return super.set(value);
    }

    @Override
    public void cancelOperation() {
      // Cancels with interruption allowed.
      cancel(true);
    }

    @Override
    public void ignoreResult() {
    }
  }

  @Test
  public void setVideoFirstViewSendsTheOperationAndReturnsAClearedCopy() {
    RecordingOperationFactory operationFactory = new RecordingOperationFactory();
    GraphQLPremiumVideosFeedUnit unit =
        new GraphQLPremiumVideosFeedUnit$Builder().setCacheId("premium-1").build();
    // A freshly built unit starts with the first-view flag on.
    assertTrue(unit.isVideoFirstView());

    GraphQLPremiumVideosFeedUnit updated =
        new PremiumVideosCacheUpdater(operationFactory).setVideoFirstView(unit);

    assertEquals(FeedOperationTypes.SET_VIDEO_FIRST_VIEW.getName(), operationFactory.type);
    // The params travel in the bundle as a Parcelable under the key setVideoFirstViewParamsKey.
    assertTrue(operationFactory.bundle.getParcelable("setVideoFirstViewParamsKey")
        instanceof SetVideoFirstViewParams);
    assertTrue(operationFactory.fireAndForget);
    assertTrue(operationFactory.started);

    // The returned unit is a new object with the same cache id and the flag off, while the
    // original keeps the flag on.
    assertNotSame(unit, updated);
    assertEquals("premium-1", updated.getCacheId());
    assertFalse(updated.isVideoFirstView());
    assertTrue(unit.isVideoFirstView());
  }
}
