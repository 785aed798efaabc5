package unnamed;

import java.io.IOException;

/**
 * Navigator-derived controller base class.
 */
public abstract class ScreenController extends Navigator2 {

    /**
     * Override to perform initialization before the first screen is loaded.
     */
    protected void prepare() {
    }

    /**
     * Loading starts from the initial screen name in exclusive mode, with a null source so that it
     * is resolved by name.
     */
    private ScreenController(ScreenSource source, String initialScreenNode,
            boolean autoPackSingleScreen) {
        super();
        // This runs during superclass construction, so prepare() and any overridden hooks it
        // reaches run before subclass field initializers. Overrides must not rely on subclass
        // fields.
        loadScreen(null, initialScreenNode, true);
    }

    private Component loadScreen(ScreenSource source, String startScreen,
            boolean exclusive) {
        // prepare() runs before any source lookup, show or dispatch, so its setup is in place for
        // all of them.
        prepare();

        if (exclusive) {
            if (source == null) {
                try {
                    // Only in exclusive mode is a missing source looked up by name. If the lookup
                    // throws, source stays null and loading falls through to the name-based path
                    // below.
                    source = ScreenSource.fromName(startScreen);
                }
                catch (IOException e) {
                    // The failure is printed but not rethrown, so construction continues.
                    e.printStackTrace();
                }
            }
            // show the first item of the source, if it has any
            String[] items;
            // A null source, a null item array and an empty array all skip the show. Only the
            // first item is ever shown.
            if (source != null && (items = source.getItems()) != null
                    && items.length > 0) {
                // The item is shown through the Navigator singleton, not through this instance.
                Navigator.getInstance().show(source.getScreen(items[0]));
            }
        }

        // A non-null source here either came from the caller or was resolved above. Name and
        // source are both recorded before the component is loaded.
        if (source != null) {
            setScreenName(startScreen);
            setScreenSource(source);
            return loadComponent("frontsplash", null);
        }

        // no source available: load the start screen by name
        Screen screen = (Screen) loadScreenNamed(startScreen, "frontsplash");
        // Order matters: the matching on...Shown hook runs first, then showAsForward(), then
        // verifyScreen(). Hooks therefore see the screen before it is activated.
        dispatchScreen(screen);
        screen.showAsForward();
        verifyScreen(screen);
        return screen;
    }

