// Stand-in for EasyFloat (com.lzf.easyfloat), not served here: hands over the float's inflated layout.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
