/*
 * Shows the items of a ListModel as rows, each one font line plus margins high. For each item it
 * asks the renderer for a component and paints it translated to that item's row. The model's
 * selected index stands for the focus. The focus offset and focus height report that row, so the
 * screen can keep it in view. Up and down move the selection within range, and select fires an
 * action that carries no command.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A list of items, each drawn by the renderer. Up and down move the selection before the focus
 * leaves the list; select fires the action.
 */
public class ListComponent extends Event {

    private ListModel model = new ListModel(new Vector());
    private CellRenderer renderer = new DefaultCellRenderer(false);

    public final int getSelectedIndex() {
        return model.getSelectedIndex();
    }

    public final void setModel(ListModel model) {
        this.model = model;
    }

    final ListModel getModel() {
        return model;
    }

    public final void setRenderer(CellRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * The component that draws the item.
     */
    final Event getCell(int index, boolean selected) {
        return renderer.getCellRendererComponent(this, model, model.getItemAt(index), index, selected);
    }

    private int getRowHeight() {
        return super.getPreferredHeight(width);
    }

    int getPreferredHeight(int width) {
        // An empty list still takes one row, so its height never drops to zero.
        return Math.max(1, model.getSize()) * super.getPreferredHeight(width);
    }

    int getFocusOffset() {
        return model.getSelectedIndex() * getRowHeight();
    }

    int getFocusHeight() {
        return getRowHeight();
    }

    void paint(Graphics g, Context style, boolean focused) {
        int row = getRowHeight();
        for (int i = 0; i < model.getSize(); i++) {
            boolean selected = focused && i == model.getSelectedIndex();
            // The renderer may return the same component for every item, as DefaultCellRenderer
            // does, so each item gets its bounds set and is painted before the next one is
            // fetched.
            Event cell = getCell(i, selected);
            cell.setBounds(0, i * row, width, row);
            // The origin moves to the row's top and back again. With a row height of 16, item 3
            // paints at y 48.
            g.translate(0, i * row);
            cell.paint(g, style, selected);
            g.translate(0, -i * row);
        }
    }

    boolean keyPressed(int action) {
        int selected = model.getSelectedIndex();
        if (action == Canvas.UP && selected > 0) {
            model.setSelectedIndex(selected - 1);
        } else if (action == Canvas.DOWN && selected < model.getSize() - 1) {
            model.setSelectedIndex(selected + 1);
        } else if (action == Canvas.FIRE && model.getSize() > 0) {
            fireAction(null);
        } else {
            // This covers up at the first row, down at the last, select on an empty list, and any
            // other key. The false return lets the screen move the focus out of the list.
            return false;
        }
        return true;
    }
}
