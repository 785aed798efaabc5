package unnamed;

/**
 * One line of editable text. The first of its input modes sets the editor's input: "123" digits
 * only, "Abc" a capital first, "abc" any text.
 */
public class TextField extends Label {

    private boolean editOnFocus;
    private String[] inputModes;

    public TextField(String text) {
        super(text);
        setGrowByContent(false);
    }

    /**
     * True: the editor opens as soon as the field gets the focus.
     */
    public final void setEditOnFocus(boolean editOnFocus) {
        this.editOnFocus = editOnFocus;
    }

    final boolean isEditOnFocus() {
        return editOnFocus;
    }

    public final void setInputModeOrder(String[] inputModes) {
        this.inputModes = inputModes;
    }

    int getConstraints() {
        String mode = inputModes == null ? "abc" : inputModes[0];
        if ("123".equals(mode)) {
            return javax.microedition.lcdui.TextField.NUMERIC;
        }
        if ("Abc".equals(mode)) {
            return javax.microedition.lcdui.TextField.ANY
                    | javax.microedition.lcdui.TextField.INITIAL_CAPS_SENTENCE;
        }
        return super.getConstraints();
    }
}
