/*
 * Drives ComposerLifeEventTypeActivity from a network response to its result. A
 * StandInServerProcess is given the body for the FBLifeEventSuggestionsQuery GraphQL path, and the
 * PlatformAppHttpConfig.SERVER_URL_PROPERTY system property points the app's HTTP stack at that
 * process's URL. An injector with the needed modules is then created for the application. The
 * activity is launched with a model titled "Mov", the test waits for the list to fill, clicks its
 * only row and reads the result intent. tearDown stops the process and clears the property so no
 * later test in the same JVM reaches that URL.
 */
package com.facebook.composer.lifeevent.type;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.composer.lifeevent.ComposerLifeEventModel$Builder;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerModule;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyViewTest;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.imagepipeline.module.ImagePipelineModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.google.common.collect.ImmutableList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The life event picker of the composer lists the kinds of life event the server suggests,
 * narrowed to what the viewer typed in the composer, and gives the picked one back to the
 * composer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposerLifeEventTypeActivityTest {
  /**
   * Assigned as the first step of the test and stopped in tearDown.
   */
  private StandInServerProcess standIn;

  @After
  public void tearDown() {
    standIn.stop();
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  private static String suggestion(String description, String iconId) {
    return "{\"description\":\"" + description + "\",\"icon\":{\"uri\":\"file:///icons/"
        + iconId + ".png\",\"width\":32,\"height\":32},\"icon_id\":\"" + iconId + "\"}";
  }

  @Test
  public void suggestionsNarrowedToWhatWasTypedAndThePickedOneGoesBack() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // Two suggestions go under viewer.life_event_type_suggestions, so the narrowing to what was
    // typed can be seen as a drop from two rows to one.
    standIn.send("PUT", "/graphql/FBLifeEventSuggestionsQuery", "{\"viewer\":{"
        + "\"life_event_type_suggestions\":[" + suggestion("Moved", "11") + ","
        + suggestion("Started School", "12") + "]}}");
    Application application = RuntimeEnvironment.getApplication();
    // The injector is created before the activity is built, so it already exists when setup runs
    // the activity's lifecycle.
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        PaymentMethodScreensTest.AppModule.class, ExecutorsModule.class, ErrorReportingModule.class,
        FbHttpModule.class, GraphQLProtocolModule.class, GraphQLQueryExecutorModule.class,
        SimpleDrawableHierarchyViewTest.NoUserModule.class, QuickExperimentClientModule.class,
        ImagePipelineModule.class, DrawableHierarchyControllerModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    ComposerLifeEventModel$Builder typed = new ComposerLifeEventModel$Builder();
    // "Mov" is contained in "Moved" but not in "Started School", so exactly one row should remain.
    typed.title = "Mov";

    Activity picker = Robolectric.buildActivity(ComposerLifeEventTypeActivity.class,
        ComposerLifeEventTypeActivity.newIntent(application, typed.build())).setup().get();
    ListView list = (ListView) picker.findViewById(R.id.life_event_type_list);
    // Waits up to 500 rounds of 10 ms, about five seconds, for the fetched suggestions. Each round
    // idles the main looper so callbacks posted from the background fetch run, and the loop ends
    // as soon as the list has a row.
    for (int i = 0; i < 500 && list.getCount() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(1, list.getCount());
    // getChildAt(0) is the row's view, so the click goes through the same path as a tap on that
    // row.
    list.getChildAt(0).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    ComposerLifeEventModel picked =
        shadowOf(picker).getResultIntent().getParcelableExtra("life_event_model");
    assertEquals("Moved", picked.getTitle());
  }
}
