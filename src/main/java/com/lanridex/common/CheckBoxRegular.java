/*
 * Checkbox that uses the shared Avenir Book typeface in every constructor path, so it matches the
 * other text widgets whether it is built in code or inflated from XML.
 */
package com.lanridex.common;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.lanridex.common.utils.FontHelper;

public class CheckBoxRegular extends AppCompatCheckBox {
	public CheckBoxRegular(Context context){
		super(context);
		init(context);
	}

	public CheckBoxRegular(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}

	public CheckBoxRegular(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * FontHelper caches the typeface, so every instance shares one Typeface object and only the
	 * first call reads the asset.
	 */
	public void init(Context context){
		setTypeface(FontHelper.setAvenirBook(context));
	}
}
