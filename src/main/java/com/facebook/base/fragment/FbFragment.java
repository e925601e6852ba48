package com.facebook.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.facebook.inject.FbInjector;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.inject.InjectableComponentWithContext;
import com.google.common.base.Optional;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nullable;

/**
 * The base of the app's fragments. It adds {@link #onFragmentCreate}, lookups of the views and
 * host interfaces, and passes its lifecycle on to the listeners and overriders added to it.
 */
public class FbFragment extends Fragment implements InjectableComponentWithContext {

  private final Set<AbstractFbFragmentListener> listeners =
      new CopyOnWriteArraySet<AbstractFbFragmentListener>();
  private final Set<AbstractFbFragmentOverrider> overriders =
      new CopyOnWriteArraySet<AbstractFbFragmentOverrider>();

  private final FbFragmentSupers supers = new FbFragmentSupers() {
    @Override
    public boolean superOnOptionsItemSelected(MenuItem item) {
      return FbFragment.super.onOptionsItemSelected(item);
    }
  };

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    notifyParentOfAttach(this);
  }

  /**
   * Called when a child fragment of this one is attached (the support library only tells the
   * activity about fragments that have no parent).
   */
  public void onAttachFragment(Fragment childFragment) {
  }

  /**
   * Passes the attach of a child fragment on to its parent's onAttachFragment.
   */
  public static void notifyParentOfAttach(Fragment child) {
    Fragment parent = child.getParentFragment();
    if (parent instanceof FbFragment) {
      ((FbFragment) parent).onAttachFragment(child);
    } else if (parent instanceof FbDialogFragment) {
      ((FbDialogFragment) parent).onAttachFragment(child);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onFragmentCreate(savedInstanceState);
  }

  /**
   * The fragment's own onCreate, after the framework's.
   */
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    for (AbstractFbFragmentListener listener : listeners) {
      listener.onViewCreated(this, view, savedInstanceState);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null) {
      for (AbstractFbFragmentOverrider overrider : overriders) {
        overrider.restoreInstanceState(this, savedInstanceState);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    for (AbstractFbFragmentOverrider overrider : overriders) {
      overrider.onStartFragment(this, null);
    }
    for (AbstractFbFragmentListener listener : listeners) {
      listener.onFragmentStarted(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    for (AbstractFbFragmentListener listener : listeners) {
      listener.onFragmentResumed(this);
    }
  }

  @Override
  public void onPause() {
    for (AbstractFbFragmentListener listener : listeners) {
      listener.onFragmentPaused(this);
    }
    super.onPause();
  }

  @Override
  public void onStop() {
    for (AbstractFbFragmentListener listener : listeners) {
      listener.onFragmentStopped(this);
    }
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    for (AbstractFbFragmentListener listener : listeners) {
      listener.onDestroyView(this);
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    for (AbstractFbFragmentOverrider overrider : overriders) {
      overrider.onDestroyFragment(this);
    }
    for (AbstractFbFragmentListener listener : listeners) {
      listener.onFragmentDestroyed(this);
    }
    super.onDestroy();
  }

  private boolean creatingOptionsMenu;

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // An overrider may call the fragment's own onCreateOptionsMenu back: that call goes to super.
    if (!creatingOptionsMenu) {
      creatingOptionsMenu = true;
      try {
        for (AbstractFbFragmentOverrider overrider : overriders) {
          if (overrider.onCreateOptionsMenu(this, supers, menu, inflater)) {
            return;
          }
        }
      } finally {
        creatingOptionsMenu = false;
      }
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    for (AbstractFbFragmentOverrider overrider : overriders) {
      Optional<Boolean> result = overrider.onOptionsItemSelected(this, supers, item);
      if (result != null && result.isPresent()) {
        return result.get();
      }
    }
    return super.onOptionsItemSelected(item);
  }

  public void addFragmentBehavior(AbstractFbFragmentListener listener) {
    listeners.add(listener);
  }

  public void removeFragmentBehavior(AbstractFbFragmentListener listener) {
    listeners.remove(listener);
  }

  /**
   * Adds an overrider; it is initialised at once with this fragment.
   */
  public void addOverrider(AbstractFbFragmentOverrider overrider) {
    if (overriders.add(overrider)) {
      overrider.initDelegate(this, supers);
    }
  }

  public FbInjector getInjector() {
    return FbInjector.get(getContext());
  }

  /**
   * Returns the nearest parent fragment, else the hosting activity, that implements the given
   * interface; null when none does.
   */
  @Nullable
  public <T> T getHostInterface(Class<T> hostInterface) {
    for (Fragment parent = getParentFragment(); parent != null;
        parent = parent.getParentFragment()) {
      if (hostInterface.isInstance(parent)) {
        return hostInterface.cast(parent);
      }
    }
    Activity activity = getHostingActivity();
    if (hostInterface.isInstance(activity)) {
      return hostInterface.cast(activity);
    }
    return null;
  }

  /**
   * The activity this fragment is shown in, found through the fragment's context.
   */
  @Nullable
  public Activity getHostingActivity() {
    Activity activity = getActivity();
    if (activity != null) {
      return activity;
    }
    Context context = getContext();
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      Context base = ((ContextWrapper) context).getBaseContext();
      if (base == context) {
        break;
      }
      context = base;
    }
    return null;
  }

  /**
   * The view with the given id in the fragment's view, or null.
   */
  @Nullable
  public View findViewById(int id) {
    View view = getView();
    return view == null ? null : view.findViewById(id);
  }

  @Nullable
  public <T extends View> T findView(int id) {
    View view = getView();
    return view == null ? null : FbFragment.<T>findView(view, id);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public static <T extends View> T findView(View parent, int id) {
    return (T) parent.findViewById(id);
  }
}
