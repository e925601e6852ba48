/*
 * Launches MinutiaeIconPickerActivity from an intent made by createIntent, carrying a "feeling
 * happy" minutiae and two icons. It checks the title bar text, the header text and the grid's cell
 * count, then clicks the second cell and reads the activity's result. A second test expects
 * createIntent to throw IllegalArgumentException for an empty icon list.
 */
package com.facebook.composer.minutiae.iconpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeIconModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.minutiae.model.MinutiaeObject$Builder;
import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The icon picker (the app of the manifest) shows its title, the minutiae as its header and one
 * cell per icon; picking one closes it with the minutiae carrying that icon.
 */
@RunWith(RobolectricTestRunner.class)
public class MinutiaeIconPickerActivityTest {
  /**
   * Only the id is set; the id given here is what the picked minutiae's customIcon reports as
   * getIconText.
   */
  private static MinutiaeDefaultsGraphQLModels$MinutiaeIconModel icon(String id) {
    return new MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder().setId(id).build();
  }

  @Test
  public void showsTheIconsAndPickingOneReturnsTheMinutiaeWithIt() {
    // The template "feeling " is eight characters long, so a token at position 8 puts the object's
    // display name at its end. That gives the "feeling happy" the header check looks for.
    MinutiaeObject feelingHappy = new MinutiaeObject$Builder()
        .setTaggableActivity(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder()
            .setId("feeling")
            .setPresentParticiple("feeling")
            .setFirstPreviewTemplate(new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder()
                .setTemplateString("feeling ")
                .setTemplateTokens(ImmutableList.of(
                    new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder()
                        .setTokenPosition(8)
                        .setTokenType(GraphQLActivityTemplateTokenType.OBJECT)
                        .build()))
                .build())
            .build())
        .setObject(new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder()
            .setDisplayName("happy")
            .build())
        .build();
    // The icon order of this list is the grid's cell order, so position 1 below is "smile".
    Intent intent = MinutiaeIconPickerActivity.createIntent(RuntimeEnvironment.getApplication(),
        feelingHappy, ImmutableList.of(icon("sun"), icon("smile")));

    Activity picker = Robolectric.buildActivity(MinutiaeIconPickerActivity.class, intent)
        .setup().get();
    // The title text view is looked up inside the title bar view.
    TextView title = (TextView) picker.findViewById(R.id.titlebar).findViewById(R.id.titlebar_text);
    assertEquals("Select an Icon", title.getText().toString());
    TextView header = (TextView) picker.findViewById(R.id.minutiae_icon_picker_header);
    // The full header text is the failure message, so a mismatch shows what was rendered.
    assertTrue(header.getText().toString(), header.getText().toString().contains("feeling happy"));
    GridView grid = (GridView) picker.findViewById(R.id.minutiae_icon_picker_grid);
    // One cell per icon: two icons give two cells.
    assertEquals(2, grid.getAdapter().getCount());

    // The click is keyed to position 1, the second icon.
    grid.performItemClick(null, 1, 1);

    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    MinutiaeObject picked =
        shadowOf(picker).getResultIntent().getParcelableExtra("minutiae_object");
    // The icon's id comes back as the icon text, while the object chosen earlier is kept
    // unchanged.
    assertEquals("smile", picked.customIcon.getIconText());
    assertEquals("happy", picked.object.getDisplayName());
  }

  @Test(expected = IllegalArgumentException.class)
  public void aPickerWithoutIconsIsRefused() {
    // The minutiae is null and the icon list is empty; the test passes only if createIntent throws
    // IllegalArgumentException.
    MinutiaeIconPickerActivity.createIntent(RuntimeEnvironment.getApplication(),
        null, ImmutableList.<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel>of());
  }
}
