/*
 * Binds the views of the item_add_price_form_good layout to typed fields, so callers can reach
 * them without repeating lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up 32 child ids one after another and, only if every one is found, passes them
 * with the root to the private constructor. The first id that is not found stops the chain and is
 * reported by resource name in a NullPointerException. All fields are final and set once, so the
 * object never re-queries the view tree after binding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemAddPriceFormGoodBinding implements ViewBinding {
    /**
     * Holds the top-level view of the inflated layout. bind casts the given root to LinearLayout,
     * so a layout whose root has another type fails there with a ClassCastException rather than
     * with the missing-id error.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is non-null once construction finishes, because bind calls the
     * constructor only after each lookup has returned a view.
     */
    @NonNull
    public final ImageView imgDelete;

    /**
     * imgEdit1 to imgEdit7 form a run of seven image views, numbered like the seven tvName and
     * tvValue text views further down. The class keeps no link between them other than that shared
     * numbering.
     */
    @NonNull
    public final ImageView imgEdit1;

    @NonNull
    public final ImageView imgEdit2;

    @NonNull
    public final ImageView imgEdit3;

    @NonNull
    public final ImageView imgEdit4;

    @NonNull
    public final ImageView imgEdit5;

    @NonNull
    public final ImageView imgEdit6;
    @NonNull
    public final ImageView imgEdit7;
    @NonNull
    public final ImageView ivLogo;

    /**
     * There are only six llLayout containers but seven name and value pairs, so code that picks
     * these fields by number must not assume an llLayout7.
     */
    @NonNull
    public final LinearLayout llLayout1;

    @NonNull
    public final LinearLayout llLayout2;

    @NonNull
    public final LinearLayout llLayout3;

    @NonNull
    public final LinearLayout llLayout4;

    @NonNull
    public final LinearLayout llLayout5;
    @NonNull
    public final LinearLayout llLayout6;
    @NonNull
    public final LinearLayout llPriceZhj;

    /**
     * This id name, tv_form_name, is also used by the object-form binding, but each binding
     * searches only beneath its own root, so the two never mix.
     */
    @NonNull
    public final TextView tvFormName;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvName4;

    @NonNull
    public final TextView tvName5;
    @NonNull
    public final TextView tvName6;
    @NonNull
    public final TextView tvName7;
    /**
     * tvValue1 to tvValue7 are looked up after all seven tvName views in bind, so a missing value
     * view is reported only when every name view exists.
     */
    @NonNull
    public final TextView tvValue1;

    @NonNull
    public final TextView tvValue2;

    @NonNull
    public final TextView tvValue3;

    @NonNull
    public final TextView tvValue4;
    @NonNull
    public final TextView tvValue5;
    @NonNull
    public final TextView tvValue6;
    @NonNull
    public final TextView tvValue7;

    /**
     * Holds the last id checked by bind. When it alone is absent, all 31 earlier lookups have
     * already succeeded before the exception is thrown.
     */
    @NonNull
    public final TextView tvZjfInfo;

    /**
     * Only bind calls this constructor, passing 33 references by position. Adding or removing a
     * view means changing the field list, this parameter list, the assignments and the argument
     * list in bind together, in the same order, because views of the same type could be swapped
     * without any compile error.
     */
    private ItemAddPriceFormGoodBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView imgDelete,
                                        @NonNull ImageView imgEdit1,
                                        @NonNull ImageView imgEdit2,
                                        @NonNull ImageView imgEdit3,
                                        @NonNull ImageView imgEdit4,
                                        @NonNull ImageView imgEdit5,
                                        @NonNull ImageView imgEdit6,
                                        @NonNull ImageView imgEdit7,
                                       @NonNull  ImageView ivLogo,
                                        @NonNull LinearLayout llLayout1,
                                        @NonNull LinearLayout llLayout2,
                                        @NonNull LinearLayout llLayout3,
                                        @NonNull LinearLayout llLayout4,
                                        @NonNull LinearLayout llLayout5,
                                        @NonNull LinearLayout llLayout6,
                                        @NonNull LinearLayout llPriceZhj,
                                        @NonNull TextView tvFormName,
                                        @NonNull TextView tvName1,
                                        @NonNull TextView tvName2,
                                        @NonNull TextView tvName3,
                                        @NonNull TextView tvName4,
                                        @NonNull TextView tvName5,
                                        @NonNull TextView tvName6,
                                        @NonNull TextView tvName7,
                                        @NonNull TextView tvValue1,
                                        @NonNull TextView tvValue2,
                                        @NonNull TextView tvValue3,
                                        @NonNull TextView tvValue4,
                                        @NonNull TextView tvValue5,
                                        @NonNull TextView tvValue6,
                                        @NonNull TextView tvValue7,
                                        @NonNull TextView tvZjfInfo
                                        ) {
        // These are assignments only and no view is configured here, so all text, images and
        // visibility come from the layout XML until callers change them.
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgEdit1 = imgEdit1;
        this.imgEdit2 = imgEdit2;
        this.imgEdit3 = imgEdit3;
        this.imgEdit4 = imgEdit4;
        this.imgEdit5 = imgEdit5;
        this.imgEdit6 = imgEdit6;
        this.imgEdit7 = imgEdit7;
        this.ivLogo = ivLogo;
        this.llLayout1 = llLayout1;
        this.llLayout2 = llLayout2;
        this.llLayout3 = llLayout3;
        this.llLayout4 = llLayout4;
        this.llLayout5 = llLayout5;
        this.llLayout6 = llLayout6;
        this.llPriceZhj = llPriceZhj;
        this.tvFormName = tvFormName;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvName5 = tvName5;
        this.tvName6 = tvName6;
        this.tvName7 = tvName7;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvValue5 = tvValue5;
        this.tvValue6 = tvValue6;
        this.tvValue7 = tvValue7;
        this.tvZjfInfo = tvZjfInfo;
    }

    /**
     * Returns the same view that was passed to bind, so this is the object to add to a container
     * or to hand to whatever hosts the layout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPriceFormGoodBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters for the root,
        // so the root's layout_ attributes from the XML are dropped. Use the three-argument form
        // when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPriceFormGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout parameters, and attach is always false here.
        // Attaching is done below instead, because inflating with attach set to true would return
        // the parent rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.item_add_price_form_good, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise the addView call throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can throw if the inflated layout lacks any required id. In the attach case this
        // happens after the root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemAddPriceFormGoodBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that it still holds the last id tried when control
        // leaves the block for the error path.
        int id;
        // The block ends as soon as any null check fails. Control then skips every deeper lookup
        // and continues after the block, where only the error path remains.
        missingId:
        {
            // Each step stores the id, then looks it up, then tests for null. Keeping the
            // assignment before the lookup is what lets the error message name the exact view that
            // was missing.
            id = R.id.img_delete;
            // findChildViewById searches beneath rootView and returns null, rather than throwing,
            // when no view has the id.
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete != null) {
                id = R.id.img_edit1;
                ImageView imgEdit1 = ViewBindings.findChildViewById(rootView, id);
                if (imgEdit1 != null) {
                    id = R.id.img_edit2;
                    ImageView imgEdit2 = ViewBindings.findChildViewById(rootView, id);
                    if (imgEdit2 != null) {
                        id = R.id.img_edit3;
                        ImageView imgEdit3 = ViewBindings.findChildViewById(rootView, id);
                        if (imgEdit3 != null) {
                            id = R.id.img_edit4;
                            ImageView imgEdit4 = ViewBindings.findChildViewById(rootView, id);
                            if (imgEdit4 != null) {
                                id = R.id.img_edit5;
                                ImageView imgEdit5 = ViewBindings.findChildViewById(rootView, id);
                                if (imgEdit5 != null) {
                                    id = R.id.img_edit6;
                                    ImageView imgEdit6 = ViewBindings.findChildViewById(rootView, id);
                                    if (imgEdit6 != null) {
                                        id = R.id.img_edit7;
                                        ImageView imgEdit7 = ViewBindings.findChildViewById(rootView, id);
                                        if (imgEdit7 != null) {
                                        // Example: if iv_logo is absent, the ninth lookup returns
                                        // null, id is left as R.id.iv_logo, and none of the
                                        // llLayout, tvName or tvValue lookups run.
                                        id = R.id.iv_logo;
                                        ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
                                        if (ivLogo != null) {
                                            id = R.id.ll_layout1;
                                            LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
                                            if (llLayout1 != null) {
                                                id = R.id.ll_layout2;
                                                LinearLayout llLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                if (llLayout2 != null) {
                                                    id = R.id.ll_layout3;
                                                    LinearLayout llLayout3 = ViewBindings.findChildViewById(rootView, id);
                                                    if (llLayout3 != null) {
                                                        id = R.id.ll_layout4;
                                                        LinearLayout llLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                        if (llLayout4 != null) {
                                                            id = R.id.ll_layout5;
                                                            LinearLayout llLayout5 = ViewBindings.findChildViewById(rootView, id);
                                                            if (llLayout5 != null) {
                                                            id = R.id.ll_layout6;
                                                            LinearLayout llLayout6 = ViewBindings.findChildViewById(rootView, id);
                                                            if (llLayout6 != null) {
                                                                id = R.id.ll_price_zhj;
                                                                LinearLayout llPriceZhj = ViewBindings.findChildViewById(rootView, id);
                                                                if (llPriceZhj != null) {
                                                                    id = R.id.tv_form_name;
                                                                    TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvFormName != null) {
                                                                        id = R.id.tv_name1;
                                                                        TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvName1 != null) {
                                                                            id = R.id.tv_name2;
                                                                            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvName2 != null) {
                                                                                id = R.id.tv_name3;
                                                                                TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvName3 != null) {
                                                                                    id = R.id.tv_name4;
                                                                                    TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvName4 != null) {
                                                                                        id = R.id.tv_name5;
                                                                                        TextView tvName5 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvName5 != null) {
                                                                                            id = R.id.tv_name6;
                                                                                            TextView tvName6 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvName6 != null) {
                                                                                            // From here on, the checks for tvName7 through
                                                                                            // tvZjfInfo share one indentation level, but they
                                                                                            // are still nested, each inside the previous if.
                                                                                            id = R.id.tv_name7;
                                                                                            TextView tvName7 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvName7 != null) {
                                                                                            id = R.id.tv_value1;
                                                                                            TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvValue1 != null) {
                                                                                            id = R.id.tv_value2;
                                                                                            TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvValue2 != null) {
                                                                                            id = R.id.tv_value3;
                                                                                            TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
                                                                                            // Example: if tv_value3 is the only missing id,
                                                                                            // lookups 1 through 26 succeed and the 27th returns
                                                                                            // null with id equal to R.id.tv_value3. tv_value4
                                                                                            // through tv_zjf_info are then never checked.
                                                                                            if (tvValue3 != null) {
                                                                                            id = R.id.tv_value4;
                                                                                            TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvValue4 != null) {
                                                                                            id = R.id.tv_value5;
                                                                                            TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvValue5 != null) {
                                                                                            id = R.id.tv_value6;
                                                                                            TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvValue6 != null) {
                                                                                            id = R.id.tv_value7;
                                                                                            TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvValue7 != null) {
                                                                                            id = R.id.tv_zjf_info;
                                                                                            TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                            // When several ids are missing, only the first in
                                                                                            // this fixed order is reported. Reordering the
                                                                                            // lookups changes the message but not whether
                                                                                            // binding fails.
                                                                                            if (tvZjfInfo != null) {

                                                                                            // Reached only after all 32 lookups have returned
                                                                                            // views. The cast assumes the layout root is a
                                                                                            // LinearLayout, matching the type of the rootView
                                                                                            // field.
                                                                                            return new ItemAddPriceFormGoodBinding((LinearLayout) rootView,
                                                                     imgDelete, imgEdit1, imgEdit2, imgEdit3, imgEdit4, imgEdit5,imgEdit6,imgEdit7,ivLogo, llLayout1, llLayout2, llLayout3, llLayout4, llLayout5,llLayout6, llPriceZhj, tvFormName,
                                                                     tvName1, tvName2, tvName3, tvName4, tvName5,tvName6,tvName7,tvValue1,tvValue2,tvValue3,tvValue4,tvValue5,tvValue6, tvValue7, tvZjfInfo);
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName gives the package:type/entry
        // form, for example "com.galronex.f8laike:id/tv_value3".
        String missingId1 = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so callers of bind and inflate always
        // get either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
