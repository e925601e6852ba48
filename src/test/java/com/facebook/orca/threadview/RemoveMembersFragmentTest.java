/*
 * Builds an FbInjector from ThreadsQueueModule and platform modules, so any "remove_member"
 * operation the app starts reaches a handler that only records its RemoveMemberParams in the
 * static list sent. The test opens the dialog through ThreadViewOperationsHelper, checks one
 * member, presses the remove button, and then idles the main looper until the operation has
 * arrived and the dialog is gone. The module's handler and the test share the list sent, so setUp
 * empties it before each test. Its CopyOnWriteArrayList lets the handler add to it while the
 * test's loop reads it, whichever thread the handler runs on.
 */
package com.facebook.orca.threadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.chatheads.ipc.ChatHeadsIpcModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.json.FbJsonModule;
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
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.facebook.orca.contactcard.ThreadMembersView;
import com.facebook.orca.service.model.RemoveMemberParams;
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
 * Removing people from a group thread (the thread view's options menu): the dialog lists the
 * thread's members, its remove button is enabled once one is checked, and it sends one
 * remove_member operation for the checked member (the threads queue is stood in for here: it keeps
 * what it is sent), then closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoveMembersFragmentTest {
  /**
   * Qualifier that keeps the recording handler's binding apart from any other BlueServiceHandler
   * binding; RUNTIME retention lets the injector read it by reflection.
   */
  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface TestThreadsQueue {}

  /**
   * Static because the handler is an instance built inside configure(), which cannot reach the
   * test object; setUp clears it between tests.
   */
  static final List<RemoveMemberParams> sent = new CopyOnWriteArrayList<RemoveMemberParams>();

  /** The app's screens' bindings, and a threads queue that keeps what it is sent. */
  public static class ThreadsQueueModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(PaymentMethodScreensTest.AppModule.class);
      // The lambda reads the parcelable stored under "removeMemberParams" in the operation's
      // bundle; params packed under another key add null, and the checks on sent.get(0) then fail.
      bind(BlueServiceHandler.class).annotatedWith(TestThreadsQueue.class)
          .toInstance(params -> {
            sent.add(params.getBundle().getParcelable("removeMemberParams"));
            // Reports success so the dialog's flow goes on; the last assertion of the test expects
            // the dialog to be gone afterward.
            return OperationResult.forSuccess();
          });
    }

    @Override
    public void onInjectorReady(FbInjector injector) {
      // Registration waits for onInjectorReady because BlueServiceRegistry is looked up from the
      // injector, which configure() cannot use yet; it routes the operation type "remove_member"
      // to the handler bound with TestThreadsQueue.
      BlueServiceRegistry.getInstance(injector).register("remove_member", TestThreadsQueue.class);
    }
  }

  private FbInjector injector;

  @Before
  public void setUp() {
    sent.clear();
    Application application = RuntimeEnvironment.getApplication();
    // FbAppTypeModule and FbApplicationModule are passed as instances because they take
    // constructor arguments; the other modules are passed as classes.
    injector = FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        ThreadsQueueModule.class, AndroidModule.class, ExecutorsModule.class, FbJsonModule.class,
        ChatHeadsIpcModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
  }

  @Test
  public void checkedMemberIsRemovedFromTheThread() throws Exception {
    ThreadSummary group = ThreadSummary.newBuilder()
        .setThreadKey(ThreadKey.fromThreadFbId(777L)).setThreadId("t_777")
        .setParticipants(ImmutableList.of(
            new ThreadParticipantBuilder().setParticipantInfo(
                new ParticipantInfo(UserKey.fromFbId("2"), "Ann Oneil")).build(),
            new ThreadParticipantBuilder().setParticipantInfo(
                new ParticipantInfo(UserKey.fromFbId("4"), "Joan Baker")).build()))
        .build();
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ThreadViewOperationsHelper helper = ThreadViewOperationsHelper.getInstance(injector);
    helper.register();

    helper.removePeople(host.getSupportFragmentManager(), group);
    // Commits the dialog's pending transaction now; without it findFragmentByTag below could
    // return null.
    host.getSupportFragmentManager().executePendingTransactions();
    RemoveMembersFragment dialog = (RemoveMembersFragment)
        host.getSupportFragmentManager().findFragmentByTag("remove_people_dialog");
    ThreadMembersView members = (ThreadMembersView) dialog.getView();
    // The view tree is read by position: child 0 of the members view is a ScrollView around one
    // LinearLayout with one CheckBox per participant, and child 1 is the remove button; a layout
    // change there breaks these casts.
    LinearLayout rows = (LinearLayout) ((ScrollView) members.getChildAt(0)).getChildAt(0);
    Button remove = (Button) members.getChildAt(1);
    assertEquals(2, rows.getChildCount());
    // With no member checked yet, the remove button starts disabled.
    assertFalse(remove.isEnabled());
    CheckBox joan = (CheckBox) rows.getChildAt(1);
    assertEquals("Joan Baker", joan.getText().toString());
    joan.performClick();
    assertTrue(remove.isEnabled());
    remove.performClick();
    // Polls up to 100 rounds of 10 ms, about one second, until the handler has recorded something
    // and the dialog is detached; idling the main looper runs the posted work that finishes the
    // operation and dismisses the dialog.
    for (int i = 0; i < 100 && (sent.isEmpty() || dialog.isAdded()); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(1, sent.size());
    assertEquals("t_777", sent.get(0).getThreadId());
    // The checked member's UserKey with fbid "4" must arrive as an equal UserFbidIdentifier in the
    // first entry of the members list.
    assertEquals(new UserFbidIdentifier("4"), sent.get(0).getMembers().get(0).getUserIdentifier());
    assertFalse(sent.get(0).isSilent());
    // Null means the dialog left the fragment manager once the operation had been handled.
    assertNull(host.getSupportFragmentManager().findFragmentByTag("remove_people_dialog"));
  }
}
