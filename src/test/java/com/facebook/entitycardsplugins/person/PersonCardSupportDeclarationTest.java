/*
 * Builds an entity cards controller from the set of card support declarations the activity's
 * injector provides, and parses JSON into a person model. The controller then picks the card type
 * for the model, the type creates the view inside a FrameLayout parent, and the controller's
 * presenter binds the model to that view. Finally the test reads the name text in the card's
 * header. The qualifiers fix the screen width and height used for the layout.
 */
package com.facebook.entitycardsplugins.person;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.entitycards.analytics.EntityCardRenderLogger;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.controller.EntityCardsActivityController;
import com.facebook.entitycards.controller.EntityCardsController;
import com.facebook.entitycards.model.EntityCardsCardSupportDeclaration;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.view.PersonCardView;
import com.facebook.inject.FbInjector;
import com.facebook.presenter.ViewPresenter;
import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The person card, as the app's entity cards declare it: a person's model gets a person card
 * whose header shows the person's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PersonCardSupportDeclarationTest {
  /**
   * Minimal person data. The name "Jane Doe" is the value the final assertion expects in the
   * header.
   */
  private static final String PERSON_JSON = "{\"id\":\"4\",\"name\":\"Jane Doe\","
      + "\"friendship_status\":\"CAN_REQUEST\",\"can_viewer_message\":true}";

  @Test
  @SuppressWarnings("unchecked")
  public void aPersonGetsAPersonCardWithTheirName() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Apart from the injected declarations, every collaborator is a fresh instance. The error
    // callback ignores its message and the last argument is null.
    EntityCardsController controller = new EntityCardsController(
        FbInjector.get(activity).getSet(EntityCardsCardSupportDeclaration.class),
        new EntityCardsDatasourceEventBus(),
        new EntityCardsActivityController(),
        errorMessage -> { },
        new EntityCardsAnalyticsLogger(),
        new EntityCardRenderLogger(),
        new EntityCardsPerfLogger(),
        null);
    // The object mapper reads the JSON straight into the generated person model.
    PersonCardGraphQLModels$PersonCardModel person = new FbObjectMapper(new JsonFactory())
        .readValue(PERSON_JSON, PersonCardGraphQLModels$PersonCardModel.class);

    // The card type is chosen from the model, and the cast requires that type to create a
    // PersonCardView.
    PersonCardView card = (PersonCardView) controller.getCardType(person)
        .createView(new FrameLayout(activity));
    ((ViewPresenter<PersonCardView>) controller.createPresenter(person)).setView(card);

    // The name view is looked up inside the header, not across the whole card.
    assertEquals("Jane Doe",
        ((TextView) card.getHeaderView().findViewById(R.id.name)).getText().toString());
  }
}
