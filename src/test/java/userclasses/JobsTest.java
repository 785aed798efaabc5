/*
 * End-to-end JUnit tests drive the app only through its named components, using the static
 * AppDriver helpers to press keys, type text and read labels, list entries and messages. The
 * @Before hook starts the app before every test, so each test builds its own data from empty
 * lists. The private helpers bundle common paths: adding a shopping item, picking a list entry by
 * key, moving an item to the stockpile, answering a dialog and exiting. Each helper expects to be
 * called from a particular screen; addItem and moveToStock both start and end on the shopping
 * screen, so they can be chained.
 */
package userclasses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.AppDriver.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.App;
import unnamed.Dialog;

/**
 * The jobs of the app, each run from a new start by the phone's keys.
 */
public class JobsTest {

    @Before
    public void startApp() {
        // A fresh start before each test is why the first test can expect both counts to read 0.
        start();
    }

    /** From the shopping list: adds the item there. */
    private static void addItem(String name) {
        // Precondition: the shopping screen is current, since the add button is pressed there;
        // saving returns to that screen, which lets one call follow another directly.
        go("addtolistbutt1", "listadd");
        type("iname", name);
        go("addtolistbutt", "shopping");
    }

    /** From a list: selects its item at the index and waits for the screen it opens. */
    private static void select(String list, int index, String opens) {
        focus(list);
        // The index is the number of DOWN presses after the list gets focus, so index 0 fires on
        // the entry first reached and index 2 presses DOWN twice before FIRE.
        for (int i = 0; i < index; i++) {
            key(Canvas.DOWN);
        }
        key(Canvas.FIRE);
        waitFor(opens);
    }

    /** From the shopping list: moves its item at the index to the stockpile. */
    private static void moveToStock(int index, String amount, String unit, String description) {
        // A moved item leaves the shopping list, so the next item moves up to index 0; with Rice
        // and Salt listed, two calls with index 0 move Rice and then Salt.
        select("slist", index, "shopitemaction");
        go("stockaddbutt", "stockadd");
        type("qttyamount", amount);
        type("qttyunit", unit);
        type("desc", description);
        go("addpbutt", "shopping");
    }

    /** Presses Exit, checks the goodbye and waits for the app to end. */
    private static void exitApp() {
        press("exitbutt");
        // Only the opening words of the goodbye are fixed by this check; the rest of the message
        // may vary.
        assertTrue(message().startsWith("Thank you for using"));
        awaitEnd();
    }

    /** Presses the only button of a modal dialog with the title's message, after checking it. */
    private static void answer(String message) {
        // The current displayable must be a Dialog before its text is compared; FIRE then presses
        // its single button, and callers wait for the screen they expect next.
        assertTrue(current() instanceof Dialog);
        assertEquals(message, message());
        key(Canvas.FIRE);
    }

    @Test
    public void startShowsTheDashboardWithTheCountsOfBothLists() {
        // The two dashboard button labels carry the counts of the shopping list and the stockpile.
        assertEquals("Shop List(0)", text("shoppingbutt"));
        assertEquals("Stock List(0)", text("stockbutt"));
        go("shoppingbutt", "shopping");
        addItem("Milk");
        addItem("Eggs");
        // Moving Milk leaves Eggs on the shopping list, so each list ends up holding exactly one
        // item.
        moveToStock(0, "2", "bottles", "");
        go("homebutt1", "dashboard");
        assertEquals("Shop List(1)", text("shoppingbutt"));
        assertEquals("Stock List(1)", text("stockbutt"));
    }

    @Test
    public void shoppingListShowsItsItemsOrAHint() {
        go("shoppingbutt", "shopping");
        assertEquals("No Item on your shopping list yet! Add one now.", text("stop"));
        // With the list empty, focus starts on the add button rather than on the list.
        assertEquals("addtolistbutt1", current().getFocused().getName());
        addItem("Milk");
        addItem("Eggs");
        assertArrayEquals(new String[] { "Milk", "Eggs" }, items("slist"));
    }

