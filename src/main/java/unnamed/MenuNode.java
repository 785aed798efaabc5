/*
 * Holds one menu command: a label, an int type, a main handler plus left and right handlers, an
 * enabled flag and a property table. Constructors set the label and, optionally, the handler and
 * type. equals and hashCode treat nodes as equal by class, label, handler identity and type. Once
 * disable is called the node stays disabled, because nothing sets the flag back to true.
 */
package unnamed;

import java.util.Hashtable;

/**
 * A labelled command with a type, handler targets and optional properties.
 */
public class MenuNode implements Commandable {

    private boolean enabled = true;
    private Handler target;
    private Handler left;
    private Handler right;
    private String label;
    private boolean selectable = true;
    private int type;

    /**
     * Stays null until the first setProperty call, and getProperty reads null as an empty table.
     */
    private Hashtable properties;

    /**
     * Constructors without a type leave it at 0, and those without a handler leave target null.
     */
    public MenuNode(String label) {
        this.label = label;
    }

    public MenuNode(String label, Handler h) {
        this.label = label;
        target = h;
    }

    public MenuNode(String label, int type) {
        this.label = label;
        this.type = type;
    }

    public MenuNode(String label, Handler h, int type) {
        this.label = label;
        this.type = type;
        target = h;
    }

    public final int getType() {
        return type;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final Handler getTarget() {
        return target;
    }

    public String toString() {
        return label;
    }

    public final Handler getLeft() {
        return left;
    }

    public final Handler getRight() {
        return right;
    }

    public final void setRight(Handler h) {
        right = h;
    }

    public final void setLeft(Handler h) {
        left = h;
    }

    /**
     * Equal means the same runtime class, equal labels (two null labels count as equal), the same
     * target instance by reference and the same type. The left and right handlers, the enabled
     * flag and the properties are ignored.
     */
    public boolean equals(Object o) {
        if (!(o instanceof MenuNode)) {
            return false;
        }
        if (((MenuNode) o).label == null) {
            return (o != null && o.getClass() == getClass() && label == null
                      && ((MenuNode) o).target == this.target
                      && ((MenuNode) o).type == this.type);
        }
        return (o != null && o.getClass() == getClass()
                  && ((MenuNode) o).label.equals(label)
                  && ((MenuNode) o).target == this.target
                  && ((MenuNode) o).type == this.type);
    }

    /**
     * Uses only the class and type, so nodes that are equal always share a hash. A type 70 node
     * hashes to the class hash plus 70, whatever its label.
     */
    public int hashCode() {
        return getClass().hashCode() + type;
    }

    public void handleEvent(CommandListener listener) {
    }

    /**
     * The argument is ignored.
     */
    final void disable(boolean error) {
        enabled = false;
    }

    final boolean isEnabled() {
        return enabled;
    }

    public final boolean isSelectable() {
        return selectable;
    }

    public final Object getProperty(String name) {
        if (properties != null)
            return properties.get(name);
        return null;
    }

    public final void setProperty(String name, Object value) {
        if (properties == null)
            properties = new Hashtable();

        // A null value removes the entry, since Hashtable does not accept null values. Even a
        // removal creates the table.
        if (value == null)
            properties.remove(name);
        else
            properties.put(name, value);
    }
}
