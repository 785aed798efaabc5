package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A full-screen form: a title and its components from top to bottom, one of them focused. Up and
 * down move the focus over the components that are focusable and enabled, and scroll where the
 * next one is out of view; the other keys go to the focused component.
 */
public class Screen extends Component implements Runnable {

    private final String title;
    private Event focused;
    private boolean scrollToFocus;
    private int scroll;
    private int viewHeight;
    private int contentHeight;
    private MenuNode sourceElement;
    private MenuNode timedCommand;
    private int delay;

    public Screen() {
        this(null);
    }

    public Screen(String title) {
        this.title = title;
    }

    public final Event getFocused() {
        return focused;
    }

    public final void setFocused(Event component) {
        focused = component;
        scrollToFocus = true;
        if (component instanceof TextField && ((TextField) component).isEditOnFocus()) {
            ((TextField) component).edit();
        }
    }

    /**
     * The command this screen was reached by, or null.
     */
    public final MenuNode getSourceElement() {
        return sourceElement;
    }

    final void setSourceElement(MenuNode sourceElement) {
        this.sourceElement = sourceElement;
    }

    /**
     * The command that the screen fires by itself once it has been shown for the delay.
     */
    final void setTimedCommand(MenuNode timedCommand, int delay) {
        this.timedCommand = timedCommand;
        this.delay = delay;
    }

    public void showAsForward() {
        if (focused == null) {
            setFocused(findFocusable(-1, 1));
        }
        App.getDisplay().setCurrent(this);
        if (timedCommand != null) {
            new Thread(this).start();
        }
    }

    public final void showAsBack() {
        showAsForward();
    }

    /**
     * Off the event thread it waits out the delay and posts itself; on the event thread it fires
     * the timed command if this screen is still the one shown.
     */
    public final void run() {
        if (App.getDisplay().isEventThread()) {
            if (App.getDisplay().getCurrent() == this) {
                fireAction(timedCommand);
            }
            return;
        }
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        App.getDisplay().callSerially(this);
    }

    private Event findFocusable(int from, int direction) {
        for (int i = from + direction; i >= 0 && i < getComponentCount(); i += direction) {
            Event component = getComponentAt(i);
            if (component.isFocusable() && component.isEnabled()) {
                return component;
            }
        }
        return null;
    }

    boolean keyPressed(int action) {
        if (focused != null && focused.isEnabled() && focused.keyPressed(action)) {
            scrollToFocus = true;
            return true;
        }
        if (action != Canvas.UP && action != Canvas.DOWN) {
            return false;
        }
        int direction = action == Canvas.DOWN ? 1 : -1;
        Event next = findFocusable(indexOf(focused), direction);
        int maxScroll = Math.max(0, contentHeight - viewHeight);
        if (next != null && next.y < scroll + viewHeight && next.y + next.height > scroll) {
            setFocused(next);
        } else if (direction > 0 ? scroll < maxScroll : scroll > 0) {
            scroll = Math.max(0, Math.min(maxScroll, scroll + direction * viewHeight / 2));
        } else if (next != null) {
            setFocused(next);
        }
        return true;
    }

    int getPreferredWidth() {
        int width = super.getPreferredWidth();
        if (title != null) {
            width = Math.max(width, getFont().stringWidth(title) + 2 * MARGIN);
        }
        return width;
    }

    final int getTitleHeight() {
        return title == null ? 0 : getFont().getHeight() + 2 * MARGIN;
    }

    /**
     * Paints the screen over the whole display.
     */
    void paintScreen(Graphics g, int displayWidth, int displayHeight) {
        paintFrame(g, 0, 0, displayWidth, displayHeight);
    }

    /**
     * Paints the title and the components that are in view within the given area, in the
     * theme's colours.
     */
    final void paintFrame(Graphics g, int left, int top, int frameWidth, int frameHeight) {
        Context style = Navigator.getInstance().getTheme();
        int titleHeight = getTitleHeight();
        g.setClip(left, top, frameWidth, frameHeight);
        g.setColor(style.background);
        g.fillRect(left, top, frameWidth, frameHeight);
        if (title != null) {
            g.setColor(style.selectedBackground);
            g.fillRect(left, top, frameWidth, titleHeight);
            g.setColor(style.selectedForeground);
            g.drawString(title, left + frameWidth / 2, top + MARGIN, Graphics.TOP | Graphics.HCENTER);
        }
        viewHeight = frameHeight - titleHeight;
        contentHeight = getPreferredHeight(frameWidth);
        if (scrollToFocus && focused != null
                && Navigator.getInstance().getLookAndFeel().isFocusScrolling()) {
            int focusTop = focused.y + focused.getFocusOffset();
            scroll = Math.max(scroll, focusTop + focused.getFocusHeight() - viewHeight);
            scroll = Math.min(scroll, focusTop);
        }
        scrollToFocus = false;
        scroll = Math.max(0, Math.min(scroll, contentHeight - viewHeight));
        for (int i = 0; i < getComponentCount(); i++) {
            Event component = getComponentAt(i);
            int x = left + component.x;
            int y = top + titleHeight + component.y - scroll;
            g.setClip(left, top + titleHeight, frameWidth, viewHeight);
            g.clipRect(x, y, component.width, component.height);
            g.translate(x, y);
            component.paint(g, style, component == focused);
            g.translate(-x, -y);
        }
    }
}
