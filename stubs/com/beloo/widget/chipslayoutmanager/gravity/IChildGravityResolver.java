// Stands in for ChipsLayoutManager's per-item gravity callback (com.beloo.widget:ChipsLayoutManager).
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
