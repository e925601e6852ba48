/*
 * Turns a ShareItem into a messaging Share that holds exactly one link-type media entry. It copies
 * the item's id, name, description, URL and image URL, and sets the caption and media alt text to
 * empty strings.
 */
package com.facebook.orca.share;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.model.share.ShareBuilder;
import com.facebook.messaging.model.share.ShareMedia;
import com.facebook.messaging.model.share.ShareMediaBuilder;
import com.facebook.share.model.ShareItem;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class ShareFactory {

	/**
	 * The injector is ignored, so each getInstance call builds a fresh ShareFactory rather than
	 * returning a shared one.
	 */
	private static ShareFactory createInstance(InjectorLike injector) {
		return new ShareFactory();
	}

	@Inject
	public ShareFactory(){
		
	}
	
	public static ShareFactory getInstance(InjectorLike injector) {
		return createInstance(injector);
	}
	
	public Share createShare(ShareItem item) {
		
		// The item's url is used twice: as this media's href and as the share's href below.
		ShareMedia media = new ShareMediaBuilder().setHref(item.url).setAlt("").setType("link").setSrc(item.imageUrl).build();
		
		Share share = new ShareBuilder()
				.setFbid(item.getId())
				.setName(item.name)
				.setCaption("")
				.setDescription(item.description)
				.setHref(item.url)
				.setMedia(ImmutableList.of(media))
				.build();
		
		return share;
	}

}