    @Test
    public void addingRefusesAnEmptyOrDuplicateName() {
        go("shoppingbutt", "shopping");
        addItem("Milk");
        go("addtolistbutt1", "listadd");
        // A name made only of spaces gets the empty-name message, like a blank one.
        type("iname", "  ");
        // press rather than go, because a message appears instead of a new screen.
        press("addtolistbutt");
        assertEquals("Item name cannot be empty!", message());
        waitFor("listadd");
        // "MILK" clashes with the existing "Milk", so duplicate names are matched without regard
        // to case.
        type("iname", "MILK");
        press("addtolistbutt");
        answer("Item already exists. Please change details or edit original.");
        waitFor("listadd");
        go("shoplistbutt1", "shopping");
        assertArrayEquals(new String[] { "Milk" }, items("slist"));
    }

    @Test
    public void selectingAShoppingItemOffersItsActions() {
        go("shoppingbutt", "shopping");
        addItem("Milk");
        select("slist", 0, "shopitemaction");
        go("cancel", "shopping");
    }

    @Test
    public void editingRenamesAndRefusesEmptyOrDuplicateNames() {
        go("shoppingbutt", "shopping");
        addItem("Eggs");
        // Eggs now sits only in the stockpile, so the later clash with "eggs" shows that a rename
        // is checked against stockpile names too.
        moveToStock(0, "6", "pieces", "");
        addItem("Milk");
        addItem("Tea");
        select("slist", 0, "shopitemaction");
        go("itemeditbutt", "listedit");
        assertEquals("Milk", text("edititemname"));
        type("edititemname", "");
        press("saveitembutt");
        assertEquals("Item name cannot be empty!", message());
        waitFor("listedit");
        type("edititemname", "eggs");
        press("saveitembutt");
        answer("Item already exists. Please change details or edit original.");
        waitFor("listedit");
        // "tea" clashes with Tea, which is still on the shopping list.
        type("edititemname", "tea");
        press("saveitembutt");
        answer("Item already exists. Please change details or edit original.");
        waitFor("listedit");
        type("edititemname", "Bread");
        go("saveitembutt", "shopping");
        // The renamed item keeps its place at the top, ahead of Tea.
        assertArrayEquals(new String[] { "Bread", "Tea" }, items("slist"));
    }

    @Test
    public void deletingAsksFirst() {
        go("shoppingbutt", "shopping");
        addItem("Milk");
        select("slist", 0, "shopitemaction");
        go("itemdelbutt", "shopitemdeletedialog");
        // Answering no returns to the item's action screen, not to the list.
        go("shopno", "shopitemaction");
        go("itemdelbutt", "shopitemdeletedialog");
        press("shopyes");
        assertEquals("Item has been deleted from Shopping list!", message());
        waitFor("shopping");
        assertEquals(0, items("slist").length);
    }

    @Test
    public void addingToStockMovesTheItemWithItsDetails() {
        go("shoppingbutt", "shopping");
        addItem("Staplers");
        select("slist", 0, "shopitemaction");
        go("stockaddbutt", "stockadd");
        assertEquals("Staplers", text("itemname"));
        // Pressing the amount field opens its text editor, whose constraints must be NUMERIC.
        press("qttyamount");
        assertEquals(javax.microedition.lcdui.TextField.NUMERIC, editor().getConstraints());
        // The editor has replaced the form, so the app's display is made current again through the
        // emulator bridge before typing resumes.
        MIDletBridge.getMIDletAccess().getDisplayAccess().setCurrent(App.getDisplay());
        idle();
        type("qttyunit", "packs");
        // The amount is still empty here, so saving is refused.
        press("addpbutt");
        answer("Item unit and unit number cannot be empty.");
        waitFor("stockadd");
        // An amount of "0" and then a lone "-" get the same refusal as an empty amount.
        type("qttyamount", "0");
        press("addpbutt");
        answer("Item unit and unit number cannot be empty.");
        waitFor("stockadd");
        type("qttyamount", "-");
        press("addpbutt");
        answer("Item unit and unit number cannot be empty.");
        waitFor("stockadd");
        type("qttyamount", "12");
        type("desc", "blue ones");
        go("addpbutt", "shopping");
        assertEquals(0, items("slist").length);
        go("stockbutt1", "stock");
        // Stock entries read as amount, unit, "of", name.
        assertArrayEquals(new String[] { "12 packs of Staplers" }, items("plist"));
    }

