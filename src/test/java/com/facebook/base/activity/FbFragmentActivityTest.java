/*
 * Checks that activities and their fragments are wired through the injector. Before each test,
 * setUp builds an injector whose TestModule adds a recording activity listener and a factory for
 * one fragment type. The first test builds a delegating activity whose delegate records its two
 * create hooks, while the listener records lifecycle calls. Both write to the one static events
 * list, so the test checks their combined order. The second test opens the chrome activity for the
 * test fragment type and checks the fragment's text and the title it set through its host.
 */
package com.facebook.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.activitylistener.AbstractFbActivityListener;
import com.facebook.common.activitylistener.FbActivityListener;
import com.facebook.common.activitylistener.FbActivityListenerModule;
import com.facebook.common.dispose.DisposableModule;
import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.widget.titlebar.DefaultFbTitleBar;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RunWith(RobolectricTestRunner.class)
public class FbFragmentActivityTest {

  /**
   * The factory returns this value as its type and the second test puts it as the target fragment
   * extra, so the chrome activity picks this factory; it only has to match in both places.
   */
  private static final int TEST_FRAGMENT_TYPE = 1234;
  /**
   * Static so that the proxy inside the activity's constructor and the injected listener, neither
   * of which the test holds, write to one list.
   */
  static final List<String> events = new ArrayList<String>();

  @Before
  public void setUp() {
    // Must come first, since the static list would still hold the previous test's events.
    events.clear();
    // Built before each test's activity, so that activity finds the listener and factory that
    // TestModule binds.
    FbInjectorImpl.create(
        RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(
            FbActivityListenerModule.class,
            DisposableModule.class,
            FragmentFactoryModule.class,
            TestModule.class));
  }

  /**
   * A first-commit activity on FbFragmentActivity opens with its layout, and the lifecycle
   * reaches both its delegate and the bound activity listeners, in order.
   */
  @Test
  public void delegatingActivityOpensWithItsLayoutAndPassesOnTheLifecycle() {
    // setup() drives the activity through create, start and resume, so five events are recorded
    // before the first assertion.
    ActivityController<TestDelegatingActivity> controller =
        Robolectric.buildActivity(TestDelegatingActivity.class).setup();
    TestDelegatingActivity activity = controller.get();

    View titleBar = activity.findViewById(R.id.titlebar);
    // The title bar comes from the layout that the proxy sets after the default onActivityCreate
    // has run.
    assertTrue(titleBar instanceof DefaultFbTitleBar);
    // The delegate's before hook precedes the listener's onCreate, which in turn precedes the
    // delegate's onActivityCreate.
    assertEquals(
        ImmutableList.of(
            "delegate:onBeforeActivityCreate",
            "listener:onCreate",
            "delegate:onActivityCreate",
            "listener:onStart",
            "listener:onResume"),
        events);

    // A down event at (1,1); the listener records it as onTouch.
    activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    controller.pause().stop().destroy();
    // subList(5, ...) skips the five create-time events already checked, so only the touch and the
    // teardown calls are compared.
    assertEquals(
        ImmutableList.of("listener:onTouch", "listener:onPause", "listener:onStop",
            "listener:onDestroy"),
        events.subList(5, events.size()));
  }

  /**
   * The chrome activity shows the fragment that the factory registered for the intent's
   * fragment type makes, and that fragment reaches the title bar through its host.
   */
  @Test
  public void chromeActivityShowsTheFragmentOfTheIntentsType() {
    // The "text" extra reaches the fragment as an argument, because the test factory hands the
    // intent's extras to it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, TEST_FRAGMENT_TYPE)
        .putExtra("text", "hello");
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();

    Fragment fragment = activity.getCurrentFragment();
    assertTrue(fragment instanceof TextFragment);
    TextView text = (TextView) activity.findViewById(R.id.fragment_container)
        .findViewWithTag("text");
    assertNotNull(text);
    assertEquals("hello", text.getText().toString());
    DefaultFbTitleBar titleBar = (DefaultFbTitleBar) activity.findViewById(R.id.titlebar);
    assertEquals("title from fragment", titleBar.getTitle().toString());
  }

