package com.facebook.messaging.model.share;

import com.facebook.share.model.ShareItem;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class ShareFactory {

	/**
	 * Returns a new instance on every call; nothing is shared.
	 */
	public static ShareFactory getInstance() {
		return createInstance();
	}

	private static ShareFactory createInstance() {
		return new ShareFactory();
	}

	@Inject
	public ShareFactory() {
	}

	/**
	 * The item's url fills the share's url, the single media entry's url and the share's
	 * attribution. Caption and imageUrl are empty strings, not null. callToAction must be non-null.
	 */
	public static Share fromShareItem(ShareItem shareItem) {
		ShareMedia shareMedia = new ShareMediaBuilder().setUrl(shareItem.url)
				.setCaption("")
				.setMediaType("link")
				.setTitle(shareItem.mediaTitle).build();

		return new ShareBuilder().setTitle(shareItem.getTitle())
				.setUrl(shareItem.url)
				.setDescription(shareItem.description).setImageUrl("")
				.setSource(shareItem.source).setAttribution(shareItem.url)
				.setMedia(ImmutableList.of(shareMedia))
				.setCtaText(shareItem.callToAction.getText()).build();
	}
}
