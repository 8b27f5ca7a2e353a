/*
 * Extends Goal with a selection flag that is set at construction and changed through setSelected,
 * so one goal object carries both its Goal data and whether it is picked.
 */
package com.ixnevex.drive.models;

import com.ixnevex.drive.persistence.tables.Goal;

public final class SelectableGoal extends Goal {
    private boolean isSelected;
    public SelectableGoal(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final boolean isSelected() {
        return isSelected;
    }
    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
