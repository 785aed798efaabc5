/*
 * Draws one line of text with an optional icon before it, padded by MARGIN on each side. The
 * preferred width covers the text, the icon and the margins. The height is the taller of one font
 * line and the icon. Painting fills the background when focused, then draws the icon and then the
 * text after it, either centred or from the left margin.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One line of text and/or an image.
 */
public class Caption extends Event {

    private String text = "";
    private Handler icon;
    private int alignment;

    public Caption() {
    }

    public Caption(String text) {
        setText(text);
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    /**
     * CENTER (4) centres the line; any other value puts it on the left.
     */
    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final void setIcon(Handler icon) {
        this.icon = icon;
    }

    int getPreferredWidth() {
        int width = getFont().stringWidth(text) + 2 * MARGIN;
        if (icon != null) {
            width += icon.getImage().getWidth() + MARGIN;
        }
        return width;
    }

    int getPreferredHeight(int width) {
        int height = super.getPreferredHeight(width);
        if (icon != null) {
            // The icon gets MARGIN above and below, the same as the text line, so a tall icon sets
            // the height.
            height = Math.max(height, icon.getImage().getHeight() + 2 * MARGIN);
        }
        return height;
    }

    void paint(Graphics g, Context style, boolean focused) {
        if (focused) {
            g.setColor(style.selectedBackground);
            g.fillRect(0, 0, width, height);
        }
        // Centring uses the preferred width, which already includes both margins. For example,
        // width 100 and preferred width 60 give (100 - 60) / 2 + 2 = 22. Text wider than the
        // component pushes left below MARGIN.
        int left = alignment == CENTER ? (width - getPreferredWidth()) / 2 + MARGIN : MARGIN;
        if (icon != null) {
            g.drawImage(icon.getImage(), left, (height - icon.getImage().getHeight()) / 2,
                    Graphics.TOP | Graphics.LEFT);
            left += icon.getImage().getWidth() + MARGIN;
        }
        g.setColor(focused ? style.selectedForeground : style.foreground);
        // The text is centred vertically and anchored at its top.
        g.drawString(text, left, (height - getFont().getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
    }
}
