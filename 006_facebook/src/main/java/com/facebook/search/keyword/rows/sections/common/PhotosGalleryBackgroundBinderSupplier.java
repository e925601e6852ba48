/*
 * Wraps a background styler and hands out binders that style a view as the bottom piece of a
 * section with empty padding.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PhotosGalleryBackgroundBinderSupplier {
	/**
	 * Built from an empty builder and shared by every binder this class creates.
	 */
	private static final PaddingStyle padding = PaddingStyle.Builder.createEmpty().build();
	private final BackgroundStyler backgroundStyler;

	/**
	 * Builds a fresh supplier on every call, around the default styler taken from the injector;
	 * nothing is cached here.
	 */
	public static PhotosGalleryBackgroundBinderSupplier getInstance(
			InjectorLike injector)
	{
		PhotosGalleryBackgroundBinderSupplier PhotosGalleryBackgroundBinderSupplier = new PhotosGalleryBackgroundBinderSupplier(
				(BackgroundStyler)DefaultBackgroundStyler.getInstance(injector));

		return PhotosGalleryBackgroundBinderSupplier;
	}

	public final Binder<View> createBinder()
	{
		// The bottom position with empty padding is fixed, so each binder returned is styled the
		// same way.
		return backgroundStyler
				.getPositionBinder(BackgroundStyler.Position.BOTTOM, padding);
	}

	@Inject
	public PhotosGalleryBackgroundBinderSupplier(
			BackgroundStyler backgroundStyler)
	{
		this.backgroundStyler = backgroundStyler;
	}
}
