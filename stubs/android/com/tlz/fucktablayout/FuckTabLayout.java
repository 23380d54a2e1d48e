// Stand-in for FuckTabLayout: the app only declares a field of this type, so a plain horizontal layout.
package com.tlz.fucktablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FuckTabLayout extends LinearLayout {

    public FuckTabLayout(Context context) {
        super(context);
    }

    public FuckTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
