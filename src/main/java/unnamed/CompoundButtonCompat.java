/*
 * Reads and writes a compound button's tint list, tint mode and button drawable across Android
 * versions. On newer releases each call goes straight to the platform method. On older releases
 * the tint calls go through TintableCompoundButton when the button implements it, and otherwise
 * return null or do nothing. Below API 23 the drawable is read by reflection, and the looked-up
 * field is cached in shared static state so later calls skip the lookup.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.widget.CompoundButton;

import java.lang.reflect.Field;
import androidx.core.widget.TintableCompoundButton;

public final class CompoundButtonCompat {
    /**
     * Cached reflective handle to the drawable field. It is null if the lookup failed or access
     * was later denied.
     */
    public static Field sButtonDrawableField;
    /**
     * Set after the first lookup attempt, whether or not it succeeded, so a failed lookup is not
     * retried.
     */
    public static boolean sFieldFetched;

    public static ColorStateList getButtonTintList(CompoundButton compoundButton) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            return compoundButton.getButtonTintList();
        } else {
            if (compoundButton instanceof TintableCompoundButton) {
                TintableCompoundButton tintableButton = (TintableCompoundButton) compoundButton;
                return tintableButton.getSupportButtonTintList();
            }
            return null;
        }
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if(VERSION.SDK_INT >= VERSION_CODES.M){
            return compoundButton.getButtonDrawable();
        }else {
            // Before API 23 the drawable is only reachable through the private field
            if(!CompoundButtonCompat.sFieldFetched){
                try {
                    CompoundButtonCompat.sButtonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                    CompoundButtonCompat.sButtonDrawableField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }

                CompoundButtonCompat.sFieldFetched = true;
            }

            if(CompoundButtonCompat.sButtonDrawableField != null) {
                try {
                    return (Drawable) CompoundButtonCompat.sButtonDrawableField.get(compoundButton);
                } catch (IllegalAccessException e) {
                    // Clearing the cached field makes every later call return null without
                    // retrying access.
                    CompoundButtonCompat.sButtonDrawableField = null;
                }
            }

            return null;
        }
    }

    public static void setButtonTintList(CompoundButton compoundButton, ColorStateList tint) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            compoundButton.setButtonTintList(tint);
        } else {
            // Below Lollipop, a button without the support interface keeps its tint unchanged.
            if (compoundButton instanceof TintableCompoundButton) {
                TintableCompoundButton tintableButton = (TintableCompoundButton) compoundButton;
                tintableButton.setSupportButtonTintList(tint);
            }

        }
    }

    public static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode tintMode) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            compoundButton.setButtonTintMode(tintMode);
        } else {
            if (compoundButton instanceof TintableCompoundButton) {
                TintableCompoundButton tintableButton = (TintableCompoundButton) compoundButton;
                tintableButton.setSupportButtonTintMode(tintMode);
            }

        }
    }
}
