package unnamed;

/**
 * Draws a list item as its text.
 */
public class DefaultCellRenderer extends Caption implements CellRenderer {

    private final boolean showNumbers;

    /**
     * @param showNumbers true puts the item's place in the list, from 1, before its text
     */
    public DefaultCellRenderer(boolean showNumbers) {
        this.showNumbers = showNumbers;
    }

    public Event getCellRendererComponent(Event list, Object model, Object value, int index,
            boolean selected) {
        String text = String.valueOf(value);
        setText(showNumbers ? (index + 1) + ". " + text : text);
        return this;
    }
}
