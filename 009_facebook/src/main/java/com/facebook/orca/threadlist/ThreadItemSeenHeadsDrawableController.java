/*
 * Builds one horizontal drawable of circular user tiles for a thread list item, reusing tile
 * controllers across setUsers calls. setUsers maps a user list onto at most three slots, grows the
 * controller pool through ensureTileCount, and creates the overflow drawable on first need. The
 * resulting array replaces the contents of headsDrawable, and getDrawable returns that same
 * instance each time. bindTiles and unbindTiles act on every pooled controller, including ones not
 * in the current array.
 */
package com.facebook.orca.threadlist;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.orca.util.SeenHeadOverflowRenderer;
import com.facebook.user.model.UserKey;
import com.facebook.user.tiles.UserTileDrawableController;
import com.facebook.user.tiles.UserTileViewParams;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Controls creating and binding a drawable for a "seen heads" display of a thread list item.
 */
public class ThreadItemSeenHeadsDrawableController {
  private final Provider<UserTileDrawableController> userTileProvider;
  private final Context context;
  private final Lazy<SeenHeadOverflowRenderer> overflowRenderer;

  private HorizontalListDrawable headsDrawable;
  /**
   * Pool of tile controllers that only grows; entry k fills the k-th slot after the overflow slot,
   * if there is one.
   */
  private final List<UserTileDrawableController> tileControllers;
  private SeenHeadOverflowDrawable overflowDrawable;

  public static ThreadItemSeenHeadsDrawableController create(InjectorLike injector) {
    return new ThreadItemSeenHeadsDrawableController(
        UserTileDrawableController.createProvider(injector),
        injector.getInstance(Context.class), SeenHeadOverflowRenderer.createLazy(injector));
  }

  @Inject
  public ThreadItemSeenHeadsDrawableController(
      Provider<UserTileDrawableController> userTileProvider,
      Context context,
      Lazy<SeenHeadOverflowRenderer> overflowRenderer) {
    this.userTileProvider = userTileProvider;
    this.context = context;
    this.overflowRenderer = overflowRenderer;

    headsDrawable = new HorizontalListDrawable();
    // Spacing and list padding come from dimension resources and are set once here; setUsers only
    // swaps the drawables.
    headsDrawable.setSpacing(context.getResources().getDimensionPixelSize(R.dimen.orca_seen_head_spacing));
    headsDrawable.setListPadding(context.getResources().getDimensionPixelSize(
        R.dimen.orca_thread_item_sending_state_padding));

    tileControllers = Lists.newArrayListWithExpectedSize(3);
  }

  public final Drawable getDrawable() {
    return headsDrawable;
  }

  public static Lazy<ThreadItemSeenHeadsDrawableController> createLazy(InjectorLike injector) {
    return new Lazy_ThreadItemSeenHeadsDrawableController__com_facebook_orca_threadlist_ThreadItemSeenHeadsDrawableController__INJECTED_BY_TemplateInjector(injector);
  }

  public final void unbindTiles() {
    for (UserTileDrawableController tile : tileControllers) {
      tile.unbind();
    }
  }

  public final void bindTiles() {
    for (UserTileDrawableController tile : tileControllers) {
      tile.bind();
    }
  }

  /**
   * Changes the drawable to display the specified users in order. When there are more
   * than three users, an overflow indicator takes the first slot.
   */
  public final void setUsers(List<UserKey> users) {
    int tileCount = Math.min(users.size(), 3);
    Drawable[] drawables = new Drawable[tileCount];

    int tileIndex = 0;
    int tilePosition = 0;
    // Example with five users: drawables has length 3, slot 0 gets the overflow with count 5 - 2 =
    // 3, tileCount drops to 2, and the loop fills slots 1 and 2 from users 1 and 2 using
    // controllers 0 and 1.
    if (users.size() > 3) {
      // If there are more than 3 users, show the seen head overflow
      ensureOverflowDrawable();
      tilePosition = 1;
      drawables[0] = overflowDrawable;
      overflowDrawable.setCount(users.size() - 2);
      tileCount = 2;
    }

    // With three or fewer users no overflow is made, and tiles fill slots 0 to size-1 in order; an
    // empty list sets an empty array.
    ensureTileCount(tileCount);

    for (int i = tilePosition; i < drawables.length; i++) {
      tileIndex = i - tilePosition;

      UserTileDrawableController controller = tileControllers.get(tileIndex);

      UserTileViewParams imageParams = UserTileViewParams.forUserKey(users.get(i));
      controller.setParams(imageParams);

      drawables[i] = controller.getDrawable();
    }

    headsDrawable.setDrawables(drawables);
  }

  private void ensureTileCount(int newTileCount) {
    int size = tileControllers.size();
    // The loop starts at the current pool size, so existing controllers are kept and only missing
    // ones are created; a smaller count removes none.
    for (int i = size; i < newTileCount; i++) {
      UserTileDrawableController userTileController = 
          userTileProvider.get();
      userTileController.init(context, null, 0);
      userTileController.setTileSize(context.getResources().getDimensionPixelSize(
          R.dimen.orca_seen_head_size));
      userTileController.setCircular(true);
      tileControllers.add(userTileController);
    }
  }

  private void ensureOverflowDrawable() {
    if (overflowDrawable == null) {
      overflowDrawable = new SeenHeadOverflowDrawable(overflowRenderer.get());
    }
  }
}