    @Test
    public void stockListShowsSummariesAndSendsZeroAmountsBack() {
        go("stockbutt", "stock");
        assertEquals("No Item in your Stockpile yet! Add one from Shopping list now.", text("ptop"));
        go("shopbutt2", "shopping");
        addItem("Rice");
        addItem("Salt");
        moveToStock(0, "3", "bags", "");
        moveToStock(0, "1", "box", "");
        go("stockbutt1", "stock");
        assertArrayEquals(new String[] { "3 bags of Rice", "1 box of Salt" }, items("plist"));
        // Rice is the first entry, having been moved first.
        select("plist", 0, "stockitemview");
        go("updateitembutt", "stockitemedit");
        type("itemamount1", "0");
        // An amount of 0 takes the item off the stockpile; the check at the end shows its name
        // returned to the shopping list.
        go("updateitembutt", "stock");
        assertArrayEquals(new String[] { "1 box of Salt" }, items("plist"));
        select("plist", 0, "stockitemview");
        assertEquals("1 box of Salt", text("stockitem"));
        // On the stock item screen, this button leads to the shopping list.
        go("Button", "shopping");
        assertArrayEquals(new String[] { "Rice" }, items("slist"));
    }

    @Test
    public void selectingAStockItemShowsIt() {
        go("shoppingbutt", "shopping");
        addItem("Staplers");
        moveToStock(0, "12", "packs", "from the corner shop");
        go("stockbutt1", "stock");
        select("plist", 0, "stockitemview");
        assertEquals("12 packs of Staplers", text("stockitem"));
        assertEquals("from the corner shop", text("stockitemdesc"));
    }

    @Test
    public void editingAStockItemChangesItOrRefuses() {
        go("shoppingbutt", "shopping");
        addItem("Rice");
        // Milk stays on the shopping list, so renaming the stock item to "milk" clashes with it.
        addItem("Milk");
        moveToStock(0, "3", "bags", "white");
        go("stockbutt1", "stock");
        select("plist", 0, "stockitemview");
        go("updateitembutt", "stockitemedit");
        assertEquals("3", text("itemamount1"));
        assertEquals("bags", text("itemunit1"));
        assertEquals("Rice", text("itemname1"));
        assertEquals("white", text("itemdesc1"));
        type("itemname1", "");
        press("updateitembutt");
        assertEquals("Item's name, unit or amount cannot be empty/null.", message());
        waitFor("stockitemedit");
        type("itemname1", "milk");
        press("updateitembutt");
        answer("Item already exists. Please change details or edit original.");
        waitFor("stockitemedit");
        // The name is restored first so that the bad amount alone causes the next refusal.
        type("itemname1", "Rice");
        type("itemamount1", "-");
        press("updateitembutt");
        assertEquals("Item's name, unit or amount cannot be empty/null.", message());
        waitFor("stockitemedit");
        type("itemamount1", "5");
        type("itemunit1", "kilos");
        go("updateitembutt", "stock");
        assertArrayEquals(new String[] { "5 kilos of Rice" }, items("plist"));
    }

    @Test
    public void deletingAStockItemPutsItsNameBackOnTheShoppingList() {
        go("shoppingbutt", "shopping");
        addItem("Rice");
        moveToStock(0, "3", "bags", "");
        go("stockbutt1", "stock");
        select("plist", 0, "stockitemview");
        go("delitembutt", "stockitemdeletedialog");
        // Answering no returns to the stock item's view.
        go("stockno", "stockitemview");
        go("delitembutt", "stockitemdeletedialog");
        press("stockyes");
        assertEquals("Item has been deleted from your Stockpile!", message());
        waitFor("stock");
        assertEquals(0, items("plist").length);
        go("shopbutt2", "shopping");
        // Deleting from the stock list puts the name back on the shopping list, just as an amount
        // of 0 does.
        assertArrayEquals(new String[] { "Rice" }, items("slist"));
    }

