package unnamed;

/**
 * Lays the children of a container out along one axis.
 */
public class BoxLayout {

    public static final int X_AXIS = 1;
    public static final int Y_AXIS = 2;

    private final int axis;

    /**
     * @param axis X_AXIS (1) lays the children out across, Y_AXIS (2) down
     */
    public BoxLayout(int axis) {
        this.axis = axis;
    }

    /**
     * Sets the bounds of each child within the width and gives the height they take.
     */
    final int layout(Component container, int width) {
        int count = container.getComponentCount();
        int position = 0;
        int height = 0;
        for (int i = 0; i < count; i++) {
            Event child = container.getComponentAt(i);
            if (axis == X_AXIS) {
                int childWidth = width / count;
                int childHeight = child.getPreferredHeight(childWidth);
                child.setBounds(position, 0, childWidth, childHeight);
                position += childWidth;
                height = Math.max(height, childHeight);
            } else {
                int childHeight = child.getPreferredHeight(width);
                child.setBounds(0, position, width, childHeight);
                position += childHeight;
                height = position;
            }
        }
        return height;
    }

    final int getPreferredWidth(Component container) {
        int width = 0;
        for (int i = 0; i < container.getComponentCount(); i++) {
            int childWidth = container.getComponentAt(i).getPreferredWidth();
            width = axis == X_AXIS ? width + childWidth : Math.max(width, childWidth);
        }
        return width;
    }
}
