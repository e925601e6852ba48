package com.facebook.places.suggestions.abtest;
