/*
 * Resolves strings, drawables, colours and system services from the Context an implementer returns
 * from getContext, going through ContextCompat for drawables, colours and services.
 */
package cn.cyvotor.library.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public interface ResourcesAction {

    Context getContext();

    // --- Resource ---

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int id) {
        return getContext().getString(id);
    }

    default String getString(int id, Object... params) {
        // The params are substituted into the resource's format string, as with String.format.
        return getResources().getString(id, params);
    }

    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