    @Test
    public void everyButtonGoesWhereItSays() {
        // Entries come in pairs: a component to go through at an even index, then the screen
        // expected after it; an odd length would overrun at walk[i + 1].
        String[] walk = {
            "info", "about", "Button1", "shopping", "homebutt1", "dashboard", "info", "about",
            "Button2", "stock", "homebutt2", "dashboard", "info", "about", "Button", "dashboard",
            "help", "help", "Button1", "shopping", "stockbutt1", "stock", "shopbutt2", "shopping",
            "addtolistbutt1", "listadd", "stockbutt1", "stock", "homebutt2", "dashboard", "help",
            "help", "Button2", "stock", "shopbutt2", "shopping", "addtolistbutt1", "listadd",
            "homebutt2", "dashboard", "help", "help", "Button", "dashboard", "shoppingbutt",
            "shopping", "addtolistbutt1", "listadd", "shoplistbutt1", "shopping", "homebutt1",
            "dashboard", "stockbutt", "stock" };
        for (int i = 0; i < walk.length; i += 2) {
            go(walk[i], walk[i + 1]);
        }
        // The walk ends on the stock screen with an empty stockpile, so its hint text must show.
        assertTrue(text("ptop").length() > 0);
        go("homebutt2", "dashboard");
        go("info", "about");
        // indexOf > 0 needs "Credits" to appear somewhere after the very start of the text.
        assertTrue(text("aboutstory").indexOf("Credits") > 0);
        go("Button", "dashboard");
        go("help", "help");
        assertTrue(text("helpstory").indexOf(" is really easy to use!") > 0);
        go("Button1", "shopping");
        // The item walk below selects from slist, so the shopping list needs at least one entry.
        addItem("Rice");
        String[] itemWalk = {
            "slist", "shopitemaction", "itemeditbutt", "listedit", "shoplistbutt2", "shopping",
            "slist", "shopitemaction", "itemeditbutt", "listedit", "stockbutt2", "stock",
            "shopbutt2", "shopping", "slist", "shopitemaction", "itemeditbutt", "listedit",
            "homebutt3", "dashboard", "shoppingbutt", "shopping", "slist", "shopitemaction",
            "stockaddbutt", "stockadd", "Button", "shopping", "slist", "shopitemaction",
            "stockaddbutt", "stockadd", "Button3", "dashboard", "shoppingbutt", "shopping" };
        for (int i = 0; i < itemWalk.length; i += 2) {
            go(itemWalk[i], itemWalk[i + 1]);
        }
        // The stock walk selects from plist, so one item is moved to the stockpile first.
        moveToStock(0, "3", "bags", "");
        String[] stockWalk = {
            "stockbutt1", "stock", "plist", "stockitemview", "Button1", "stock", "plist",
            "stockitemview", "Button", "shopping", "stockbutt1", "stock", "plist", "stockitemview",
            "Button3", "dashboard", "stockbutt", "stock", "plist", "stockitemview",
            "updateitembutt", "stockitemedit", "Button", "shopping", "stockbutt1", "stock",
            "plist", "stockitemview", "updateitembutt", "stockitemedit", "Button3", "dashboard" };
        for (int i = 0; i < stockWalk.length; i += 2) {
            go(stockWalk[i], stockWalk[i + 1]);
        }
    }

    @Test
    public void exitSaysGoodbyeThenEnds() {
        exitApp();
    }

    @Test
    public void bothListsAreThereAfterAStartAgain() {
        go("shoppingbutt", "shopping");
        addItem("Rice");
        addItem("Milk");
        moveToStock(0, "3", "bags", "white");
        // Exit is pressed from the dashboard, the same screen the exit test starts from.
        go("homebutt1", "dashboard");
        exitApp();
        // Counts of 1 after the restart, together with the stored description, show that both
        // lists and their item details outlast an exit.
        restart();
        assertEquals("Shop List(1)", text("shoppingbutt"));
        assertEquals("Stock List(1)", text("stockbutt"));
        go("stockbutt", "stock");
        select("plist", 0, "stockitemview");
        assertEquals("3 bags of Rice", text("stockitem"));
        assertEquals("white", text("stockitemdesc"));
    }
}
