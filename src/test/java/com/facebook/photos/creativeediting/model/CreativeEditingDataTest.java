package com.facebook.photos.creativeediting.model;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.net.Uri;

import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A photo's edit keeps its texts and stickers in one list in drawing order: replacing the stickers
 * of a copy keeps the texts and the rest of the edit, and leaves the original as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class CreativeEditingDataTest {

  @Test
  public void replacingStickersKeepsTextsAndTheRestOfTheEdit() {
    TextParams caption = new TextParams("t1", "Hi", 0xffffffff, Uri.parse("file:///t1.png"));
    StickerParams heart = new StickerParams("s1", Uri.parse("file:///heart.png"));
    StickerParams star = new StickerParams("s2", Uri.parse("file:///star.png"));
    RectF crop = new RectF(0.1f, 0.1f, 0.9f, 0.9f);
    CreativeEditingData edit = new CreativeEditingData.Builder()
        .setVisibleArea(crop)
        .setFilterName("warm")
        .setOverlayParams(ImmutableList.of(heart, caption))
        .build();

    CreativeEditingData changed = new CreativeEditingData.Builder(edit)
        .setStickerParams(ImmutableList.of(star))
        .build();

    assertEquals(ImmutableList.of(caption), changed.getTextParams());
    assertEquals(ImmutableList.of(star), changed.getStickerParams());
    assertEquals(ImmutableList.of(caption, star), changed.getOverlayParams());
    assertEquals(crop, changed.getVisibleArea());
    assertEquals("warm", changed.getFilterName());
    assertEquals(ImmutableList.of(heart, caption), edit.getOverlayParams());
    assertEquals(ImmutableList.of(caption),
        new CreativeEditingData.Builder(changed).setStickerParams(null).build().getOverlayParams());
  }
}
