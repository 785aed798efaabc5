package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Base class of every component: its name, its parent, focus and enabled state, its bounds on the
 * screen, painting, keys and the listeners of its actions.
 */
public class Event {

    /** Alignment that centres text and icons. */
    public static final int CENTER = 4;

    static final int MARGIN = 2;

    private String name;
    private Component parent;
    private boolean focusable = true;
    private boolean enabled = true;
    private EventDispatcher actionListeners;

    int x;
    int y;
    int width;
    int height;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Component getParent() {
        return parent;
    }

    final void setParent(Component parent) {
        this.parent = parent;
    }

    /**
     * The screen that holds this component; a screen is its own.
     */
    public final Screen getScreen() {
        Event e = this;
        while (e != null && !(e instanceof Screen)) {
            e = e.getParent();
        }
        return (Screen) e;
    }

    public final void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public final boolean isFocusable() {
        return focusable;
    }

    /**
     * A disabled component takes no focus and no keys.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * True while this component has the focus of its screen.
     */
    public boolean isPositive() {
        Screen screen = getScreen();
        return screen != null && screen.getFocused() == this;
    }

    public final void addCommandable(Commandable listener) {
        if (actionListeners == null) {
            actionListeners = new EventDispatcher();
        }
        actionListeners.addListener(listener);
    }

    /**
     * Tells the action listeners that this component fired, with the command it carries or null.
     */
    final void fireAction(MenuNode element) {
        if (actionListeners != null) {
            actionListeners.dispatchEvent(new CommandListener(this, element, this));
        }
    }

    final void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    static Font getFont() {
        return Font.getDefaultFont();
    }

    int getPreferredWidth() {
        return 0;
    }

    int getPreferredHeight(int width) {
        return getFont().getHeight() + 2 * MARGIN;
    }

    /**
     * Where the part that has to stay in view starts, from the top of the component.
     */
    int getFocusOffset() {
        return 0;
    }

    int getFocusHeight() {
        return height;
    }

    /**
     * Paints the component at 0, 0 within its width and height.
     */
    void paint(Graphics g, Context style, boolean focused) {
    }

    /**
     * Handles a game action (Canvas.UP, DOWN, FIRE, ...); false leaves it to the screen.
     */
    boolean keyPressed(int action) {
        return false;
    }
}
