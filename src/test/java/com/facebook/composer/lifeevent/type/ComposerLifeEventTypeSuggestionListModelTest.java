/*
 * Tests the Filter of ComposerLifeEventTypeSuggestionListModel by calling performFiltering and
 * publishResults directly, in sequence on the test thread. Filter.filter would run that same pair
 * on a worker thread and then on the main thread. The models are built from parcels that set only
 * a title, and setAllItems gives the full list the filter narrows from. The tests show that the
 * visible count changes only when results are published, never while they are computed.
 */
package com.facebook.composer.lifeevent.type;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The life event type picker's search narrows the suggestions to titles containing the typed
 * text, whatever its case, and blank text shows them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposerLifeEventTypeSuggestionListModelTest {

  private static ComposerLifeEventModel lifeEvent(String title) {
    // Writes match ComposerLifeEventModel.CREATOR's read order: the title, then a null string, a
    // null parcelable and a null string for the remaining fields.
    Parcel parcel = Parcel.obtain();
    parcel.writeString(title);
    parcel.writeString(null);
    parcel.writeParcelable(null, 0);
    parcel.writeString(null);
    // Rewinds to the start so the creator reads the title first.
    parcel.setDataPosition(0);
    ComposerLifeEventModel model = ComposerLifeEventModel.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    return model;
  }

  private static void search(ComposerLifeEventTypeSuggestionListModel model, String text) {
    ComposerLifeEventTypeSuggestionListModel.LifeEventTypeSuggestionsFilter filter =
        (ComposerLifeEventTypeSuggestionListModel.LifeEventTypeSuggestionsFilter) model.getFilter();
    // performFiltering only computes the matching list; publishResults is what installs it as the
    // items the model shows.
    filter.publishResults(text, filter.performFiltering(text));
  }

  private static ComposerLifeEventTypeSuggestionListModel modelWith(String... titles) {
    ImmutableList.Builder<ComposerLifeEventModel> items = ImmutableList.builder();
    for (String title : titles) {
      items.add(lifeEvent(title));
    }
    ComposerLifeEventTypeSuggestionListModel model = new ComposerLifeEventTypeSuggestionListModel();
    model.setAllItems(items.build());
    return model;
  }

  @Test
  public void searchKeepsTitlesContainingTheTextInAnyCase() {
    ComposerLifeEventTypeSuggestionListModel model =
        modelWith("New Job", "Moved", "Started School", "Left Job");

    // The text "  JOB " is trimmed and matched without case, so "New Job" and "Left Job" match,
    // while "Moved" and "Started School" do not; the two matches keep their original order.
    search(model, "  JOB ");

    assertEquals(2, model.getCount());
    assertEquals("New Job", ((ComposerLifeEventModel) model.getItem(0)).getTitle());
    assertEquals("Left Job", ((ComposerLifeEventModel) model.getItem(1)).getTitle());
  }

  @Test
  public void suggestionsStayWholeUntilTheFirstSearchIsPublished() {
    ComposerLifeEventTypeSuggestionListModel model = modelWith("New Job", "Moved");
    ComposerLifeEventTypeSuggestionListModel.LifeEventTypeSuggestionsFilter filter =
        (ComposerLifeEventTypeSuggestionListModel.LifeEventTypeSuggestionsFilter) model.getFilter();

    // Results are computed but never published, so the model still shows both items.
    filter.performFiltering("job");

    assertEquals(2, model.getCount());
  }

  @Test
  public void blankSearchShowsEverySuggestion() {
    ComposerLifeEventTypeSuggestionListModel model = modelWith("New Job", "Moved");

    search(model, "job");
    // "   " trims to nothing, so this search undoes the earlier narrowing and brings back both
    // suggestions.
    search(model, "   ");

    assertEquals(2, model.getCount());
  }
}
