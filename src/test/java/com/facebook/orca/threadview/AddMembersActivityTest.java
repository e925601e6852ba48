/*
 * Runs AddMembersActivity under an injector assembled per test, with add_members operations routed
 * to a handler that records their parameters in a static list instead of contacting a server.
 * setUp empties that list, resets the ThreadsCache singleton by reflection, and fills a contacts
 * content provider with two friends, fbids 2 and 4. The first test caches a group thread whose
 * only participant is 2, so the screen should list just friend 4. After checking that friend and
 * pressing the layout's second child, the test polls until the handler has recorded a request. The
 * second test leaves the cache empty.
 */
package com.facebook.orca.threadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.json.FbJsonModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.service.model.AddMembersParams;
import com.facebook.profilelist.FriendsSupplierTest;
import com.facebook.user.model.UserFbidIdentifier;
import com.facebook.user.model.UserKey;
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
import org.robolectric.annotation.Config;

/**
 * Adding people to a cached group thread offers the viewer's friends who are not in it yet and
 * sends the checked ones in one add_members operation (the threads queue is stood in for here: it
 * keeps what it is sent); a thread that is not cached closes the screen at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddMembersActivityTest {
  /**
   * Qualifier that ties the recording handler's binding to the name registered for add_members in
   * onInjectorReady.
   */
  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface TestThreadsQueue {}

  /**
   * Static so the handler lambda bound in the module can reach it. It is a copy-on-write list
   * because the handler may add from a worker thread while the test polls from the main thread.
   */
  static final List<AddMembersParams> sent = new CopyOnWriteArrayList<AddMembersParams>();

  /** The app's screens' bindings, and a threads queue that keeps what it is sent. */
  public static class ThreadsQueueModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(PaymentMethodScreensTest.AppModule.class);
      // The operation's bundle carries its AddMembersParams under "addMembersParams"; the handler
      // keeps them and reports success without doing anything else.
      bind(BlueServiceHandler.class).annotatedWith(TestThreadsQueue.class)
          .toInstance(params -> {
            sent.add(params.getBundle().getParcelable("addMembersParams"));
            return OperationResult.forSuccess();
          });
    }

    @Override
    public void onInjectorReady(FbInjector injector) {
      // Runs once the injector exists and routes operations of type "add_members" to the handler
      // bound under TestThreadsQueue.
      BlueServiceRegistry.getInstance(injector).register("add_members", TestThreadsQueue.class);
    }
  }

  private static final ThreadKey GROUP = ThreadKey.fromThreadFbId(777L);
  private Application application;
  private FbInjector injector;

  @Before
  public void setUp() throws Exception {
    // The list is static and outlives each test, so it is emptied here.
    sent.clear();
    // Nulls the ThreadsCache singleton so that a thread cached by an earlier test, or a cache
    // built on another injector, cannot survive. threadThatIsNotCachedClosesAtOnce depends on the
    // cache being empty.
    java.lang.reflect.Field instance = ThreadsCache.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    application = RuntimeEnvironment.getApplication();
    injector = FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        ThreadsQueueModule.class, AndroidModule.class, ExecutorsModule.class, FbJsonModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // The contacts provider is created at the authority that the contract instance reports, so
    // queries made through the injector reach this store.
    FriendsSupplierTest.SqlContactsProvider store =
        Robolectric.buildContentProvider(FriendsSupplierTest.SqlContactsProvider.class)
            .create(FbContactsContract.getInstance(injector).getAuthority()).get();
    // Two friends, fbid 2 "Ann Oneil" and fbid 4 "Joan Baker"; only the second is outside the
    // group cached in the first test.
    for (String[] friend : new String[][] {{"2", "Ann Oneil"}, {"4", "Joan Baker"}}) {
      ContentValues values = new ContentValues();
      values.put(FbContactsContract.FBID, friend[0]);
      values.put(FbContactsContract.LINK_TYPE, ContactLinkType.FRIEND.name());
      values.put(FbContactsContract.PROFILE_TYPE, "USER");
      values.put(FbContactsContract.DISPLAY_NAME, friend[1]);
      values.put(FbContactsContract.SORT_NAME_KEY, friend[1]);
      // For fbid 4 this gives contactId "c4", profileFbid "4" and display name "Joan Baker".
      values.put(FbContactsContract.DATA, "{\"contactId\":\"c" + friend[0] + "\",\"profileFbid\":\""
          + friend[0] + "\",\"name\":{\"displayName\":\"" + friend[1] + "\"}}");
      store.insert(null, values);
    }
  }

  @Test
  public void friendsNotInTheGroupAreOfferedAndTheCheckedOnesAdded() throws Exception {
    // The group's only participant is fbid 2, Ann Oneil.
    ThreadsCache.getInstance(injector).putThreadSummary(ThreadSummary.newBuilder()
        .setThreadKey(GROUP).setThreadId("t_777")
        .setParticipants(ImmutableList.of(new ThreadParticipantBuilder()
            .setParticipantInfo(new ParticipantInfo(UserKey.fromFbId("2"), "Ann Oneil")).build()))
        .build());

    Activity adding = Robolectric.buildActivity(AddMembersActivity.class,
        AddMembersActivity.createIntent(application, GROUP)).setup().get();
    // The screen's root holds the friend list as child 0 and the confirm control as child 1.
    ViewGroup root = (ViewGroup) ((ViewGroup) adding.findViewById(android.R.id.content))
        .getChildAt(0);
    ListView friends = (ListView) root.getChildAt(0);
    // Waits up to 100 rounds of 10 ms for the friend list to load.
    for (int i = 0; i < 100 && friends.getCount() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, friends.getCount());
    // Ann is left out because she is already a participant.
    assertEquals("Joan Baker", friends.getItemAtPosition(0));
    friends.setItemChecked(0, true);
    root.getChildAt(1).performClick();
    // Polls until the recording handler has kept a request.
    for (int i = 0; i < 100 && sent.isEmpty(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertTrue(adding.isFinishing());
    // The request names the cached thread by its thread id, and its one recipient is fbid 4.
    assertEquals("t_777", sent.get(0).getThreadId());
    assertEquals(1, sent.get(0).getRecipients().size());
    assertEquals(new UserFbidIdentifier("4"),
        sent.get(0).getRecipients().get(0).getUserIdentifier());
  }

  @Test
  public void threadThatIsNotCachedClosesAtOnce() {
    // Nothing is put in the cache here, so the activity finds no thread summary for GROUP.
    Activity adding = Robolectric.buildActivity(AddMembersActivity.class,
        AddMembersActivity.createIntent(application, GROUP)).setup().get();

    assertTrue(adding.isFinishing());
    assertEquals(0, sent.size());
  }
}
