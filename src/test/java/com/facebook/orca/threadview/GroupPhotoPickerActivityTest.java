package com.facebook.orca.threadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.facebook.orca.service.model.ModifyThreadParams;
import com.google.common.collect.ImmutableList;
import com.google.inject.BindingAnnotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Setting a group's photo asks the system picker for an image and sends the picked one as the
 * thread's new picture with modify_thread (the threads queue is stood in for here: it keeps what
 * it is sent); a cancelled pick changes nothing. Both close the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupPhotoPickerActivityTest {
  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface TestThreadsQueue {}

  /**
   * Static so the bound handler lambda can add to it; copy-on-write because the handler may run on
   * a thread other than the polling test's.
   */
  static final List<ModifyThreadParams> sent = new CopyOnWriteArrayList<ModifyThreadParams>();

  /** The app's screens' bindings, and a threads queue that keeps what it is sent. */
  public static class ThreadsQueueModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(PaymentMethodScreensTest.AppModule.class);
      bind(BlueServiceHandler.class).annotatedWith(TestThreadsQueue.class)
          .toInstance(params -> {
            // Keeps the ModifyThreadParams found under "modifyThreadParams" in the operation's
            // bundle and reports success.
            sent.add(params.getBundle().getParcelable("modifyThreadParams"));
            return OperationResult.forSuccess();
          });
    }

    @Override
    public void onInjectorReady(FbInjector injector) {
      // Once the injector exists, routes operations of type "modify_thread" to the recording
      // handler.
      BlueServiceRegistry.getInstance(injector).register("modify_thread", TestThreadsQueue.class);
    }
  }

  /** The device's media store, as far as the picked image's type goes. */
  public static class MediaStore extends ContentProvider {
    @Override public boolean onCreate() {
      return true;
    }

    /**
     * Answers "image/jpeg" for any URI; query returns null and the write methods change nothing.
     */
    @Override public String getType(Uri uri) {
      return "image/jpeg";
    }

    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String s, String[] a) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues v, String s, String[] a) {
      return 0;
    }
  }

  private Application application;

  @Before
  public void setUp() {
    // Cleared because the static list would otherwise keep requests from the previous test.
    sent.clear();
    application = RuntimeEnvironment.getApplication();
    FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(ThreadsQueueModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    Robolectric.buildContentProvider(MediaStore.class).create("media");
  }

  private Activity pick(int resultCode, Intent result) throws Exception {
    ThreadKey group = ThreadKey.fromThreadFbId(777L);
    ActivityController<GroupPhotoPickerActivity> controller = Robolectric.buildActivity(
        GroupPhotoPickerActivity.class, GroupPhotoPickerActivity.createIntent(application, group))
        .setup();
    Activity picker = controller.get();
    // Setup of the activity starts the system picker for a result; Robolectric records that
    // request instead of running it.
    Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
    assertEquals("image/*", asked.getType());
    // Delivers the pick result as if the started picker had returned, answering the recorded
    // request.
    shadowOf(picker).receiveResult(asked, resultCode, result);
    // Waits only for RESULT_OK: a cancelled pick sends nothing, so polling would just spend all
    // 100 rounds of 10 ms.
    for (int i = 0; i < 100 && resultCode == Activity.RESULT_OK && sent.isEmpty(); i++) {
      Thread.sleep(10);
      shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    return picker;
  }

  @Test
  public void pickedImageBecomesTheGroupsPhoto() throws Exception {
    // Authority "media" makes MediaStore answer this URI's type, which is why the picture's type
    // below is "image/jpeg".
    Uri image = Uri.parse("content://media/external/images/media/5");
    Activity picker = pick(Activity.RESULT_OK, new Intent().setData(image));

    assertTrue(picker.isFinishing());
    assertEquals(1, sent.size());
    assertEquals(ThreadKey.fromThreadFbId(777L), sent.get(0).getThreadKey());
    assertEquals(image, sent.get(0).getPicture().getUri());
    assertEquals("image/jpeg", sent.get(0).getPicture().getMimeType());
  }

  @Test
  public void cancelledPickChangesNothing() throws Exception {
    // A cancelled pick carries no data intent.
    Activity picker = pick(Activity.RESULT_CANCELED, null);

    assertTrue(picker.isFinishing());
    assertEquals(0, sent.size());
  }
}
