package unnamed;

/**
 * Holds the theme in force and the look and feel.
 */
public class Navigator {

    private static final Navigator instance = new Navigator();

    private final LookAndFeel lookAndFeel = new LookAndFeel();
    private Context theme;

    public static Navigator getInstance() {
        return instance;
    }

    public final LookAndFeel getLookAndFeel() {
        return lookAndFeel;
    }

    /**
     * Puts the theme in force for every screen drawn from now on.
     */
    public final void show(Context theme) {
        this.theme = theme;
    }

    final Context getTheme() {
        return theme;
    }
}
