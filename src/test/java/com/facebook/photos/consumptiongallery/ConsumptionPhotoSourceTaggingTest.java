/*
 * Builds a ConsumptionPhotoSource for photo 42 whose data adapter, error reporter and flow logger
 * are dynamic proxies that write each call into a string list, then checks what adding and
 * deleting a tag do. Adding must update the photo's tags, fire onPhotoChanged for 42, call the
 * adapter's addTag and log the creation. Deleting must reach the adapter's deleteTag and log the
 * removal. The direct executor runs submitted work on the calling thread, so the lists can be
 * asserted as soon as each call returns.
 */
package com.facebook.photos.consumptiongallery;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.PointF;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.user.model.Name;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.MoreExecutors;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A tag picked in the gallery shows on the photo at once, goes to the data adapter to be saved
 * and is logged in the tagging flow; removing the viewer's tag goes to the adapter and is logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsumptionPhotoSourceTaggingTest {
  /**
   * Filled by the data adapter proxy, one string per call, such as "addTag 42 7".
   */
  private final List<String> adapterCalls = new ArrayList<>();
  private final List<String> logged = new ArrayList<>();
  /**
   * Photo ids passed to onPhotoChanged, the only listener callback this test records.
   */
  private final List<Long> changed = new ArrayList<>();

  @Test
  public void aPickedTagIsShownSavedAndLogged() {
    ConsumptionPhotoSource source = source();
    ConsumptionPhoto photo = source.getPhotoById(42L);
    Tag tag = new Tag(new TagPoint(new PointF(0.5f, 0.25f), ImmutableList.<TaggingProfile>of()),
        new Name("Ada", "Lovelace"), 7L, TaggingProfile.Type.USER);

    // The 3 reaches the logger unchanged, after the false flag, as the expected logTagCreated line
    // shows.
    source.addTag(42L, tag, 3);

    assertEquals(ImmutableList.of(tag), photo.getTags());
    assertEquals(ImmutableList.of(42L), changed);
    assertEquals(ImmutableList.of("addTag 42 7"), adapterCalls);
    assertEquals(ImmutableList.of("logTagCreated false 3 TAP_ANYWHERE CONSUMPTION"), logged);
  }

  @Test
  public void removingTheViewersTagGoesToTheAdapterAndIsLogged() {
    ConsumptionPhotoSource source = source();

    source.deleteTag(42L, 7L);

    assertEquals(ImmutableList.of("deleteTag 42 7"), adapterCalls);
    assertEquals(ImmutableList.of("logTagRemoved CONSUMPTION"), logged);
  }

  /**
   * JUnit makes a new test instance per test, so the recording lists start empty for each source
   * built here.
   */
  private ConsumptionPhotoSource source() {
    ConsumptionDataAdapter dataAdapter = proxy(ConsumptionDataAdapter.class, adapterCalls);
    ConsumptionPhotoSource source = new ConsumptionPhotoSource(
        new ConsumptionPhotoCache(), dataAdapter, MoreExecutors.directExecutor(), null, 42L,
        ImmutableList.of(42L), () -> 0, null,
        ConsumptionPhotoSource.ConsumptionPhotoInformationToShow.SHOW_ALL, false,
        proxy(FbErrorReporter.class, new ArrayList<String>()));
    source.setPhotoFlowLogger(proxy(PhotoFlowLogger.class, logged));
    source.addListener(new ConsumptionPhotoSource.ConsumptionPhotoSourceListener() {
      @Override
      public void onDataChanged(long photoId) {
      }

      @Override
      public void onPhotoChanged(long photoId) {
        changed.add(photoId);
      }

      @Override
      public void onPhotoFeedbackChanged(long photoId) {
      }

      @Override
      public void onPhotoLoading(long photoId) {
      }

      @Override
      public void onPhotoLoadFailed(long photoId) {
      }
    });
    return source;
  }

  /** Records each call but setListener as "name arg arg ...", a tag by its user id. */
  @SuppressWarnings("unchecked")
  private static <T> T proxy(Class<T> type, final List<String> calls) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> {
          // Calls to setListener are not recorded, so only the tag and logging calls appear in the
          // lists.
          if (!method.getName().equals("setListener")) {
            List<Object> words = new ArrayList<>();
            words.add(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
              // A Tag is written as its user id, which is how the tag for user 7 becomes the 7 in
              // "addTag 42 7".
              words.add(arg instanceof Tag ? ((Tag) arg).getUserId() : arg);
            }
            calls.add(Joiner.on(' ').join(words));
          }
          // Every proxied method returns null, so the source gets nothing back from the adapter,
          // reporter or logger.
          return null;
        });
  }
}
