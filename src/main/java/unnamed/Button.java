package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A caption that fires an action when selected, with the command it carries, if any.
 */
public class Button extends Caption {

    private MenuNode command;

    public Button(String text) {
        super(text);
        setAlignment(CENTER);
    }

    public final void setCommand(MenuNode command) {
        this.command = command;
    }

    boolean keyPressed(int action) {
        if (action == Canvas.FIRE) {
            fireAction(command);
            return true;
        }
        return false;
    }

    void paint(Graphics g, Context style, boolean focused) {
        super.paint(g, style, focused);
        g.setColor(style.foreground);
        g.drawRect(0, 0, width - 1, height - 1);
    }
}
