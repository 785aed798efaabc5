package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * Builds screens from the resource file, shows them, keeps the history, and routes the actions of
 * their elements to the hooks that the subclass overrides.
 */
public abstract class Navigator2 {

    private static final Vector history = new Vector();

    private final CommandRunner runner = new CommandRunner(this);
    private String screenName;
    private ScreenSource screenSource;
    private boolean keepSource = true;

    public static void clearHistory() {
        history.removeAllElements();
    }

    static void notifyCommand(Navigator2 navigator, CommandListener event, MenuNode element) {
        navigator.handleCommand(event, element);
    }

    /**
     * The name of the resource file.
     */
    protected final void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    protected final void setScreenSource(ScreenSource screenSource) {
        this.screenSource = screenSource;
    }

    /**
     * False: getFactory() opens the resource anew by its name on each call instead of keeping it.
     */
    protected final void setKeepSource(boolean keepSource) {
        this.keepSource = keepSource;
    }

    public final ScreenSource getFactory() {
        return keepSource ? screenSource : open(screenName);
    }

    private static ScreenSource open(String name) {
        try {
            return ScreenSource.fromName(name);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Builds the named screen or dialog, with the runner of this navigator on it, its buttons and
     * its lists, and asks handleListCheck for each list.
     */
    protected final Component createScreen(ScreenSource source, String name) {
        Screen screen = source.createScreen(name);
        screen.addCommandable(runner);
        for (int i = 0; i < screen.getComponentCount(); i++) {
            Event element = screen.getComponentAt(i);
            if (element instanceof Button || element instanceof ListComponent) {
                element.addCommandable(runner);
            }
            if (element instanceof ListComponent) {
                handleListCheck((ListComponent) element);
            }
        }
        return screen;
    }

    protected final Component loadScreenNamed(String path, String name) {
        return createScreen(open(path), name);
    }

    /**
     * Shows the named screen in place of the current one, or the named dialog over it, and
     * records the command it was reached by.
     */
    protected final Component loadComponent(String name, MenuNode element) {
        Screen screen = (Screen) createScreen(getFactory(), name);
        screen.setSourceElement(element);
        beginShow(screen);
        if (screen instanceof Dialog) {
            ((Dialog) screen).showPacked("Center", false);
        } else {
            screen.showAsForward();
        }
        endShow(screen);
        return screen;
    }

    protected final void runAction(String name, MenuNode element, Event source) {
        loadComponent(name, element);
    }

    protected final void pushHistory(Screen screen) {
        history.addElement(screen);
    }

    /**
     * Shows again the screen last pushed, if any.
     */
    protected final void goBack() {
        if (history.isEmpty()) {
            return;
        }
        Screen screen = (Screen) history.lastElement();
        history.removeElementAt(history.size() - 1);
        beginShow(screen);
        screen.showAsBack();
        endShow(screen);
    }

    protected final void beginShow(Screen screen) {
        dispatchScreen(screen);
    }

    protected final void endShow(Screen screen) {
        verifyScreen(screen);
    }

    protected final void routeEvent(Event element, CommandListener event) {
        handleEvent(element, event);
    }

    /**
     * The element of that name under the root, the root included, or null.
     */
    protected final Event find(String name, Component root) {
        if (name.equals(root.getName())) {
            return root;
        }
        for (int i = 0; i < root.getComponentCount(); i++) {
            Event element = root.getComponentAt(i);
            if (element instanceof Component) {
                element = find(name, (Component) element);
            }
            if (element != null && name.equals(element.getName())) {
                return element;
            }
        }
        return null;
    }

    /**
     * The topmost container above the element, or null for one in none.
     */
    protected final Component findComponent(Event element) {
        Component top = null;
        for (Component c = element.getParent(); c != null; c = c.getParent()) {
            top = c;
        }
        return top;
    }

    protected void dispatchScreen(Screen screen) {
    }

    protected void verifyScreen(Screen screen) {
    }

    protected void handleEvent(Event element, CommandListener event) {
    }

    protected void handleCommand(CommandListener event, MenuNode element) {
    }

    protected boolean handleListCheck(ListComponent element) {
        return false;
    }
}
