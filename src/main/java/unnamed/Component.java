package unnamed;

import java.util.Vector;

/**
 * A container of components, laid out by its BoxLayout.
 */
public class Component extends Event {

    private final Vector children = new Vector();
    private BoxLayout layout = new BoxLayout(BoxLayout.Y_AXIS);

    public final void addComponent(Event component) {
        children.addElement(component);
        component.setParent(this);
    }

    public final void setLayout(BoxLayout layout) {
        this.layout = layout;
    }

    final int getComponentCount() {
        return children.size();
    }

    final Event getComponentAt(int index) {
        return (Event) children.elementAt(index);
    }

    final int indexOf(Event component) {
        return children.indexOf(component);
    }

    int getPreferredWidth() {
        return layout.getPreferredWidth(this);
    }

    /**
     * Lays the children out within the width and gives the height they take.
     */
    int getPreferredHeight(int width) {
        return layout.layout(this, width);
    }
}
