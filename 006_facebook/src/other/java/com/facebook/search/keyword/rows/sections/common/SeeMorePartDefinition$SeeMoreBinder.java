/*
 * Attaches a click listener to a footer view while it is bound and removes it on unbind. The
 * listener is created in init and given this binder, which carries the owning part and the model.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;

 class SeeMorePartDefinition$SeeMoreBinder implements Binder<FooterView> {
	private View.OnClickListener clickListener;
	final SeeMorePartDefinition owner;
	final Object model;

	/**
	 * The byte argument is ignored; it only exposes the private constructor within the package.
	 */
	SeeMorePartDefinition$SeeMoreBinder(SeeMorePartDefinition owner, Object model, byte unused)
	{
		this(owner, model);
	}

	private SeeMorePartDefinition$SeeMoreBinder(SeeMorePartDefinition owner, Object model)
	{
		this.owner = owner;
		this.model = model;
	}

	@Override
	public final void init(BinderContext context)
	{
		// bind must run after init, because before init this field is null and bind would attach
		// no listener.
		this.clickListener = new SeeMorePartDefinition$SeeMoreBinder$1(this);
	}

	@Override
	public final void bind(FooterView view)
	{
		bindClick(view);
	}

	@Override
	public final void unbind(FooterView view)
	{
		unbindClick(view);
	}

	private void bindClick(FooterView footer)
	{
		footer.setOnClickListener(this.clickListener);
	}

	private static void unbindClick(FooterView footer)
	{
		footer.setOnClickListener(null);
	}
}
