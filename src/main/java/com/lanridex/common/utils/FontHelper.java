/*
 * Loads four Avenir typefaces from app assets on demand and keeps each in a static field, so each
 * is created once and then shared by every widget. The getters are named set but only create on
 * first use and return the cached instance. The bold getter reads the Black file.
 */
package com.lanridex.common.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontHelper{
	/**
	 * Each field is null until its getter is first called. After that, the context argument is
	 * ignored for that face.
	 */
	private static Typeface sAvenirLight, sAvenirBook, sAvenirMedium, sAvenirBold;

	public static Typeface setAvenirLight(Context context){
		if(sAvenirLight == null){
			sAvenirLight = Typeface.createFromAsset(context.getAssets(), FONTS_AVENIR_LIGHT_OTF);
		}
		return sAvenirLight;
	}

	/**
	 * Bold weight is served by the Avenir Black asset, not a file named Bold.
	 */
	public static Typeface setAvenirBold(Context context){
		if(sAvenirBold == null){
			sAvenirBold = Typeface.createFromAsset(context.getAssets(), FONTS_AVENIR_BLACK_OTF);
		}
		return sAvenirBold;
	}

	public static Typeface setAvenirMedium(Context context){
		if(sAvenirMedium == null){
			sAvenirMedium = Typeface.createFromAsset(context.getAssets(), FONTS_AVENIR_MEDIUM_OTF);
		}
		return sAvenirMedium;
	}

	public static Typeface setAvenirBook(Context context){
		if(sAvenirBook == null){
			sAvenirBook = Typeface.createFromAsset(context.getAssets(), FONTS_AVENIR_BOOK_OTF);
		}
		return sAvenirBook;
	}

	/**
	 * The paths are relative to the assets folder and contain spaces, which must match the asset
	 * file names exactly.
	 */
	private static final String FONTS_AVENIR_LIGHT_OTF = "fonts/Avenir Light.otf";
	private static final String FONTS_AVENIR_BOOK_OTF = "fonts/Avenir Book.otf";
	private static final String FONTS_AVENIR_MEDIUM_OTF = "fonts/Avenir Medium.otf";
	private static final String FONTS_AVENIR_BLACK_OTF = "fonts/Avenir Black.otf";
}
