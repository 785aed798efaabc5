package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen shown over the current one, sized to its content and centred. Shown modal, it blocks
 * its caller while keys, painting and queued work go on, until it is disposed, its timeout runs
 * out or another screen is shown.
 */
public class Dialog extends Screen {

    private long timeout;
    private Screen previous;

    public Dialog() {
    }

    public Dialog(String title) {
        super(title);
    }

    /**
     * Milliseconds after which a modal dialog closes by itself; 0 for none.
     */
    public final void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Shows the dialog over the current screen, centred; modal, it returns once it is closed.
     */
    public final void showPacked(String position, boolean modal) {
        previous = App.getDisplay().getCurrent();
        showAsForward();
        if (modal) {
            long end = timeout > 0 ? System.currentTimeMillis() + timeout : Long.MAX_VALUE;
            while (isShowing() && System.currentTimeMillis() < end) {
                App.getDisplay().processEvents(end);
            }
            dispose();
        }
    }

    /**
     * Closes the dialog, back to the screen beneath it.
     */
    public final void dispose() {
        if (App.getDisplay().getCurrent() == this) {
            App.getDisplay().setCurrent(previous);
        }
    }

    /**
     * True while this dialog is the screen shown or lies beneath the dialogs shown over it.
     */
    private boolean isShowing() {
        Screen shown = App.getDisplay().getCurrent();
        while (shown != this && shown instanceof Dialog) {
            shown = ((Dialog) shown).previous;
        }
        return shown == this;
    }

    /**
     * Shows a modal dialog with the text and a button for each label that is neither null nor
     * empty; each button closes it.
     */
    public static void show(String title, String text, String okText, String cancelText) {
        final Dialog dialog = new Dialog(title);
        Label body = new Label(text);
        body.setEditable(false);
        body.setFocusable(false);
        dialog.addComponent(body);
        String[] labels = { okText, cancelText };
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] != null && labels[i].length() > 0) {
                Button button = new Button(labels[i]);
                button.addCommandable(new Commandable() {
                    public void handleEvent(CommandListener event) {
                        dialog.dispose();
                    }
                });
                dialog.addComponent(button);
            }
        }
        dialog.showPacked("Center", true);
    }

    void paintScreen(Graphics g, int displayWidth, int displayHeight) {
        if (previous != null) {
            previous.paintScreen(g, displayWidth, displayHeight);
        }
        int dialogWidth = Math.min(displayWidth - 4 * MARGIN, getPreferredWidth());
        int dialogHeight = Math.min(displayHeight - 4 * MARGIN,
                getTitleHeight() + getPreferredHeight(dialogWidth));
        int left = (displayWidth - dialogWidth) / 2;
        int top = (displayHeight - dialogHeight) / 2;
        paintFrame(g, left, top, dialogWidth, dialogHeight);
        g.setClip(0, 0, displayWidth, displayHeight);
        g.setColor(Navigator.getInstance().getTheme().foreground);
        g.drawRect(left - 1, top - 1, dialogWidth + 1, dialogHeight + 1);
    }
}
