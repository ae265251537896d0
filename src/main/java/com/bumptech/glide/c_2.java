package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import com.google.android.material.resources.MaterialResources;

/**
 * Shrunk name shared by two library pieces: the base class of the barcode check-digit reader
 * (LuhnChecker extends it) and material's MaterialResources.getColorStateList.
 */
public abstract class c_2 {

    public static ColorStateList x(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
