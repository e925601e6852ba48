/*
 * Builds the row of seen avatars for a thread list item. It owns one HorizontalListDrawable and
 * fills it from a list of participant keys. At most three slots are shown; with more than three
 * participants the first slot is an overflow count and the next two are user tiles. Tile
 * controllers are created on demand and kept, so later calls rebind existing controllers to new
 * users. bindTiles and unbindTiles forward to every kept controller.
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

public class ThreadItemSeenHeadsDrawableController {
   private final Context context;
   private HorizontalListDrawable listDrawable;
   private SeenHeadOverflowDrawable overflowDrawable;
   private final Lazy<SeenHeadOverflowRenderer> overflowRenderer;
   /**
    * Kept across setParticipants calls and only grows; entry k drives the k-th tile after any
    * overflow slot.
    */
   private final List<UserTileDrawableController> tileControllers;
   private final Provider<UserTileDrawableController> userTileControllerProvider;

   private static ThreadItemSeenHeadsDrawableController createInstance(InjectorLike injector) {
      return new ThreadItemSeenHeadsDrawableController(UserTileDrawableController.getProvider(injector), (Context)injector.getInstance(Context.class), SeenHeadOverflowRenderer.getLazy(injector));
   }

   public static ThreadItemSeenHeadsDrawableController newInstance(InjectorLike injector) {
      return createInstance(injector);
   }

   @Inject
   public ThreadItemSeenHeadsDrawableController(Provider<UserTileDrawableController> userTileControllerProvider, Context context, Lazy<SeenHeadOverflowRenderer> overflowRenderer) {
      this.userTileControllerProvider = userTileControllerProvider;
      this.context = context;
      this.overflowRenderer = overflowRenderer;
      this.listDrawable = new HorizontalListDrawable();
      this.listDrawable.setSpacing(context.getResources().getDimensionPixelSize(R.dimen.orca_seen_head_spacing));
      this.listDrawable.setTopPadding(context.getResources().getDimensionPixelSize(R.dimen.orca_thread_item_sending_state_padding));
      // Spacing and top padding are read from dimension resources once; the children arrive later
      // through setParticipants.
      this.tileControllers = Lists.newArrayListWithExpectedSize(3);
   }

   public final Drawable getDrawable() {
      return this.listDrawable;
   }

   public static Lazy<ThreadItemSeenHeadsDrawableController> lazyInstance(InjectorLike injector) {
      return new Lazy_ThreadItemSeenHeadsDrawableController__com_facebook_orca_threadlist_ThreadItemSeenHeadsDrawableController__INJECTED_BY_TemplateInjector(injector);
   }

   public final void unbindTiles() {
      for(UserTileDrawableController controller : this.tileControllers) {
         controller.unbind();
      }

   }

   public final void bindTiles() {
      for(UserTileDrawableController controller : this.tileControllers) {
         controller.bind();
      }

   }

   public final void setParticipants(List<UserKey> participants) {
      // An empty list gives an empty array, so the row draws nothing and its width is only its
      // padding.
      int count = Math.min(participants.size(), 3);
      Drawable[] drawables = new Drawable[count];
      int numTiles;
      int firstTileIndex;
      // With more than three participants the first slot shows the overflow count, followed by two tiles.
      if(participants.size() > 3) {
         this.ensureOverflowDrawable();
         drawables[0] = this.overflowDrawable;
         // The count is everyone not shown as a tile: 5 participants give an overflow of 3 beside
         // two tiles.
         this.overflowDrawable.setOverflowCount(participants.size() - 2);
         numTiles = 2;
         firstTileIndex = 1;
      } else {
         firstTileIndex = 0;
         numTiles = count;
      }

      this.ensureTileCount(numTiles);

      // Controller indexes are offset by firstTileIndex, so with overflow slots 1 and 2 use
      // controllers 0 and 1 and show participants 1 and 2; participant 0 appears only in the
      // count.
      for(int i = firstTileIndex; i < count; ++i) {
         UserTileDrawableController controller = this.tileControllers.get(i - firstTileIndex);
         controller.setParams(UserTileViewParams.forUser(participants.get(i)));
         drawables[i] = controller.getDrawable();
      }

      this.listDrawable.setDrawables(drawables);
   }

   private void ensureTileCount(int count) {
      int numTiles = this.tileControllers.size();

      // Only missing controllers are created, each with the seen-head tile size and enabled;
      // existing ones are reused unchanged.
      while(numTiles < count) {
         UserTileDrawableController controller = (UserTileDrawableController)this.userTileControllerProvider.get();
         controller.init(this.context, null, 0);
         controller.setTileSize(this.context.getResources().getDimensionPixelSize(R.dimen.orca_seen_head_size));
         controller.setEnabled(true);
         this.tileControllers.add(controller);
         ++numTiles;
      }

   }

   private void ensureOverflowDrawable() {
      if(this.overflowDrawable == null) {
         // The overflow drawable and its renderer are fetched on the first overflow only and
         // reused afterwards.
         this.overflowDrawable = new SeenHeadOverflowDrawable((SeenHeadOverflowRenderer)this.overflowRenderer.get());
      }

   }
}
