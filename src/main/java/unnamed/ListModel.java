package unnamed;

import java.util.Vector;

/**
 * The items of a list, over a Vector, and the selected index.
 */
public class ListModel {

    private final Vector items;
    private int selectedIndex;

    public ListModel(Vector items) {
        this.items = items;
    }

    public final int getSize() {
        return items.size();
    }

    public final Object getItemAt(int index) {
        return items.elementAt(index);
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
