/*
 * Checks that binding a TimelineCoverPhotoView again, after the cover's low-res URI changes,
 * points the view's low-res request at the new URI. Experiment cache fields are written by
 * reflection so that the progressive cover experiment reads as on and the slowing header
 * experiment as UNSET. The config built from that cache goes to both bind calls, with the same
 * context, data and 480x200 size. The same TimelineHeaderUserData object is changed between the
 * binds, so the assertion passes only if the second bind takes the cover from the data as it is at
 * that moment.
 */
package com.facebook.timeline.header.coverphoto;

import static org.junit.Assert.assertEquals;

import android.os.ParcelUuid;
import android.view.ViewGroup;

import com.facebook.graphql.model.GraphQLFocusedPhoto;
import com.facebook.graphql.model.GraphQLFocusedPhoto$Builder;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLPhoto$Builder;
import com.facebook.timeline.abtest.AutoQECacheForTimelineAbTestModule;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.abtest.TimelineProgressiveCoverPhotoExperiment$Config;
import com.facebook.timeline.abtest.TimelineSlowingHeaderExperiment$Config;
import com.facebook.timeline.abtest.TimelineSlowingHeaderExperiment$HeaderElement;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.ipc.TimelineContext$TimelineType;
import com.facebook.timeline.prefs.TimelineConfig;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cover photo of a timeline header that is bound again with another cover loads the low-res
 * image of the new cover, where the cover loads low res first.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineCoverPhotoViewTest {

  /**
   * Builds a focused photo whose only image is the low-res one, so that image's URI is the only
   * thing that differs between two covers.
   */
  private static GraphQLFocusedPhoto cover(String lowResUri) {
    return new GraphQLFocusedPhoto$Builder().setPhoto(new GraphQLPhoto$Builder()
        .setImageLow(new GraphQLImage$Builder().setUriString(lowResUri).build()).build()).build();
  }

  /**
   * Writes a field by reflection, private ones included. getDeclaredField does not search
   * superclasses, so the name must be declared on the target's exact class, or
   * NoSuchFieldException is thrown.
   */
  private static void set(Object target, String name, Object value) throws Exception {
    Field field = target.getClass().getDeclaredField(name);
    field.setAccessible(true);
    field.set(target, value);
  }

  @Test
  public void aRebindWithAnotherCoverLoadsTheNewCoversLowResImage() throws Exception {
    // The progressive cover photo experiment on (low res first), and no header part slowed.
    AutoQECacheForTimelineAbTestModule experiments =
        new AutoQECacheForTimelineAbTestModule(null, null);
    set(experiments, "progressiveCoverPhotoConfig",
        new TimelineProgressiveCoverPhotoExperiment$Config(true));
    set(experiments, "slowingHeaderConfig", new TimelineSlowingHeaderExperiment$Config(
        TimelineSlowingHeaderExperiment$HeaderElement.UNSET, 0));
    // The config's other four constructor arguments are null; only the experiment spec built from
    // the prepared cache is supplied.
    TimelineConfig config = new TimelineConfig(
        new AutoQESpecForTimelineAbTestModule(experiments), null, null, null, null);
    TimelineContext context = new TimelineContext(
        42, 42, TimelineContext$TimelineType.USER, new ParcelUuid(UUID.randomUUID()), "session");
    TimelineHeaderUserData data = new TimelineHeaderUserData(context);
    TimelineCoverPhotoView view = new TimelineCoverPhotoView(RuntimeEnvironment.getApplication());
    // The 480x200 layout params match the width and height passed to bind.
    view.setLayoutParams(new ViewGroup.LayoutParams(480, 200));

    // Both calls use the same id and name and differ only in the cover, so the second bind
    // isolates a changed cover.
    data.setPreliminaryData("42", "Jamie Doe", null, cover("http://127.0.0.1/first.jpg"), null);
    view.bind(context, data, config, 480, 200, true);
    data.setPreliminaryData("42", "Jamie Doe", null, cover("http://127.0.0.1/second.jpg"), null);
    view.bind(context, data, config, 480, 200, true);

    // String.valueOf compares the URI as text whatever its type. A null source URI gives "null",
    // which fails the check instead of throwing.
    assertEquals("http://127.0.0.1/second.jpg", String.valueOf(view.lowResRequest.getSourceUri()));
  }
}