    /**
     * Public entry point: no source and exclusive loading, so the start screen is resolved by this
     * name.
     */
    public ScreenController(String initialScreenName) {
        this(null, initialScreenName, true);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>TextField</code> class.
     */
    public final TextField findIname(Component root) {

        // The same rule applies to every find... method: the result of find() is cast to the named
        // type. An element of another type throws ClassCastException, and a null result passes
        // through the cast as null.
        return (TextField) find("iname", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>TextField</code> class.
     */
    public final TextField findQttyAmount(Component root) {

        return (TextField) find("qttyamount", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>TextField</code> class.
     */
    public final TextField findItemName1(Component root) {

        return (TextField) find("itemname1", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>Button</code> class.
     */
    public final Button findShoppingButt(Component root) {

        return (Button) find("shoppingbutt", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>TextField</code> class.
     */
    public final TextField findItemUnit1(Component root) {

        return (TextField) find("itemunit1", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>TextField</code> class.
     */
    public final TextField findQttyUnit(Component root) {

        return (TextField) find("qttyunit", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>Label</code> class.
     */
    public final Label findItemName(Component root) {

        return (Label) find("itemname", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>TextField</code> class.
     */
    public final TextField findItemAmount1(Component root) {

        return (TextField) find("itemamount1", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>Label</code> class.
     */
    public final Label findItemDesc1(Component root) {

        return (Label) find("itemdesc1", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>Button</code> class.
     */
    public final Button findStockButt(Component root) {

        return (Button) find("stockbutt", root);
    }

    /**
     * Returns the element with the given element name, and verifies
     * that the class is the expected <code>TextField</code> class.
     */
    public final TextField findEditItemName(Component root) {

        return (TextField) find("edititemname", root);
    }

    /**
     * Override to return true so that a command of type 70 makes the
     * command source go back.
     */
    protected boolean isCancellable() {
        // With the default false, type 70 commands have no effect.
        return false;
    }

    /**
     * Handles commands by their type.
     */
    protected final void handleCommand(CommandListener commandSource,
            MenuNode command) {
        // Only type 70 is handled; every other type is ignored. command must be non-null.
        switch (command.getType()) {
        case 70: {
            if (isCancellable()) {
                commandSource.goBack();
            }
        }
            break;
        }
    }

    /**
     * Matches the shown screen against the known screen names; none needs
     * handling here.
     */
    protected final void handleScreenShown(Screen screen) {
        // Every branch returns without action, so this method has no effect for any name. The name
        // is put on the literal's side of equals(), so a null name matches nothing and throws
        // nothing. screen itself must be non-null.
        if (("stockitemedit".equals(screen.getName()))) {
            return;
        }
        if (("about".equals(screen.getName()))) {
            return;
        }
        if (("dashboard".equals(screen.getName()))) {
            return;
        }
        if (("stock".equals(screen.getName()))) {
            return;
        }
        if (("shopitemdeletedialog".equals(screen.getName()))) {
            return;
        }
        if (("help".equals(screen.getName()))) {
            return;
        }
        if (("stockitemdeletedialog".equals(screen.getName()))) {
            return;
        }
        if (("shopping".equals(screen.getName()))) {
            return;
        }
        if (("listedit".equals(screen.getName()))) {
            return;
        }
        if (("listadd".equals(screen.getName()))) {
            return;
        }
        if (("frontsplash".equals(screen.getName()))) {
            return;
        }
        if (("shopitemaction".equals(screen.getName()))) {
            return;
        }
        if (("stockadd".equals(screen.getName()))) {
            return;
        }
        if (("stockitemview".equals(screen.getName()))) {
            return;
        }
    }

    /**
     * Dispatches shown screens to their respective handlers.
     */
    protected final void dispatchScreen(Screen screen) {
        // Matching is exact and case-sensitive. "shopitemdeletedialog", "stockitemdeletedialog",
        // "frontsplash" and "shopitemaction" have no hook and return without a call. Unknown or
        // null names reach the end with no call.
        if (("stockitemedit".equals(screen.getName()))) {
            onStockItemEditShown(screen);
            return;
        }
        if (("about".equals(screen.getName()))) {
            onAboutShown(screen);
            return;
        }
        if (("dashboard".equals(screen.getName()))) {
            onDashboardShown(screen);
            return;
        }
        if (("stock".equals(screen.getName()))) {
            onStockShown(screen);
            return;
        }
        if (("shopitemdeletedialog".equals(screen.getName()))) {
            return;
        }
        if (("help".equals(screen.getName()))) {
            onHelpShown(screen);
            return;
        }
        if (("stockitemdeletedialog".equals(screen.getName()))) {
            return;
        }
        if (("shopping".equals(screen.getName()))) {
            onShoppingShown(screen);
            return;
        }
        if (("listedit".equals(screen.getName()))) {
            onListEditShown(screen);
            return;
        }
        if (("listadd".equals(screen.getName()))) {
            onListAddShown(screen);
            return;
        }
        if (("frontsplash".equals(screen.getName()))) {
            return;
        }
        if (("shopitemaction".equals(screen.getName()))) {
            return;
        }
        if (("stockadd".equals(screen.getName()))) {
            onStockAddShown(screen);
            return;
        }
        if (("stockitemview".equals(screen.getName()))) {
            onStockItemViewShown(screen);
            return;
        }
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "stockitemedit".
     */
    protected void onStockItemEditShown(Screen screen) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "about".
     */
    protected void onAboutShown(Screen screen) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "dashboard".
     */
    protected void onDashboardShown(Screen screen) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "stock".
     */
    protected void onStockShown(Screen screen) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "help".
     */
    protected void onHelpShown(Screen screen) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "shopping".
     */
    protected void onShoppingShown(Screen screen) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "listedit".
     */
    protected void onListEditShown(Screen screen) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "listadd".
     */
    protected void onListAddShown(Screen screen) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "stockadd".
     */
    protected void onStockAddShown(Screen screen) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the screen
     * named "stockitemview".
     */
    protected void onStockItemViewShown(Screen screen) {
    }

    /**
     * Matches the component against the known screen names; none needs
     * handling here.
     */
    protected final void checkScreen(Component c) {
        // As in handleScreenShown, every branch returns without action. c must be non-null, but a
        // null name is fine.
        if (("stockitemedit".equals(c.getName()))) {
            return;
        }
        if (("about".equals(c.getName()))) {
            return;
        }
        if (("dashboard".equals(c.getName()))) {
            return;
        }
        if (("stock".equals(c.getName()))) {
            return;
        }
        if (("shopitemdeletedialog".equals(c.getName()))) {
            return;
        }
        if (("help".equals(c.getName()))) {
            return;
        }
        if (("stockitemdeletedialog".equals(c.getName()))) {
            return;
        }
        if (("shopping".equals(c.getName()))) {
            return;
        }
        if (("listedit".equals(c.getName()))) {
            return;
        }
        if (("listadd".equals(c.getName()))) {
            return;
        }
        if (("frontsplash".equals(c.getName()))) {
            return;
        }
        if (("shopitemaction".equals(c.getName()))) {
            return;
        }
        if (("stockadd".equals(c.getName()))) {
            return;
        }
        if (("stockitemview".equals(c.getName()))) {
            return;
        }
    }

    /**
     * Matches the screen against the known screen names after it has been
     * activated; none needs handling here.
     */
    protected final void verifyScreen(Screen screen) {
        // Called after showAsForward() in loadScreen. Every branch returns without action, so it
        // changes nothing.
        if (("stockitemedit".equals(screen.getName()))) {
            return;
        }
        if (("about".equals(screen.getName()))) {
            return;
        }
        if (("dashboard".equals(screen.getName()))) {
            return;
        }
        if (("stock".equals(screen.getName()))) {
            return;
        }
        if (("shopitemdeletedialog".equals(screen.getName()))) {
            return;
        }
        if (("help".equals(screen.getName()))) {
            return;
        }
        if (("stockitemdeletedialog".equals(screen.getName()))) {
            return;
        }
        if (("shopping".equals(screen.getName()))) {
            return;
        }
        if (("listedit".equals(screen.getName()))) {
            return;
        }
        if (("listadd".equals(screen.getName()))) {
            return;
        }
        if (("frontsplash".equals(screen.getName()))) {
            return;
        }
        if (("shopitemaction".equals(screen.getName()))) {
            return;
        }
        if (("stockadd".equals(screen.getName()))) {
            return;
        }
        if (("stockitemview".equals(screen.getName()))) {
            return;
        }
    }

    /**
     * Matches the component against the known screen names; none needs
     * handling here.
     */
    protected final void checkElement(Component c) {
        // Same names and same no-op result as checkScreen. c must be non-null.
        if (("stockitemedit".equals(c.getName()))) {
            return;
        }
        if (("about".equals(c.getName()))) {
            return;
        }
        if (("dashboard".equals(c.getName()))) {
            return;
        }
        if (("stock".equals(c.getName()))) {
            return;
        }
        if (("shopitemdeletedialog".equals(c.getName()))) {
            return;
        }
        if (("help".equals(c.getName()))) {
            return;
        }
        if (("stockitemdeletedialog".equals(c.getName()))) {
            return;
        }
        if (("shopping".equals(c.getName()))) {
            return;
        }
        if (("listedit".equals(c.getName()))) {
            return;
        }
        if (("listadd".equals(c.getName()))) {
            return;
        }
        if (("frontsplash".equals(c.getName()))) {
            return;
        }
        if (("shopitemaction".equals(c.getName()))) {
            return;
        }
        if (("stockadd".equals(c.getName()))) {
            return;
        }
        if (("stockitemview".equals(c.getName()))) {
            return;
        }
    }

    /**
     * Matches the name against the known screen names; none needs
     * handling here.
     */
    protected final void checkScreenName(String name) {

        // The literal is the receiver of equals(), so a null name matches nothing and throws
        // nothing.
        if (("stockitemedit".equals(name))) {
            return;
        }
        if (("about".equals(name))) {
            return;
        }
        if (("dashboard".equals(name))) {
            return;
        }
        if (("stock".equals(name))) {
            return;
        }
        if (("shopitemdeletedialog".equals(name))) {
            return;
        }
        if (("help".equals(name))) {
            return;
        }
        if (("stockitemdeletedialog".equals(name))) {
            return;
        }
        if (("shopping".equals(name))) {
            return;
        }
        if (("listedit".equals(name))) {
            return;
        }
        if (("listadd".equals(name))) {
            return;
        }
        if (("frontsplash".equals(name))) {
            return;
        }
        if (("shopitemaction".equals(name))) {
            return;
        }
        if (("stockadd".equals(name))) {
            return;
        }
        if (("stockitemview".equals(name))) {
            return;
        }
    }

    /**
     * Routes the list elements "plist" and "slist" to their own checks,
     * all others to the default handling.
     */
    protected final boolean handleListCheck(ListComponent element) {
        // A null name matches neither literal and goes to the superclass handling.
        String name = element.getName();
        if ("plist".equals(name)) {
            return isPlistAllowed(element);
        }
        if ("slist".equals(name)) {
            return isSlistAllowed(element);
        }
        // Every list name other than "plist" and "slist" keeps the inherited behaviour.
        return super.handleListCheck(element);
    }

    /**
     * Override this method in your
     * <code>ScreenController</code> for special allow/disallow
     * handling if the list meets the criteria for
     * element &quot;plist&quot;
     * of screen &quot;stock&quot;.
     */
    protected boolean isPlistAllowed(ListComponent element) {
        // The default false disallows; override to allow.
        return false;
    }

    /**
     * Override this method in your
     * <code>ScreenController</code> for special allow/disallow
     * handling if the list meets the criteria for
     * element &quot;slist&quot;
     * of screen &quot;shopping&quot;.
     */
    protected boolean isSlistAllowed(ListComponent element) {
        // The default false disallows; override to allow.
        return false;
    }

    /**
     * Dispatching method with default handling for all
     * event generating elements.
     */
    protected final void handleEvent(Event event, CommandListener commandSource) {

        // Events with no resolvable component are ignored.
        Component c = findComponent(event);
        if (c == null) {
            return;
        }
        // The component's name selects the screen and the event's name selects the element. The
        // screen has to be matched first because element names repeat across screens. For example,
        // "updateitembutt" calls onUpdateItemClicked on "stockitemedit" but does nothing on
        // "stockitemview".
        String screen = c.getName();
        // A component without a name cannot be routed, so the event is dropped.
        if (screen == null) {
            return;
        }

        // Screen names are distinct, so at most one of these blocks matches. An unmatched element
        // falls through the remaining blocks without effect.
        if (screen.equals("stockitemedit")) {

            // element: itemamount1
            if ("itemamount1".equals(event.getName())) {
                return;
            }

            // element: itemunit1
            if ("itemunit1".equals(event.getName())) {
                return;
            }

            // element: TextArea
            if ("TextArea".equals(event.getName())) {
                return;
            }

            // element: itemname1
            if ("itemname1".equals(event.getName())) {
                return;
            }

            // element: TextArea1
            if ("TextArea1".equals(event.getName())) {
                return;
            }

            // element: itemdesc1
            if ("itemdesc1".equals(event.getName())) {
                return;
            }

            // element: updateitembutt
            if ("updateitembutt".equals(event.getName())) {
                // Twelve elements in total have hooks; all other listed elements return without a
                // call.
                onUpdateItemClicked(event, commandSource);
                return;
            }

            // element: Button
            if ("Button".equals(event.getName())) {
                return;
            }

            // element: Button3
            if ("Button3".equals(event.getName())) {
                return;
            }
        }

        if (screen.equals("about")) {

            // element: Button
            if ("Button".equals(event.getName())) {
                return;
            }

            // element: Button1
            if ("Button1".equals(event.getName())) {
                return;
            }

            // element: Button2
            if ("Button2".equals(event.getName())) {
                return;
            }

            // element: aboutstory
            if ("aboutstory".equals(event.getName())) {
                return;
            }
        }

        if (screen.equals("dashboard")) {

            // element: shoppingbutt
            if ("shoppingbutt".equals(event.getName())) {
                return;
            }

            // element: stockbutt
            if ("stockbutt".equals(event.getName())) {
                return;
            }

            // element: info
            if ("info".equals(event.getName())) {
                return;
            }

            // element: help
            if ("help".equals(event.getName())) {
                return;
            }

            // element: exitbutt
            if ("exitbutt".equals(event.getName())) {
                // Only "exitbutt" on "dashboard" has a hook; "info" and "help" return without
                // action.
                onExitClicked(event, commandSource);
                return;
            }
        }

        if (screen.equals("stock")) {

            // element: ptop
            if ("ptop".equals(event.getName())) {
                return;
            }

            // element: plist
            if ("plist".equals(event.getName())) {
                // "plist" events reach onPlistClicked here, while list checks for the same element
                // go through isPlistAllowed.
                onPlistClicked(event, commandSource);
                return;
            }

            // element: shopbutt2
            if ("shopbutt2".equals(event.getName())) {
                return;
            }

            // element: homebutt2
            if ("homebutt2".equals(event.getName())) {
                return;
            }
        }

        if (screen.equals("shopitemdeletedialog")) {

            // element: shopyes
            if ("shopyes".equals(event.getName())) {
                onShopYesClicked(event, commandSource);
                return;
            }

            // element: shopno
            if ("shopno".equals(event.getName())) {
                // On this dialog both answers have hooks.
                onShopNoClicked(event, commandSource);
                return;
            }
        }

        if (screen.equals("help")) {

            // element: Button
            if ("Button".equals(event.getName())) {
                return;
            }

            // element: Button1
            if ("Button1".equals(event.getName())) {
                return;
            }

            // element: Button2
            if ("Button2".equals(event.getName())) {
                return;
            }

            // element: helpstory
            if ("helpstory".equals(event.getName())) {
                return;
            }
        }

        if (screen.equals("stockitemdeletedialog")) {

            // element: stockyes
            if ("stockyes".equals(event.getName())) {
                onStockYesClicked(event, commandSource);
                return;
            }

            // element: stockno
            if ("stockno".equals(event.getName())) {
                // Unlike "shopno", "stockno" has no hook, so the answer reaches no subclass code.
                return;
            }
        }

        if (screen.equals("shopping")) {

            // element: stop
            if ("stop".equals(event.getName())) {
                return;
            }

            // element: slist
            if ("slist".equals(event.getName())) {
                // "slist" events reach onSlistClicked here, while list checks for the same element
                // go through isSlistAllowed.
                onSlistClicked(event, commandSource);
                return;
            }

            // element: addtolistbutt1
            if ("addtolistbutt1".equals(event.getName())) {
                return;
            }

            // element: stockbutt1
            if ("stockbutt1".equals(event.getName())) {
                return;
            }

            // element: homebutt1
            if ("homebutt1".equals(event.getName())) {
                return;
            }
        }

        if (screen.equals("listedit")) {

            // element: TextArea
            if ("TextArea".equals(event.getName())) {
                return;
            }

            // element: edititemname
            if ("edititemname".equals(event.getName())) {
                return;
            }

            // element: saveitembutt
            if ("saveitembutt".equals(event.getName())) {
                onSaveItemClicked(event, commandSource);
                return;
            }

            // element: shoplistbutt2
            if ("shoplistbutt2".equals(event.getName())) {
                return;
            }

            // element: stockbutt2
            if ("stockbutt2".equals(event.getName())) {
                return;
            }

            // element: homebutt3
            if ("homebutt3".equals(event.getName())) {
                return;
            }
        }

        if (screen.equals("listadd")) {

            // element: TextArea
            if ("TextArea".equals(event.getName())) {
                return;
            }

            // element: iname
            if ("iname".equals(event.getName())) {
                return;
            }

            // element: addtolistbutt
            if ("addtolistbutt".equals(event.getName())) {
                onAddToListClicked(event, commandSource);
                return;
            }

            // element: shoplistbutt1
            if ("shoplistbutt1".equals(event.getName())) {
                return;
            }

            // element: stockbutt1
            if ("stockbutt1".equals(event.getName())) {
                // "stockbutt1" also appears on "shopping", and on both screens it returns without
                // a call.
                return;
            }

            // element: homebutt2
            if ("homebutt2".equals(event.getName())) {
                // "homebutt2" also appears on "stock"; both return without a call.
                return;
            }
        }

        if (screen.equals("frontsplash")) {

            // element: TextArea
            if ("TextArea".equals(event.getName())) {
                return;
            }
        }

        if (screen.equals("shopitemaction")) {

            // element: itemeditbutt
            if ("itemeditbutt".equals(event.getName())) {
                return;
            }

            // element: itemdelbutt
            if ("itemdelbutt".equals(event.getName())) {
                onItemDeleteClicked(event, commandSource);
                return;
            }

            // element: stockaddbutt
            if ("stockaddbutt".equals(event.getName())) {
                return;
            }

            // element: cancel
            if ("cancel".equals(event.getName())) {
                return;
            }
        }

        if (screen.equals("stockadd")) {

            // element: qttyamount
            if ("qttyamount".equals(event.getName())) {
                return;
            }

            // element: qttyunit
            if ("qttyunit".equals(event.getName())) {
                return;
            }

            // element: TextArea
            if ("TextArea".equals(event.getName())) {
                return;
            }

            // element: itemname
            if ("itemname".equals(event.getName())) {
                return;
            }

            // element: desc
            if ("desc".equals(event.getName())) {
                return;
            }

            // element: addpbutt
            if ("addpbutt".equals(event.getName())) {
                onAddPClicked(event, commandSource);
                return;
            }

            // element: Button
            if ("Button".equals(event.getName())) {
                return;
            }

            // element: Button3
            if ("Button3".equals(event.getName())) {
                return;
            }
        }

        if (screen.equals("stockitemview")) {

            // element: stockitem
            if ("stockitem".equals(event.getName())) {
                return;
            }

            // element: stockitemdesc
            if ("stockitemdesc".equals(event.getName())) {
                return;
            }

            // element: Button1
            if ("Button1".equals(event.getName())) {
                return;
            }

            // element: updateitembutt
            if ("updateitembutt".equals(event.getName())) {
                return;
            }

            // element: delitembutt
            if ("delitembutt".equals(event.getName())) {
                onDelItemClicked(event, commandSource);
                return;
            }

            // element: Button
            if ("Button".equals(event.getName())) {
                return;
            }

            // element: Button3
            if ("Button3".equals(event.getName())) {
                return;
            }
        }
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;updateitembutt&quot;
     * on the screen named &quot;stockitemedit&quot;.
     */
    protected void onUpdateItemClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;exitbutt&quot;
     * on the screen named &quot;dashboard&quot;.
     */
    protected void onExitClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;plist&quot;
     * on the screen named &quot;stock&quot;.
     */
    protected void onPlistClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;shopyes&quot;
     * on the screen named &quot;shopitemdeletedialog&quot;.
     */
    protected void onShopYesClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;shopno&quot;
     * on the screen named &quot;shopitemdeletedialog&quot;.
     */
    protected void onShopNoClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;stockyes&quot;
     * on the screen named &quot;stockitemdeletedialog&quot;.
     */
    protected void onStockYesClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;slist&quot;
     * on the screen named &quot;shopping&quot;.
     */
    protected void onSlistClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;saveitembutt&quot;
     * on the screen named &quot;listedit&quot;.
     */
    protected void onSaveItemClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;addtolistbutt&quot;
     * on the screen named &quot;listadd&quot;.
     */
    protected void onAddToListClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;itemdelbutt&quot;
     * on the screen named &quot;shopitemaction&quot;.
     */
    protected void onItemDeleteClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;addpbutt&quot;
     * on the screen named &quot;stockadd&quot;.
     */
    protected void onAddPClicked(Event event, CommandListener listener) {
    }

    /**
     * OVERRIDE in your <code>ScreenController</code> for the
     * event generating element named &quot;delitembutt&quot;
     * on the screen named &quot;stockitemview&quot;.
     */
    protected void onDelItemClicked(Event event, CommandListener listener) {
    }
}
