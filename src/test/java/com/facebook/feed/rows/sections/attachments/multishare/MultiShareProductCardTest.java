/*
 * Binds one card's action button twice with LinkOpenActionButton. The first item has a
 * button-style link-open action titled Shop now; the second has no action links. The test checks
 * the button's visibility and text after each bind.
 */
package com.facebook.feed.rows.sections.attachments.multishare;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiShareProductItemView;
import com.facebook.feed.ui.attachments.angora.actionbutton.LinkOpenActionButton;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A multi-share product card shows its item's link-open call to action; a card reused for an item
 * that has none hides the button.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiShareProductCardTest {

  @Test
  public void aReusedCardForAnItemWithoutACallToActionHidesItsButton() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // The binder comes from the app's injector, while the card is built directly from the
    // application.
    LinkOpenActionButton binder = LinkOpenActionButton.getInstance(FbInjector.get(application));
    MultiShareProductItemView card = new MultiShareProductItemView(application);
    View button = card.getActionButton();

    binder.bindButton(button, item("{\"title\":\"Blue mug\",\"action_links\":[{\"__type__\":"
        + "{\"name\":\"LinkOpenActionLink\"},\"title\":\"Shop now\",\"link_style\":"
        + "\"BUTTON_WITH_TEXT_ONLY\",\"url\":\"https://shop.example.com/mug\"}]}"));
    assertEquals(View.VISIBLE, button.getVisibility());
    assertEquals("Shop now", ((TextView) button).getText().toString());

    // Same button, new item without action_links: the earlier VISIBLE state must not carry over.
    binder.bindButton(button, item("{\"title\":\"Red mug\"}"));
    assertEquals(View.GONE, button.getVisibility());
  }

  private static GraphQLStoryAttachment item(String json) throws Exception {
    // Parses the JSON into an attachment with a fresh mapper on each call.
    return new FbObjectMapper(new JsonFactory()).readValue(json, GraphQLStoryAttachment.class);
  }
}
