package unnamed;

/**
 * A component's style: the colours of the theme it is drawn with.
 */
public class Context {

    final int background;
    final int foreground;
    final int selectedBackground;
    final int selectedForeground;

    public Context(int background, int foreground, int selectedBackground,
            int selectedForeground) {
        this.background = background;
        this.foreground = foreground;
        this.selectedBackground = selectedBackground;
        this.selectedForeground = selectedForeground;
    }
}
