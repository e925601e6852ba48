/*
 * Lists a comment's edit history inside a parent UFIContainerFragment, using an injected
 * CommentEditHistoryAdapter. It tells the container when its view is created and when an enter or
 * exit animation ends. newInstance packs the feedback id, module and standalone flag into
 * arguments. onCreate injects the adapter and FlyoutUtil and reads standalone back. onViewCreated
 * wires the header for going back and hands list scroll events to the container. Drag checks
 * follow the list's scroll edges, returning true only when the list cannot scroll further in the
 * drag's direction.
 */
package com.facebook.ufiservices.flyout.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.facebook.R;
import com.facebook.fbui.draggable.Direction;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ufiservices.flyout.FlyoutUtil;
import com.facebook.ufiservices.flyout.UFIContainerFragment;
import com.facebook.ufiservices.flyout.UFIContentFragment;
import com.facebook.ui.edithistory.EditHistoryAdapter;
import com.facebook.ui.edithistory.EditHistoryFragment;
import com.facebook.widget.listeners.BaseAnimationListener;
import com.facebook.widget.listview.BetterListView;

import javax.inject.Inject;

/**
 * Shows the edit history of a comment inside a flyout.
 */
public class CommentEditHistoryFragment
    extends EditHistoryFragment
    implements UFIContentFragment {

  private boolean standalone;
  private View rootView;
  /**
   * Returned by getEditHistoryAdapter and null until injectFragment runs in onCreate.
   */
  private CommentEditHistoryAdapter adapter;
  private FlyoutUtil flyoutUtil;

  UFIContainerFragment containerFragment;

  @Override
  protected int getLayoutResId() {
    return R.layout.flyout_edit_history;
  }

  @Override
  protected EditHistoryAdapter getEditHistoryAdapter() {
    return adapter;
  }

  /**
   * Only the standalone value is read back in this class; node_id and module are stored in the
   * arguments alongside it.
   */
  public static CommentEditHistoryFragment newInstance(
      String feedbackId,
      String feedbackModule,
      boolean standalone) {
    CommentEditHistoryFragment frag = new CommentEditHistoryFragment();
    Bundle data = new Bundle();
    data.putString("node_id", feedbackId);
    data.putString("module", feedbackModule);
    data.putBoolean("standalone", standalone);
    frag.setArguments(data);
    return frag;
  }

  @Inject
  public final void injectAdapterAndUtil(
      CommentEditHistoryAdapter adapter,
      FlyoutUtil flyoutUtil) {
    this.adapter = adapter;
    this.flyoutUtil = flyoutUtil;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The adapter and FlyoutUtil are injected here after super.onCreate, so getEditHistoryAdapter
    // returns null before this point.
    injectFragment(CommentEditHistoryFragment.class, this);
    Bundle args = getArguments();
    standalone = args.getBoolean("standalone");
    // The parent must be a UFIContainerFragment or the cast throws; onViewCreated and the
    // animation listener both call into it.
    containerFragment = (UFIContainerFragment) getParentFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Kept so getContentView can return it; it stays null until this method runs.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // In contained mode a tap on the header pops this fragment manager's back stack. In standalone
    // mode the arrow and header stay as the layout defines them.
    if (!standalone) {
      View arrowHolder = findViewById(R.id.feed_flyout_edit_history_arrow);
      arrowHolder.setVisibility(View.VISIBLE);

      View viewHolder =
          findViewById(R.id.feed_flyout_edit_history_switch_view_holder);
      viewHolder.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          getFragmentManager().popBackStack();
        }
      });
    }

    // Scroll events go straight to the container, and onFlyoutShown is called on every view
    // creation.
    getBetterListView().setOnScrollListener(containerFragment);
    containerFragment.onFlyoutShown();
  }

  /**
   * As in the profile list, a disabled FlyoutUtil yields a zero-length Animation so the end
   * listener still fires. An enabled one with nextAnimation 0 returns null, and then
   * onFlyoutHidden is not called from here.
   */
  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnimation) {
    Animation animation = null;
    if (!flyoutUtil.isEnabled()) {
      animation = new Animation() {};
      animation.setDuration(0);
    } else if ((nextAnimation != 0)) {
      animation = AnimationUtils.loadAnimation(getContext(), nextAnimation);
    }

    if (animation != null) {
      animation.setAnimationListener(new BaseAnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
          containerFragment.onFlyoutHidden();
        }
      });
    }

    return animation;
  }

  public void setLoadingIndicator(View loadingIndicator) {
  }

  @Override
  public void setHeaderView(View view) {
    // The edit history shows no header.
  }

  @Override
  public boolean isAtTop() {
    return false;
  }

  @Override
  public void onDismissStart() {
  }

  @Override
  public void onDismissEnd() {
  }

  /**
   * Example: a DOWN drag returns true only when the list shows its first row; directions other
   * than UP and DOWN return false.
   */
  @Override
  public boolean handleDrag(float startX, float startY, Direction direction) {
    BetterListView listView = getBetterListView();

    switch (direction) {
      case UP:
        return listView.isAtBottom();
      case DOWN:
        return listView.isAtTop();
      default:
        return false;
    }
  }

  @Override
  public View getContentView() {
    return rootView;
  }

  /**
   * Always null, which makes getHeaderView null too.
   */
  public ViewGroup getFlyoutView() {
    return null;
  }

  @Override
  public View getHeaderView() {
    return getFlyoutView();
  }

  @SuppressWarnings("rawtypes")
  private static <T extends InjectableComponentWithContext> void injectFragment(Class<T> cls, T target) {
    injectFragmentFields(cls, target, target.getContext());
  }

  /**
   * Resolves the adapter and FlyoutUtil from the injector of the given context and passes both
   * through injectAdapterAndUtil.
   */
  private static void injectFragmentFields(Class cls, Object fragment, Context context) {
    FbInjector injector = FbInjector.get(context);
    CommentEditHistoryFragment typedFragment = (CommentEditHistoryFragment) fragment;
    typedFragment.injectAdapterAndUtil(
        CommentEditHistoryAdapter.getInstance(injector),
        FlyoutUtil.getInstance(injector)
    );
  }

}
