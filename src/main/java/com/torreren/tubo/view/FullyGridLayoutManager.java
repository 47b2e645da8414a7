/*
 * A grid layout manager that never scrolls vertically, so a surrounding scroll container does all
 * the scrolling.
 */
package com.torreren.tubo.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，列表放在滚动容器中时展开全部行，自身不再纵向滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
