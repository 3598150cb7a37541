/*
 * Behaves as a plain ViewPager; its only constructor is the (Context, AttributeSet) one that
 * inflating a layout calls.
 */
package com.ixvilix.emaq.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The form's pager, declared in activity_formulario.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
