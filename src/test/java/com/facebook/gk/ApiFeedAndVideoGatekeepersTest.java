package com.facebook.gk;

import static org.junit.Assert.assertTrue;

import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's gatekeeper fetch (the app of the manifest, with all its modules) asks for the
 * gatekeepers that the api feed and video experiment modules' gatekeeper set providers name.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiFeedAndVideoGatekeepersTest {

  @Test
  public void gatekeeperFetchNamesFeedAndVideoGatekeepers() {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

    ImmutableSet<String> names = GkConfigurationComponent.getInstance(injector).getGatekeeperNames();

    assertTrue(names.toString(), names.containsAll(ImmutableSet.of(
        "fbandroid_newsfeed_flatbuffer_mutation_enabled",
        "fbandroid_serialize_newsfeed_to_disk",
        "fb4a_hscroll_position_persistent_cache",
        "video_prefetch_fb4a",
        "gk_android_video_exoplayer_rollout")));
  }
}
