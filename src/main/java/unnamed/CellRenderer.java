package unnamed;

/**
 * Gives the component that draws one item of a list.
 */
public interface CellRenderer {

    Event getCellRendererComponent(Event list, Object model, Object value, int index,
            boolean selected);
}
