// Stand-in for the unserved CommonTitleBar: a plain view group holding what its layout puts in it.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonTitleBar extends FrameLayout {

    public CommonTitleBar(Context context, AttributeSet attrs) {
        // Builds none of the real title bar's own title, button or search views.
        super(context, attrs);
    }
}
