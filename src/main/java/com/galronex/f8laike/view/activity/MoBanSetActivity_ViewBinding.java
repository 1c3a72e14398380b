/*
 * Wires MoBanSetActivity's bound fields and its three click targets. It finds each view under a
 * root, assigns the image, text and layout fields, and routes clicks on the two panels and on the
 * save view to the activity's onclick through debouncing listeners. Each panel view is looked up
 * once and serves both as the field value and as the click source. unbind clears the fields,
 * removes the three listeners and may run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class MoBanSetActivity_ViewBinding implements Unbinder {
    private MoBanSetActivity target;

    /**
     * References to the views that carry listeners, kept so unbind can remove those listeners. The
     * save view has no field on the activity, so saveView is its only reference.
     */
    private View rlOneView;
    private View rlTwoView;
    private View saveView;

    public MoBanSetActivity_ViewBinding(MoBanSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it and call onclick on it.
     */
    public MoBanSetActivity_ViewBinding(final MoBanSetActivity target, View source) {
        this.target = target;

        target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imageViewOne'", ImageView.class);
        target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imageViewTwo'", ImageView.class);
        target.img_select_one = Utils.findRequiredViewAsType(source, R.id.img_select_one, "field 'img_select_one'", ImageView.class);
        target.img_select_two = Utils.findRequiredViewAsType(source, R.id.img_select_two, "field 'img_select_two'", ImageView.class);
        View view;
        // The description names both the field and the method, so a missing rl_one id is reported
        // against both of them.
        view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onclick'");
        target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
        rlOneView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has
        // been handled, so quick repeated taps, such as a double tap on save, reach onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'onclick'");
        target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
        rlTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
        target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
        // The save view is bound only for its click, with no activity field, so it is found
        // without a cast.
        view = Utils.findRequiredView(source, R.id.save, "method 'onclick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MoBanSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewOne = null;
        target.imageViewTwo = null;
        target.img_select_one = null;
        target.img_select_two = null;
        target.rl_one = null;
        target.rl_two = null;
        target.tvNameOne = null;
        target.tvNameTwo = null;

        // Clearing each listener before dropping its reference stops the views from calling back
        // into the activity after unbind.
        rlOneView.setOnClickListener(null);
        rlOneView = null;
        rlTwoView.setOnClickListener(null);
        rlTwoView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
