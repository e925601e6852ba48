package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hosts fragments inside a view group rather than an activity. There is no activity window to
 * pass the options menu to, so the action bar hands the menu to this host, which passes it on
 * to its fragments.
 */
public class ViewGroupFragmentHost extends FragmentHostCallback<ViewGroup> {

  private final ViewGroup container;
  private final FragmentController controller;

  public ViewGroupFragmentHost(ViewGroup container) {
    super(container.getContext(), new Handler(Looper.getMainLooper()), 0);
    this.container = container;
    this.controller = FragmentController.createController(this);
    controller.attachHost(null);
  }

  public FragmentController getController() {
    return controller;
  }

  @Override
  public ViewGroup onGetHost() {
    return container;
  }

  @Override
  public LayoutInflater onGetLayoutInflater() {
    return LayoutInflater.from(container.getContext());
  }

  @Override
  public View onFindViewById(int id) {
    return container.findViewById(id);
  }

  @Override
  public boolean onHasView() {
    return true;
  }

  /**
   * Lets the hosted fragments add their items to the options menu.
   */
  public void a(Menu menu, MenuInflater inflater) {
    controller.dispatchCreateOptionsMenu(menu, inflater);
  }

  /**
   * Lets the hosted fragments prepare the options menu before it is shown.
   */
  public void a(Menu menu) {
    controller.dispatchPrepareOptionsMenu(menu);
  }
}
