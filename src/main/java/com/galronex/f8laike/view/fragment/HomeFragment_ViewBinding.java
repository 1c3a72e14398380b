/*
 * Links four views in HomeFragment's layout to its onClick method through debouncing click
 * listeners. It keeps a reference to each view so unbind can remove those listeners. A second
 * unbind throws IllegalStateException.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Each view is kept only so unbind can detach its listener; none is written into the fragment.
     */
    private View llXsView;
    private View llKccxView;
    private View llFormHistoryView;
    private View ivHomeNoticeView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, naming the onClick
        // binding in the message.
        view = Utils.findRequiredView(source, R.id.ll_xs, "method 'onClick'");
        llXsView = view;
        // The debouncing listener filters out rapid repeated taps and passes the view on to
        // target.onClick, which tells the four views apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kccx, "method 'onClick'");
        llKccxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_form_history, "method 'onClick'");
        llFormHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_notice, "method 'onClick'");
        ivHomeNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared before the listeners are removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops the view's reference to the fragment held inside the
        // anonymous listener, and the view fields are then cleared.
        llXsView.setOnClickListener(null);
        llXsView = null;
        llKccxView.setOnClickListener(null);
        llKccxView = null;
        llFormHistoryView.setOnClickListener(null);
        llFormHistoryView = null;
        ivHomeNoticeView.setOnClickListener(null);
        ivHomeNoticeView = null;
    }
}
