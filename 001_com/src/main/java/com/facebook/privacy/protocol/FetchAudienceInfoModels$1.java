package com.facebook.privacy.protocol;

/* synthetic */
class FetchAudienceInfoModels$1 {
}
