// Stand-in for SmartRefreshLayout 1.x, which no registry serves: the served 2.x kernel does the
// work, with a progress bar as its header and footer, since the kernel has none of its own.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses a plain progress bar as header and footer, unlike the library, which supplies its
        // own default header and footer.
        setRefreshHeader(new RefreshHeaderWrapper(new ProgressBar(context)));
        setRefreshFooter(new RefreshFooterWrapper(new ProgressBar(context)));
    }
}
