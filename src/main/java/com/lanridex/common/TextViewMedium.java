/*
 * Text view that applies the MEDIUM weight through the base class's int setTypeface once
 * construction has finished, in every constructor path.
 */
package com.lanridex.common;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewMedium extends LanriDexTextView{

	public TextViewMedium(Context context){
		super(context);
		init(context);
	}

	public TextViewMedium(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}


	public TextViewMedium(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * This is called after super returns, so the required label set up by the parent keeps its red
	 * span.
	 */
	public void init(Context context){
		setTypeface(CommonConstants.NibsTypeface.MEDIUM);
	}
}
