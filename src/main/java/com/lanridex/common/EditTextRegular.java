package com.lanridex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanridex.common.utils.FontHelper;

public class EditTextRegular extends AppCompatEditText{
	private TextView mTxtError;

	public EditTextRegular(Context context){
		super(context);
		init(context);
	}

	public EditTextRegular(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}

	public EditTextRegular(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public void init(Context context){
		setTypeface(FontHelper.setAvenirBook(context));
		mTxtError = (TextView) LayoutInflater.from(context).inflate(R.layout.view_edittext, null, false);
	}

	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		// The error label is inflated with the field and placed right after it in its parent on
		// first draw, so an error set before then shows too; the parent must be a ViewGroup by then.
		if(mTxtError.getParent() == null){
			ViewGroup parent = (ViewGroup) getParent();
			int index = parent.indexOfChild(this);
			parent.addView(mTxtError, index + 1);
		}
	}

	@Override
	public void setError(CharSequence message){
		// Null or empty clears the error and the activated state.
		if(message == null || message.toString().equals("")){
			if(mTxtError != null) mTxtError.setVisibility(GONE);
			setActivated(false);
		} else{
			mTxtError.setText(message);
			mTxtError.setVisibility(VISIBLE);
			requestFocus();
			setActivated(true);
		}

	}
}
