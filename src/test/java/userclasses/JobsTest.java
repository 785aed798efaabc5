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
        start();
    }

    /** From the shopping list: adds the item there. */
    private static void addItem(String name) {
        press("addtolistbutt1");
        waitFor("listadd");
        type("iname", name);
        press("addtolistbutt");
        waitFor("shopping");
    }

    /** From a list: selects its item at the index and waits for the screen it opens. */
    private static void select(String list, int index, String opens) {
        focus(list);
        for (int i = 0; i < index; i++) {
            key(Canvas.DOWN);
        }
        key(Canvas.FIRE);
        waitFor(opens);
    }

    /** From the shopping list: moves its item at the index to the stockpile. */
    private static void moveToStock(int index, String amount, String unit, String description) {
        select("slist", index, "shopitemaction");
        press("stockaddbutt");
        waitFor("stockadd");
        type("qttyamount", amount);
        type("qttyunit", unit);
        type("desc", description);
        press("addpbutt");
        waitFor("shopping");
    }

    /** Presses Exit, checks the goodbye and waits for the app to end. */
    private static void exitApp() {
        press("exitbutt");
        assertEquals("Thank you for using My Stockpile", message());
        awaitEnd();
    }

    /** Presses the only button of a modal dialog with the title's message, after checking it. */
    private static void answer(String message) {
        assertTrue(current() instanceof Dialog);
        assertEquals(message, message());
        key(Canvas.FIRE);
    }

    @Test
    public void startShowsTheDashboardWithTheCountsOfBothLists() {
        assertEquals("Shop List(0)", text("shoppingbutt"));
        assertEquals("Stock List(0)", text("stockbutt"));
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Milk");
        addItem("Eggs");
        moveToStock(0, "2", "bottles", "");
        press("homebutt1");
        waitFor("dashboard");
        assertEquals("Shop List(1)", text("shoppingbutt"));
        assertEquals("Stock List(1)", text("stockbutt"));
    }

    @Test
    public void shoppingListShowsItsItemsOrAHint() {
        press("shoppingbutt");
        waitFor("shopping");
        assertEquals("No Item on your shopping list yet! Add one now.", text("stop"));
        assertEquals("addtolistbutt1", current().getFocused().getName());
        addItem("Milk");
        addItem("Eggs");
        assertArrayEquals(new String[] { "Milk", "Eggs" }, items("slist"));
    }

    @Test
    public void addingRefusesAnEmptyOrDuplicateName() {
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Milk");
        press("addtolistbutt1");
        waitFor("listadd");
        type("iname", "  ");
        press("addtolistbutt");
        assertEquals("Item name cannot be empty!", message());
        waitFor("listadd");
        type("iname", "MILK");
        press("addtolistbutt");
        answer("Item already exists. Please change details or edit original.");
        waitFor("listadd");
        press("shoplistbutt1");
        waitFor("shopping");
        assertArrayEquals(new String[] { "Milk" }, items("slist"));
    }

    @Test
    public void selectingAShoppingItemOffersItsActions() {
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Milk");
        select("slist", 0, "shopitemaction");
        press("cancel");
        waitFor("shopping");
    }

    @Test
    public void editingRenamesAndRefusesEmptyOrDuplicateNames() {
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Eggs");
        moveToStock(0, "6", "pieces", "");
        addItem("Milk");
        addItem("Tea");
        select("slist", 0, "shopitemaction");
        press("itemeditbutt");
        waitFor("listedit");
        assertEquals("Milk", text("edititemname"));
        type("edititemname", "");
        press("saveitembutt");
        assertEquals("Item name cannot be empty!", message());
        waitFor("listedit");
        type("edititemname", "eggs");
        press("saveitembutt");
        answer("Item already exists. Please change details or edit original.");
        waitFor("listedit");
        type("edititemname", "tea");
        press("saveitembutt");
        answer("Item already exists. Please change details or edit original.");
        waitFor("listedit");
        type("edititemname", "Bread");
        press("saveitembutt");
        waitFor("shopping");
        assertArrayEquals(new String[] { "Bread", "Tea" }, items("slist"));
    }

    @Test
    public void deletingAsksFirst() {
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Milk");
        select("slist", 0, "shopitemaction");
        press("itemdelbutt");
        waitFor("shopitemdeletedialog");
        press("shopno");
        waitFor("shopitemaction");
        press("itemdelbutt");
        waitFor("shopitemdeletedialog");
        press("shopyes");
        assertEquals("Item has been deleted from Shopping list!", message());
        waitFor("shopping");
        assertEquals(0, items("slist").length);
    }

    @Test
    public void addingToStockMovesTheItemWithItsDetails() {
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Staplers");
        select("slist", 0, "shopitemaction");
        press("stockaddbutt");
        waitFor("stockadd");
        assertEquals("Staplers", text("itemname"));
        press("qttyamount");
        assertEquals(javax.microedition.lcdui.TextField.NUMERIC, editor().getConstraints());
        MIDletBridge.getMIDletAccess().getDisplayAccess().setCurrent(App.getDisplay());
        idle();
        type("qttyunit", "packs");
        press("addpbutt");
        answer("Item unit and unit number cannot be empty.");
        waitFor("stockadd");
        type("qttyamount", "0");
        press("addpbutt");
        answer("Item unit and unit number cannot be empty.");
        waitFor("stockadd");
        type("qttyamount", "12");
        type("desc", "blue ones");
        press("addpbutt");
        waitFor("shopping");
        assertEquals(0, items("slist").length);
        press("stockbutt1");
        waitFor("stock");
        assertArrayEquals(new String[] { "12 packs of Staplers" }, items("plist"));
    }

    @Test
    public void stockListShowsSummariesAndSendsZeroAmountsBack() {
        press("stockbutt");
        waitFor("stock");
        assertEquals("No Item in your Stockpile yet! Add one from Shopping list now.", text("ptop"));
        press("shopbutt2");
        waitFor("shopping");
        addItem("Rice");
        addItem("Salt");
        moveToStock(0, "3", "bags", "");
        moveToStock(0, "1", "box", "");
        press("stockbutt1");
        waitFor("stock");
        assertArrayEquals(new String[] { "3 bags of Rice", "1 box of Salt" }, items("plist"));
        select("plist", 0, "stockitemview");
        press("updateitembutt");
        waitFor("stockitemedit");
        type("itemamount1", "0");
        press("updateitembutt");
        waitFor("stock");
        assertArrayEquals(new String[] { "1 box of Salt" }, items("plist"));
        select("plist", 0, "stockitemview");
        assertEquals("1 box of Salt", text("stockitem"));
        press("Button");
        waitFor("shopping");
        assertArrayEquals(new String[] { "Rice" }, items("slist"));
    }

    @Test
    public void selectingAStockItemShowsIt() {
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Staplers");
        moveToStock(0, "12", "packs", "from the corner shop");
        press("stockbutt1");
        waitFor("stock");
        select("plist", 0, "stockitemview");
        assertEquals("12 packs of Staplers", text("stockitem"));
        assertEquals("from the corner shop", text("stockitemdesc"));
    }

    @Test
    public void editingAStockItemChangesItOrRefuses() {
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Rice");
        addItem("Milk");
        moveToStock(0, "3", "bags", "white");
        press("stockbutt1");
        waitFor("stock");
        select("plist", 0, "stockitemview");
        press("updateitembutt");
        waitFor("stockitemedit");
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
        type("itemname1", "Rice");
        type("itemamount1", "5");
        type("itemunit1", "kilos");
        press("updateitembutt");
        waitFor("stock");
        assertArrayEquals(new String[] { "5 kilos of Rice" }, items("plist"));
    }

    @Test
    public void deletingAStockItemPutsItsNameBackOnTheShoppingList() {
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Rice");
        moveToStock(0, "3", "bags", "");
        press("stockbutt1");
        waitFor("stock");
        select("plist", 0, "stockitemview");
        press("delitembutt");
        waitFor("stockitemdeletedialog");
        press("stockno");
        waitFor("stockitemview");
        press("delitembutt");
        waitFor("stockitemdeletedialog");
        press("stockyes");
        assertEquals("Item has been deleted from your Stockpile!", message());
        waitFor("stock");
        assertEquals(0, items("plist").length);
        press("shopbutt2");
        waitFor("shopping");
        assertArrayEquals(new String[] { "Rice" }, items("slist"));
    }

    @Test
    public void everyButtonGoesWhereItSays() {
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
            press(walk[i]);
            waitFor(walk[i + 1]);
        }
        assertTrue(text("ptop").length() > 0);
        press("homebutt2");
        waitFor("dashboard");
        press("info");
        waitFor("about");
        assertTrue(text("aboutstory").indexOf("Credits") > 0);
        press("Button");
        waitFor("dashboard");
        press("help");
        waitFor("help");
        assertTrue(text("helpstory").startsWith("My Stockpile is really easy to use!"));
        press("Button1");
        waitFor("shopping");
        addItem("Rice");
        String[] itemWalk = {
            "slist", "shopitemaction", "itemeditbutt", "listedit", "shoplistbutt2", "shopping",
            "slist", "shopitemaction", "itemeditbutt", "listedit", "stockbutt2", "stock",
            "shopbutt2", "shopping", "slist", "shopitemaction", "itemeditbutt", "listedit",
            "homebutt3", "dashboard", "shoppingbutt", "shopping", "slist", "shopitemaction",
            "stockaddbutt", "stockadd", "Button", "shopping", "slist", "shopitemaction",
            "stockaddbutt", "stockadd", "Button3", "dashboard", "shoppingbutt", "shopping" };
        for (int i = 0; i < itemWalk.length; i += 2) {
            press(itemWalk[i]);
            waitFor(itemWalk[i + 1]);
        }
        moveToStock(0, "3", "bags", "");
        String[] stockWalk = {
            "stockbutt1", "stock", "plist", "stockitemview", "Button1", "stock", "plist",
            "stockitemview", "Button", "shopping", "stockbutt1", "stock", "plist", "stockitemview",
            "Button3", "dashboard", "stockbutt", "stock", "plist", "stockitemview",
            "updateitembutt", "stockitemedit", "Button", "shopping", "stockbutt1", "stock",
            "plist", "stockitemview", "updateitembutt", "stockitemedit", "Button3", "dashboard" };
        for (int i = 0; i < stockWalk.length; i += 2) {
            press(stockWalk[i]);
            waitFor(stockWalk[i + 1]);
        }
    }

    @Test
    public void exitSaysGoodbyeThenEnds() {
        exitApp();
    }

    @Test
    public void bothListsAreThereAfterAStartAgain() {
        press("shoppingbutt");
        waitFor("shopping");
        addItem("Rice");
        addItem("Milk");
        moveToStock(0, "3", "bags", "white");
        press("homebutt1");
        waitFor("dashboard");
        exitApp();
        restart();
        assertEquals("Shop List(1)", text("shoppingbutt"));
        assertEquals("Stock List(1)", text("stockbutt"));
        press("stockbutt");
        waitFor("stock");
        select("plist", 0, "stockitemview");
        assertEquals("3 bags of Rice", text("stockitem"));
        assertEquals("white", text("stockitemdesc"));
    }
}
