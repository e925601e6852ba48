/*
 * Checks that a fragment added through a parent's child fragment manager is passed to that
 * parent's onAttachFragment, once for the plain fragment base and once for the dialog fragment
 * base. Each test adds a recording parent to a Robolectric activity and runs the pending
 * transaction so the parent is attached. It then adds a child through the parent's child manager
 * the same way and asserts that the parent recorded exactly that one instance.
 */
package com.facebook.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.ui.dialogs.FbDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The support library tells only the activity about the fragments it attaches; a fragment of
 * ours hears of its own children attaching through onAttachFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class FbFragmentTest {

  /**
   * Parent that records each child handed to onAttachFragment, in arrival order; the test reads
   * the list after the child transaction has run.
   */
  public static class ParentFragment extends FbFragment {
    final List<Fragment> attached = new ArrayList<Fragment>();

    @Override
    public void onAttachFragment(Fragment childFragment) {
      attached.add(childFragment);
    }
  }

  /**
   * The same recorder on the dialog base, so both bases are checked with one pattern.
   */
  public static class ParentDialogFragment extends FbDialogFragment {
    final List<Fragment> attached = new ArrayList<Fragment>();

    @Override
    public void onAttachFragment(Fragment childFragment) {
      attached.add(childFragment);
    }
  }

  @Test
  public void childOfFbFragmentIsReportedToParent() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    ParentFragment parent = new ParentFragment();
    activity.getSupportFragmentManager().beginTransaction().add(parent, "parent").commit();
    // Runs the add now rather than on a later main-loop pass, so the parent is attached before its
    // child manager is used below.
    activity.getSupportFragmentManager().executePendingTransactions();

    FbFragment child = new FbFragment();
    parent.getChildFragmentManager().beginTransaction().add(child, "child").commit();
    parent.getChildFragmentManager().executePendingTransactions();

    // A size of one shows the child was reported exactly once; assertSame then checks that it is
    // the very object that was added.
    assertEquals(1, parent.attached.size());
    assertSame(child, parent.attached.get(0));
  }

  @Test
  public void childOfDialogFragmentIsReportedToParent() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    ParentDialogFragment parent = new ParentDialogFragment();
    // With showsDialog off, the fragment is added like an ordinary fragment with a tag and no
    // container, so it needs no dialog window.
    parent.setShowsDialog(false);
    activity.getSupportFragmentManager().beginTransaction().add(parent, "parent").commit();
    activity.getSupportFragmentManager().executePendingTransactions();

    FbDialogFragment child = new FbDialogFragment();
    child.setShowsDialog(false);
    parent.getChildFragmentManager().beginTransaction().add(child, "child").commit();
    parent.getChildFragmentManager().executePendingTransactions();

    assertEquals(1, parent.attached.size());
    assertSame(child, parent.attached.get(0));
  }
}
