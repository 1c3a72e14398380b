/*
 * The empty default body lets any class, even one with another superclass, become a click listener
 * without writing onClick.
 */
package cn.cyvotor.library.action;

import android.view.View;

/**
 * Lets a screen act as the click listener of its views (view.setOnClickListener(this)).
 * The default onClick does nothing; screens override it and may call super.onClick(v).
 */
public interface ClickAction extends View.OnClickListener {

    @Override
    default void onClick(View v) {
    }
}
