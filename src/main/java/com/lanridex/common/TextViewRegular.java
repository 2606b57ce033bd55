/*
 * Text view that explicitly applies the REGULAR weight, which resolves to Avenir Book. That is the
 * same face the base switch uses for unknown values.
 */
package com.lanridex.common;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewRegular extends LanriDexTextView{
	public TextViewRegular(Context context){
		super(context);
		init(context);
	}

	public TextViewRegular(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}

	public TextViewRegular(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * This sets the weight after the parent's setup. The parent does not set a typeface itself, so
	 * without this call the view would keep the theme's default font.
	 */
	public void init(Context context){
		setTypeface(CommonConstants.NibsTypeface.REGULAR);
	}
}
