/*
 * Checks that the IProfilePicUpdateListener bound by CropImageModule sends the
 * profile-picture-updated action through the application's LocalBroadcastManager. A receiver for
 * that action is registered first, then an injector is built from CropImageModule plus app type
 * and application modules, the listener is called, and the main looper is drained so the queued
 * broadcast reaches the receiver before the collected actions are compared.
 */
package com.facebook.photos.crop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.ipc.profile.IProfilePicUpdateListener;
import com.facebook.timeline.TimelineActivityBroadcaster;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The crop screen tells its bound profile picture listener of a successful server crop; the
 * listener that CropImageModule binds broadcasts the profile picture change in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropImageProfilePicListenerTest {
  @Test
  public void profilePicUpdateIsBroadcast() {
    Application application = RuntimeEnvironment.getApplication();
    // Collects every action the receiver sees; comparing with a one-element list fails both when
    // the broadcast is missing and when it arrives twice.
    final List<String> received = new ArrayList<String>();
    // Registered before the listener fires, because LocalBroadcastManager matches receivers when
    // the broadcast is sent.
    LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        received.add(intent.getAction());
      }
    }, new IntentFilter(TimelineActivityBroadcaster.ACTION_PROFILE_PIC_UPDATED));
    // Only CropImageModule is installed by class, so the listener resolved below comes from its
    // binding.
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(CropImageModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));

    injector.getInstance(IProfilePicUpdateListener.class).onProfilePicUpdated(application);
    // LocalBroadcastManager delivers sendBroadcast through a main-looper handler; idling the
    // Robolectric main looper runs that delivery so received is filled before the assert.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(ImmutableList.of(TimelineActivityBroadcaster.ACTION_PROFILE_PIC_UPDATED),
        received);
  }
}
