package unnamed;

/**
 * The action event: who fired it, the command it carries, if any, and the component that fired.
 */
public class CommandListener {

    private final Object source;
    private final MenuNode element;
    private final Event argument;
    private boolean consumed;

    public CommandListener(Object source, MenuNode element, Event argument) {
        this.source = source;
        this.element = element;
        this.argument = argument;
    }

    public final Object getSource() {
        return source;
    }

    public final MenuNode getElement() {
        return element;
    }

    public final Event getArgument() {
        return argument;
    }

    public final boolean isConsumed() {
        return consumed;
    }

    /**
     * Marks the event consumed, so no listener after this one and no built-in action runs for it.
     */
    public final void goBack() {
        consumed = true;
    }
}
