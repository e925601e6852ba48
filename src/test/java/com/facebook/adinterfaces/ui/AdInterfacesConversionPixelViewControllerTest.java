/*
 * Checks that the conversion pixel card of an active boosted post stays visible after a duration
 * change. The controller and the test share one AdInterfacesEventBus: the test builds a data model
 * whose promotion info carries a conversion pixel, binds the controller to a card layout, posts a
 * DurationChangeEvent on the bus and then reads the card's visibility.
 */
package com.facebook.adinterfaces.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$DurationChangeEvent;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel$Builder;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$ConversionPixelModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel;
import com.facebook.graphql.model.GraphQLStory$Builder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The conversion pixel card of a boosted post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdInterfacesConversionPixelViewControllerTest {

  @Test
  public void aRunningPromotionKeepsShowingItsPixelWhenTheDurationChanges() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The same bus goes to the controller and is used by the test to post the event, so the
    // controller sees it.
    AdInterfacesEventBus eventBus = new AdInterfacesEventBus(null);
    AdInterfacesConversionPixelViewController controller =
        new AdInterfacesConversionPixelViewController(null, eventBus);
    // Promotion info with a conversion pixel ("pixel-1", "Checkout", "Active") and an ACTIVE
    // status: a running promotion that already has a pixel.
    controller.setDataModel((AdInterfacesBoostPostDataModel)
        ((AdInterfacesBoostPostDataModel$Builder) new AdInterfacesBoostPostDataModel$Builder()
            .setExtension(new BoostPostDataModelExtension(
                new GraphQLStory$Builder().setId("story-1").build(),
                new AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel("promotion-1", null, 0,
                    new AdInterfacesQueryFragmentsModels$ConversionPixelModel(
                        "pixel-1", "Checkout", "Active"), true)))
            .setObjective(ObjectiveType.BOOST_POST)
            .setStatus(AdInterfacesStatus.ACTIVE))
            .build());
    // The card is passed to bindView as the container whose visibility is asserted after the
    // event.
    AdInterfacesCardLayout cardLayout = new AdInterfacesCardLayout(activity);
    controller.bindView(new AdInterfacesSpinnerView(activity), cardLayout);

    // A new duration of 7; the card must not be hidden in response.
    eventBus.post(new AdInterfacesEvents$DurationChangeEvent(7));

    assertEquals(View.VISIBLE, cardLayout.getVisibility());
  }
}
