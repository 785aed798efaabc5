package unnamed;

/**
 * How screens behave, whatever their colours.
 */
public class LookAndFeel {

    private boolean focusScrolling;

    /**
     * True: a screen scrolls to keep its focused component in view.
     */
    public final void setFocusScrolling(boolean focusScrolling) {
        this.focusScrolling = focusScrolling;
    }

    public final boolean isFocusScrolling() {
        return focusScrolling;
    }
}
