/*
 * Binds a tree of flat part definitions to one view hierarchy. prepare builds a PartHolder tree
 * depth-first, preparing each part's state and optional extra binder, and calls the environment
 * controller before and after. bind walks that tree and applies each part to its view, finding
 * child views by id; unbind walks the tree in reverse order. prepare must be called before bind or
 * unbind, because it is the only place that sets the root holder.
 */
package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.binding.DelegatingBinderContext;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;
import com.google.common.base.Function;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

public class FlatAdapterBinder<P, S, E extends AnyEnvironment, V extends View> implements Binder<V> {
   private BinderContext binderContext;
   private FlatAdapterBinder$PartHolder<P, S, E, V> partHolder;
   private final P model;
   private E environment;
   private FlatPartDefinition<P, S, E, V> partDefinition;
   private final FlatAdapterBinder$EnvironmentController<E> environmentController;

   // Gives FlatAdapterBinder$1 access to the private child view lookup.
   static View access$100(View view, int viewId) {
      return findChildView(view, viewId);
   }

   public FlatAdapterBinder(P model, FlatPartDefinition<P, S, E, V> partDefinition, @Nullable FlatAdapterBinder$EnvironmentController<E> environmentController) {
      this.model = model;
      this.partDefinition = partDefinition;
      this.environmentController = environmentController;
   }

   @Override
   public final void prepare(BinderContext binderContext) {
      // Stored before any holder is built because createBinderContext reads this field while the
      // tree is being prepared.
      this.binderContext = binderContext;
      // This environment is the one passed to every part's prepare in the tree.
      this.environment = (E)binderContext.getEnvironment();

      // Any failure, including one from the controller, is rethrown as IllegalStateException with
      // the feed list name and root part definition in its message.
      try {
         if(this.environmentController != null) {
            this.environmentController.beforePrepare(this.environment, binderContext);
         }

         // -1 marks the root, whose view is the view passed to bind itself.
         this.partHolder = this.createPartHolder(this.partDefinition, -1, this.model);
         if(this.environmentController != null) {
            this.environmentController.afterPrepare(this.environment);
         }

      } catch (Throwable throwable) {
         throw new IllegalStateException("Exception rethrown for feed name " + binderContext.getFeedListName().getName() + " and part " + this.partDefinition, throwable);
      }
   }

   @Override
   public final void bind(V view) {
      this.bindPartHolder(this.partHolder, view);
   }

   @Override
   public final void unbind(V view) {
      this.unbindPartHolder(this.partHolder, view);
   }

   private <P2, V2 extends View> FlatAdapterBinder$PartHolder createPartHolder(FlatPartDefinition<P2, S, E, V2> partDefinition, int position, P2 model) {
      FlatAdapterBinder$PartHolder<P2, S, E, V2> partHolder = new FlatAdapterBinder$PartHolder(partDefinition);

      // Children are built first and recursively, so each child's state and binder are prepared
      // before its parent's. Each child's view id becomes its position.
      for(int i = 0; i < partDefinition.getChildCount(); ++i) {
         FlatPartDefinition childDef = partDefinition.getChild(i);
         FlatAdapterBinder$PartHolder childPartHolder = this.createPartHolder(childDef, partDefinition.getChildViewId(i), partDefinition.getChildModel(i, model));
         partHolder.children.add(childPartHolder);
      }

      partHolder.state = partDefinition.prepare(model, this.environment);
      partHolder.model = model;
      partHolder.binder = createAdditionalBinder(partDefinition, model);
      // binder must be assigned before this call, because createBinderContext compares it with the
      // no-op binder.
      partHolder.binder.prepare(this.createBinderContext(position, (FlatAdapterBinder$PartHolder)partHolder));
      return partHolder;
   }

   // A part with its own binder and a child view id gets a context that resolves that child view.
   private <V1 extends View, V2 extends View> BinderContext createBinderContext(int viewResId, FlatAdapterBinder$PartHolder<P, S, E, V1> partHolder) {
      Object binderContext;
      // Example: a part with an extra binder at child id 42 gets a delegating context whose
      // function finds view 42 under the given view. The root (-1), or a part with no extra
      // binder, shares the outer context unchanged.
      if(partHolder.binder != (Binder) Binders.noOp() && viewResId != -1) {
         Function<V1, V2> findChildViewFunction = new FlatAdapterBinder$1(this, viewResId);
         binderContext = new DelegatingBinderContext(this.binderContext, findChildViewFunction);
      } else {
         binderContext = this.binderContext;
      }

      return (BinderContext)binderContext;
   }

   private static Binder createAdditionalBinder(FlatPartDefinition partDefinition, Object model) {
      // Parts without an extra binder get the shared no-op binder, which createBinderContext
      // recognizes by identity.
      return ( (partDefinition instanceof FlatPartDefinitionWithAdditionalBinder) ?
              ( (FlatPartDefinitionWithAdditionalBinder)partDefinition ).createAdditionalBinder(model)
              : Binders.noOp() );
   }

   private <V1 extends View, V2 extends View> void bindPartHolder(FlatAdapterBinder$PartHolder<P, S, E, V1> partHolder, V1 view) {
      FlatPartDefinition<P, S, E, V1> partDefinition = partHolder.definition;

      // Index i in children matches child view id i because createPartHolder added them in the
      // same order. Children are bound before the parent's definition, and the extra binder runs
      // last.
      for(int i = 0; i < partDefinition.getChildCount(); ++i) {
         V2 childView = findChildView(view, partDefinition.getChildViewId(i));
         bindPartHolder((FlatAdapterBinder$PartHolder)partHolder.children.get(i), (View)childView);
      }

      partDefinition.bind(partHolder.model, partHolder.state, view);
      partHolder.binder.bind(view);
   }

   private <V1 extends View, V2 extends View> void unbindPartHolder(FlatAdapterBinder$PartHolder<P, S, E, V1> partHolder, V1 view) {
      FlatPartDefinition<P, S, E, V1> partDefinition = partHolder.definition;
      // Mirrors bind: the extra binder first, then the definition, then the children from last to
      // first.
      partHolder.binder.unbind(view);
      partDefinition.unbind(partHolder.state, view);

      for(int i = partDefinition.getChildCount() - 1; i >= 0; --i) {
         V2 childView = findChildView(view, partDefinition.getChildViewId(i));
         unbindPartHolder((FlatAdapterBinder$PartHolder)partHolder.children.get(i), (View)childView);
      }

   }

   // A view id of -1 means the parent view itself; found children are cached in the parent's tags.
   private static <V1 extends View, V2 extends View> V2 findChildView(V1 parent, int viewId) {
      // A failed lookup is cached too, as a reference to null, so later calls for that id return
      // null without searching. The weak reference keeps the tag from holding the child view
      // alive.
      View view = parent;
      if(viewId != -1) {
         Object tagValue = parent.getTag(viewId);
         if(tagValue instanceof WeakReference) {
            view = (View)((WeakReference)tagValue).get();
         } else {
            view = parent.findViewById(viewId);
            parent.setTag(viewId, new WeakReference(view));
         }
      }

      return (V2)view;
   }
}