  /**
   * An activity of the first commit, made with a delegate that runs the defaults and records
   * the calls.
   */
  public static class TestDelegatingActivity extends DelegatingFbFragmentFrameworkActivity {
    public TestDelegatingActivity() {
      super(new FbFragmentActivityDelegate() {
        @Override
        public FbFragmentActivityLike createActivityLike(
            final FbFragmentActivity activity, final FbFragmentActivityLike defaults) {
          // Every call on the interface is forwarded to the defaults, and their result is returned
          // unchanged. Only the two create hooks are recorded, before forwarding. The content view
          // is set only after the default onActivityCreate has finished.
          return (FbFragmentActivityLike) java.lang.reflect.Proxy.newProxyInstance(
              FbFragmentActivityLike.class.getClassLoader(),
              new Class<?>[] {FbFragmentActivityLike.class},
              (proxy, method, args) -> {
                if (method.getName().equals("onBeforeActivityCreate")
                    || method.getName().equals("onActivityCreate")) {
                  events.add("delegate:" + method.getName());
                }
                Object result = method.invoke(defaults, args);
                if (method.getName().equals("onActivityCreate")) {
                  activity.setContentView(R.layout.fb_title_bar);
                }
                return result;
              });
        }
      });
    }
  }

  public static class RecordingListener extends AbstractFbActivityListener {
    @Inject
    public RecordingListener() {
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
      record(activity, "onCreate");
    }

    @Override
    public void onStart(Activity activity) {
      record(activity, "onStart");
    }

    @Override
    public void onResume(Activity activity) {
      record(activity, "onResume");
    }

    @Override
    public void onPause(Activity activity) {
      record(activity, "onPause");
    }

    @Override
    public void onStop(Activity activity) {
      record(activity, "onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
      record(activity, "onDestroy");
    }

    @Override
    public void onTouch(Activity activity, MotionEvent event) {
      record(activity, "onTouch");
    }

    private static void record(Activity activity, String event) {
      // Only events from TestDelegatingActivity are recorded, so any other activity that reaches
      // this listener adds nothing to the list.
      if (activity instanceof TestDelegatingActivity) {
        events.add("listener:" + event);
      }
    }
  }

  public static class TextFragment extends FbFragment {
    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The "text" tag lets the test find this view with findViewWithTag. Its text comes from the
      // arguments that the factory copied from the intent's extras.
      TextView text = new TextView(getContext());
      text.setTag("text");
      text.setText(getArguments().getString("text"));
      return text;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The test reads this title from the chrome activity's title bar, which shows that the
      // fragment reached the bar through its host.
      HasTitleBar hasTitleBar = getHostInterface(HasTitleBar.class);
      hasTitleBar.setTitleText("title from fragment");
    }
  }

  /**
   * Supplies one factory for TEST_FRAGMENT_TYPE. That factory makes a new TextFragment per intent,
   * with the intent's extras as its arguments.
   */
  public static class TestFragmentFactoryInitializer implements IFragmentFactoryInitializer {
    @Inject
    public TestFragmentFactoryInitializer() {
    }

    @Override
    public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
      return ImmutableList.of(new IFragmentFactory() {
        @Override
        public Fragment createFragment(Intent intent) {
          TextFragment fragment = new TextFragment();
          fragment.setArguments(intent.getExtras());
          return fragment;
        }

        @Override
        public int getFragmentType() {
          return TEST_FRAGMENT_TYPE;
        }
      });
    }
  }

  /**
   * bindMulti adds these to sets, so the listener and the initializer join any that other modules
   * bind.
   */
  public static class TestModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      getBinder().bindMulti(FbActivityListener.class).add(RecordingListener.class);
      getBinder().bindMulti(IFragmentFactoryInitializer.class)
          .add(TestFragmentFactoryInitializer.class);
    }
  }
}
