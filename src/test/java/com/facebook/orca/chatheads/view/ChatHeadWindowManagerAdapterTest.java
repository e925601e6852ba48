/*
 * Checks that ChatHeadWindowManagerAdapter passes its dive head listener to the
 * DiveHeadBubbleContent it gets from the supplied factory. The factory returns a subclass whose
 * setListener stores the listener it receives.
 */
package com.facebook.orca.chatheads.view;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.facebook.orca.chatheads.divehead.DiveHeadBubbleContent;
import com.facebook.orca.chatheads.divehead.DiveHeadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The chat heads window's contents.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatHeadWindowManagerAdapterTest {

  @Test
  public void theDiveHeadIsGivenTheDiveHeadListener() {
    final Context context = RuntimeEnvironment.getApplication();
    // A one-element array, because a lambda or inner class can't assign a captured local variable
    // but can write into its elements.
    final DiveHeadListener[] given = new DiveHeadListener[1];
    ChatHeadWindowManagerAdapter adapter = new ChatHeadWindowManagerAdapter(context,
        () -> new DiveHeadBubbleContent(context) {
          @Override
          public void setListener(DiveHeadListener listener) {
            given[0] = listener;
          }
        });
    // Set before getContent(0), so the content built for that position is expected to receive it.
    DiveHeadListener listener = new DiveHeadListener() {};
    adapter.setDiveHeadListener(listener);

    adapter.getContent(0);

    assertSame(listener, given[0]);
  }
}
