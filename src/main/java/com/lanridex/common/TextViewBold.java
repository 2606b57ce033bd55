/*
 * Text view that applies the BOLD weight after the base constructor runs. FontHelper maps that
 * weight to the Avenir Black asset.
 */
package com.lanridex.common;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewBold extends LanriDexTextView{
	public TextViewBold(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}

	public TextViewBold(Context context){
		super(context);
		init(context);
	}

	public TextViewBold(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * This runs after the parent's private init, so the weight is applied after the required-label
	 * setup and does not affect it.
	 */
	public void init(Context context){
		setTypeface(CommonConstants.NibsTypeface.BOLD);
	}
}
