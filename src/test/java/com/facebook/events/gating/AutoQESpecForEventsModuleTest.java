package com.facebook.events.gating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The events experiment holder is part of the set the quick-experiment controller is built from,
 * so building it must not build the controller: here it is built in an injector that has no
 * quick-experiment bindings at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoQESpecForEventsModuleTest {

  @Test
  public void buildsWithoutTheControllerAndNamesItsExperiments() {
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of());

    AutoQESpecForEventsModule holder = AutoQESpecForEventsModule.getInstance(injector);

    Map<Class<?>, String> names = new HashMap<Class<?>, String>();
    for (QuickExperimentSpecification specification : holder.getSpecifications()) {
      for (Class<?> experimentClass : specification.getExperimentClasses()) {
        names.put(experimentClass, specification.name);
      }
    }
    assertEquals(4, names.size());
    assertEquals("fb4a_events_calendar_picker", names.get(EventsCalendarPickerExperiment.class));
    assertEquals("fb4a_create_privacy_lock", names.get(EventsCreateSplitExperiment.class));
    assertTrue(names.containsKey(EventsDashboardFetchSize.class));
    assertTrue(names.containsKey(BirthdayReminderExperiment.class));
  }
}
