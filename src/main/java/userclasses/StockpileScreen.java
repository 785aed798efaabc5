/*
 * Runs the forms of a shopping list and stockpile app through overridden hooks named after its
 * forms and components. Both lists are Vectors in Storage under "Shoppingdata" and "Stockdata".
 * Most handlers reread a Vector, change it and write the whole Vector back, so shopItems and
 * stockItems are working copies. A list click stores the picked position, and the later dialogs
 * and edit forms act on the entry at that position, so the click must come first. Entries move
 * from the shopping list to the stockpile through the move form, and back when a stock entry is
 * deleted or the stock screen finds its amount at zero. Add and edit refuse a name that matches,
 * ignoring case, any other entry of either list.
 */
package userclasses;

import java.util.Vector;

import unnamed.App;
import unnamed.BoxLayout;
import unnamed.Button;
import unnamed.Caption;
import unnamed.CommandListener;
import unnamed.Component;
import unnamed.Dialog;
import unnamed.Event;
import unnamed.Handler;
import unnamed.Label;
import unnamed.ListComponent;
import unnamed.ListModel;
import unnamed.Navigator;
import unnamed.Screen;
import unnamed.ScreenController;
import unnamed.ScreenSource;
import unnamed.Storage;
import unnamed.Util;

/**
 * Controller for the forms defined in '/MyStock.res'. It keeps the shopping
 * list and the stockpile in the record store and moves items between them.
 */
public final class StockpileScreen extends ScreenController
{
	/**
	 * Field initialisers run in textual order, so resources must stay above backgroundImage, which
	 * reads the "mspback" image from it.
	 */
	private ScreenSource resources = getFactory();
	private Handler backgroundImage = this.resources.getImage( "mspback" );
	/**
	 * Working copy of the stored shopping Vector, reloaded by most handlers; it is null while
	 * nothing has been saved under "Shoppingdata".
	 */
	private Vector shopItems;
	/**
	 * Entry picked on the shopping list, but the duplicate scans also use it as a loop cursor, so
	 * after a scan it holds the last entry scanned rather than the picked one.
	 */
	private ShopItem selectedShopItem;
	private Vector stockItems;
	/**
	 * Entry shown or edited on the stock side; like selectedShopItem, it is also overwritten as a
	 * cursor by the duplicate scans and the zero-amount sweep.
	 */
	private StockItem selectedStockItem;
	/**
	 * Form looked up by a handler, either from the display or from the clicked component; each
	 * handler sets it before use.
	 */
	private Screen currentForm;
	/**
	 * Filled in by onDashboardShown(Screen) and reused by the exit dialog; until the dashboard has
	 * been shown, this class has set no text on it.
	 */
	private Label thankYouText = new Label();
	/**
	 * Trimmed form input, held between reading the fields and saving the entry in the add, edit
	 * and move handlers.
	 */
	private String newItemName;
	private String stockItemName;
	private String stockUnitName;
	private String stockUnitAmount;
	private String stockDescription;
	/**
	 * Position of the picked shopping entry in the stored Vector. It starts at 0, and
	 * isDuplicateName skips this position when a shopping entry is edited.
	 */
	private int selectedShopIndex;
	/**
	 * Position of the picked stock entry in the stored Vector. It starts at 0, and isDuplicateName
	 * skips this position when a stock entry is edited.
	 */
	private int selectedStockIndex;

	/**
	 * Creates the controller for the given resource file
	 */
	public StockpileScreen( String resourceName )
	{
		super( resourceName );
	}

	/**
	 * Registers the item types kept in the record store
	 */
	protected final void prepare()
	{
		setKeepSource( false );
		Navigator.getInstance().getLookAndFeel().setFocusScrolling( true );
		// These keys must equal what ShopItem.getObjectId() and StockItem.getObjectId() return, and the keys used for
		// every read and write in this class.
		Util.register( "Shoppingdata", ShopItem.class );
		Util.register( "Stockdata", StockItem.class );
	}

	/**
	 * Shows a short centered message dialog
	 */
	private static void showMessage( String message )
	{
		// Each call builds a fresh Dialog holding one read-only centred label of 3 rows by 20
		// columns.
		Dialog messageDialog = new Dialog();
		messageDialog.setLayout( new BoxLayout( BoxLayout.Y_AXIS ) );

		Label messageText = new Label();
		messageText.setAlignment( Label.CENTER );
		messageText.setFocusable( false );
		messageText.setText( message );
		messageText.setEditable( false );
		messageText.setGrowByContent( false );
		messageText.setEnabled( false );
		messageText.setRows( 3 );
		messageText.setColumns( 20 );

		messageDialog.addComponent( messageText );
		messageDialog.setTimeout( 1500L );
		messageDialog.showPacked( "Center", true );
	}

	/**
	 * Dashboard: shows the number of items in both lists
	 */
	protected final void onDashboardShown( Screen screen )
	{
		super.onDashboardShown( screen );
		// Both lists are reread so the counts reflect what is stored, not whatever the working
		// copies last held.
		this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );
		this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );

		// A missing Vector and an empty one both show 0; three stored entries give "Shop List(3)".
		if ( (this.shopItems != null) && (!this.shopItems.isEmpty()) )
		{
			String shopSize = String.valueOf( this.shopItems.size() );
			findShoppingButt( screen ).setText( new StringBuffer().append( "Shop List(" ).append( shopSize ).append( ")" ).toString() );
		}
		else
		{
			findShoppingButt( screen ).setText( "Shop List(0)" );
		}

		if ( (this.stockItems != null) && (!this.stockItems.isEmpty()) )
		{
			String stockSize = String.valueOf( this.stockItems.size() );
			findStockButt( screen ).setText( new StringBuffer().append( "Stock List(" ).append( stockSize ).append( ")" ).toString() );
		}
		else
		{
			findStockButt( screen ).setText( "Stock List(0)" );
		}

		// The label is only prepared here for the exit dialog; it is not added to the dashboard.
		this.thankYouText.setAlignment( Label.CENTER );
		this.thankYouText.setFocusable( false );
		this.thankYouText.setText( "Thank you for using My Stockpile" );
		this.thankYouText.setEditable( false );
		this.thankYouText.setGrowByContent( false );
		this.thankYouText.setEnabled( false );
		this.thankYouText.setRows( 3 );
		this.thankYouText.setColumns( 20 );
	}

	/**
	 * Exit: shows the goodbye dialog and closes the application
	 */
	protected final void onExitClicked( Event component, CommandListener event )
	{
		super.onExitClicked( component, event );

		Dialog goodbyeDialog = new Dialog();
		goodbyeDialog.setLayout( new BoxLayout( BoxLayout.Y_AXIS ) );

		Caption goodbyeImage = new Caption();
		goodbyeImage.setAlignment( Caption.CENTER );
		goodbyeImage.setIcon( this.backgroundImage );
		goodbyeImage.setFocusable( false );

		goodbyeDialog.addComponent( goodbyeImage );

		// Relies on onDashboardShown(Screen) having set the label's text and layout.
		goodbyeDialog.addComponent( this.thankYouText );
		goodbyeDialog.setTimeout( 4000L );

		goodbyeDialog.showPacked( "Center", true );

		App.getDisplay().exit();
	}

	/**
	 * About screen text
	 */
	protected final void onAboutShown( Screen screen )
	{
		super.onAboutShown( screen );

		String about = " My Stockpile is designed to help find out, at a glance, what you have in stock and what you need to replace. Never again will you have to buy when you do not need to.\n\n My Stockpile can be used for various sectors e.g. Housekeeping, Office supply monitoring, Mobile Library management and more.\n\n Credits \n\n Application developer: Jordan Ellis a.k.a Jay \n\n Icons used from Woothemes, Woofunction set created by Sam Porter[http://www.woothemes.com/2009/09/woofunction/].\n";

		// The cast assumes the "aboutstory" component in the resource is a Label.
		Label aboutLabel = (Label) find( "aboutstory", screen );
		aboutLabel.setText( about );
	}

	/**
	 * Help screen text
	 */
	protected final void onHelpShown( Screen screen )
	{
		super.onHelpShown( screen );
		
String help="My Stockpile is really easy to use! \n Dashboard \n The dashboard shows the number of items you have in the two sections i.e. your Shopping List and your Stock. It also provides menus to reach all aspects of the app from here - Shopping list, Stock, Help, About. You can also exit from here.\n\n Shopping List \n The Shopping List shows a list of the items that you want to purchase. Links let you add to the list, view your Stockpile or go back to the Dashboard. Sublinks let you delete/edit an item from the list.When you buy an item, click it on the list to add it to your stock.\n\n Add to Stock \n Click an item in your Shopping List, to choose whether to edit/delete/add it to your Stockpile or cancel the action. When you select 'Add to Stock' in the dialog, it presents you with a form where you can add other details e.g. the unit amount [in numerals], e.g. 1, 10, 200 etc; the unit name e.g. sticks, bags, packs, bushels, tubes etc; and a description where you can add other information like the price, store where you made the purchase etc.\n\n Stock \nThe Stock showss list of items bought. Links go to your Shopping List, or back to the Dashboard. The list shows a summary for each item e.g. 12 packets of Staplers. Clicking the item gives you all other details, options to edit/delete/go to Shopping List/go to Dashboard, or return to the Stockpile.\n\n Edit Item in Stock \nThis allows you to edit the unit amount, unit name, description and item name. Even if you change the item name totally, the app will not allow you to enter the new name in the shopping list, as both lists are connected. When you edit the value of the unit amount to zero [i.e. 0] and save, the item is automatically deleted from your Stockpile and added to your Shopping List. You can go to your Shopping List, or go back to the Dashboard.\n\n Rules \n- You cannot add an item directly to the Stockpile - it has to be moved from the Shopping List using 'Add to Stock'\n- It helps if you use plural forms for the unit names, e.g. bags, sticks etc, when entering more than 1 value.\n - To go to your device's native textform. longpress any numerical key.";

		// The cast assumes the "helpstory" component in the resource is a Label.
		Label helpLabel = (Label) find( "helpstory", screen );
		helpLabel.setText( help );
	}

	/**
	 * Shopping screen: shows a hint when the list is empty
	 */
	protected final void onShoppingShown( Screen screen )
	{
		super.onShoppingShown( screen );
		this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );

		// With no stored entries, focus moves to the add button and the "stop" label gets a hint;
		// otherwise the form stays as the resource defines it.
		if ( (this.shopItems == null) || (this.shopItems.isEmpty()) )
		{
			Button addToListButton = (Button) find( "addtolistbutt1", screen );
			screen.setFocused( addToListButton );

			Label emptyMsg = (Label) find( "stop", screen );
			emptyMsg.setText( "No Item on your shopping list yet! Add one now." );
		}
	}

	/**
	 * Fills the shopping list component
	 */
	protected final boolean isSlistAllowed( ListComponent slist )
	{
		// The superclass result is ignored; this method decides the return value itself.
		super.isSlistAllowed( slist );

		this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );

		// When nothing is stored, the list keeps its resource model and renderer; otherwise it is
		// modelled on the stored Vector and drawn by ShopItemRenderer.
		if ( (this.shopItems != null) && (!this.shopItems.isEmpty()) )
		{
			ListModel shopListModel = new ListModel( this.shopItems );
			slist.setModel( shopListModel );
			slist.setRenderer( new ShopItemRenderer( this, false ) );
		}
		// Returns true whether or not the list has entries.
		return true;
	}

	/**
	 * A shopping list entry was selected
	 */
	protected final void onSlistClicked( Event component, CommandListener event )
	{
		super.onSlistClicked( component, event );
		// The list is looked up in the parent of the clicked component.
		Component parent = component.getParent();

		ListComponent slist = (ListComponent) find( "slist", parent );
		// The list index is used directly on the stored vector. This works because isSlistAllowed(ListComponent) built the
		// list model from that same vector in the same order.
		this.selectedShopIndex = slist.getSelectedIndex();

		// The stored Vector is reread, and the entry at the list position is kept for the dialogs
		// and forms that follow.
		this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );
		this.selectedShopItem = (ShopItem) this.shopItems.elementAt( this.selectedShopIndex );

		// Opens the action dialog for the picked entry; later handlers depend on the index and
		// entry set above.
		runAction( "shopitemaction", null, component );
	}

	protected final void onItemDeleteClicked( Event component, CommandListener event )
	{
		super.onItemDeleteClicked( component, event );
		runAction( "shopitemdeletedialog", null, component );
	}

	/**
	 * Confirms deleting the selected shopping list entry
	 */
	protected final void onShopYesClicked( Event component, CommandListener event )
	{
		super.onShopYesClicked( component, event );
		// Uses the position saved when the entry was picked in onSlistClicked(Event, CommandListener).
		removeShopItem( this.selectedShopIndex );

		// The message is shown before the list form is loaded again.
		showMessage( "Item has been deleted from Shopping list!" );

		this.currentForm = App.getDisplay().getCurrent();
		// Loading "shopping" again rebuilds the list without the removed entry.
		loadComponent( "shopping", null );
	}

	/**
	 * Cancels deleting the selected shopping list entry
	 */
	protected final void onShopNoClicked( Event component, CommandListener event )
	{
		super.onShopNoClicked( component, event );
		this.currentForm = App.getDisplay().getCurrent();

		// The dialog is found in the form on display and disposed; storage is left as it was.
		Dialog confirmDelDialog = (Dialog) find( "shopitemdeletedialog", this.currentForm );
		confirmDelDialog.dispose();
	}

	/**
	 * Form for adding a shopping list entry
	 */
	protected final void onListAddShown( Screen screen )
	{
		super.onListAddShown( screen );

		// The name field is set so focus alone does not start editing, and its input modes begin
		// with "Abc".
		findIname( screen ).setEditOnFocus( false );
		String[] modes = { "Abc", "abc", "123" };
		findIname( screen ).setInputModeOrder( modes );

		screen.setFocused( findIname( screen ) );
	}

	/**
	 * Checks the name against both lists, skipping the selected entry of the list being edited:
	 * the stockpile when inStock is true, else the shopping list
	 */
	private boolean isDuplicateName( String name, boolean inStock )
	{
		// Example with inStock false while shopping entry 2 is edited to "Milk": entry 2 is
		// skipped, and a "milk" at any other shopping position or anywhere in the stockpile makes
		// it a duplicate. With inStock true the roles swap, so every shopping entry counts and the
		// stock entry at selectedStockIndex is skipped.
		boolean isDuplicate = false;
		this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );
		this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );

		if ( (this.shopItems != null) && (!this.shopItems.isEmpty()) )
		{
			int dataSize = this.shopItems.size();
			// limit is size - 1, so i covers every index; the scan continues after a match instead
			// of stopping.
			for ( int i = 0, limit = dataSize - 1; i <= limit; i++ )
			{
				this.selectedShopItem = (ShopItem) this.shopItems.elementAt( i );
				String itemName = this.selectedShopItem.getItemName();
				// The skip applies only to the list being edited, so an entry being renamed never
				// clashes with its own old name.
				if ( (inStock || i != this.selectedShopIndex) && (name.equalsIgnoreCase( itemName )) )
				{
					isDuplicate = true;
				}
			}
		}
		if ( (this.stockItems != null) && (!this.stockItems.isEmpty()) )
		{
			int dataSize = this.stockItems.size();
			for ( int i = 0, limit = dataSize - 1; i <= limit; i++ )
			{
				this.selectedStockItem = (StockItem) this.stockItems.elementAt( i );
				String itemName = this.selectedStockItem.getItemName();
				// The mirror of the shopping check: a stock position is skipped only when a stock
				// entry is being edited.
				if ( (!inStock || i != this.selectedStockIndex) && (name.equalsIgnoreCase( itemName )) )
				{
					isDuplicate = true;
				}
			}
		}
		return isDuplicate;
	}

	/**
	 * Needs a stored Vector with an entry at index; it rereads storage, removes by position and
	 * writes the whole Vector back, so later positions shift down by one.
	 */
	private void removeShopItem( int index )
	{
		this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );
		this.shopItems.removeElementAt( index );
		// trimToSize only shrinks spare capacity; the contents are unchanged.
		this.shopItems.trimToSize();
		Storage.getInstance().writeObject( "Shoppingdata", this.shopItems );
	}

	private void removeStockItem( int index )
	{
		this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );
		this.stockItems.removeElementAt( index );
		this.stockItems.trimToSize();
		Storage.getInstance().writeObject( "Stockdata", this.stockItems );
	}

	/**
	 * An amount that Integer.parseInt cannot read comes back as "", so the forms refuse it with the
	 * empty ones and the stock screen never meets it.
	 */
	private static String wholeNumberOrEmpty( String amount )
	{
		// "12" comes back as "12"; "1.5", "abc", "", a null input and a value too large for an int
		// all give "". A signed value such as "-3" parses and is returned as it is.
		try
		{
			Integer.parseInt( amount );
			return amount;
		}
		catch ( NumberFormatException e )
		{
			return "";
		}
	}

	/**
	 * Saves a new shopping list entry
	 */
	protected final void onAddToListClicked( Event component, CommandListener event )
	{
		super.onAddToListClicked( component, event );

		// The name is read from the form currently on display.
		this.currentForm = App.getDisplay().getCurrent();

		this.newItemName = findIname( this.currentForm ).getText().trim();

		// Input made only of spaces is empty after trim, so it stops here with a message.
		if ( this.newItemName.equals( "" ) )
		{
			showMessage( "Item name cannot be empty!" );
			return;
		}

		boolean isDuplicate = false;

		// every entry of both lists counts here, including the selected ones
		this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );
		this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );
		if ( (this.shopItems != null) && (!this.shopItems.isEmpty()) )
		{
			int dataSize = this.shopItems.size();
			for ( int i = 0, limit = dataSize - 1; i <= limit; i++ )
			{
				this.selectedShopItem = (ShopItem) this.shopItems.elementAt( i );
				// equalsIgnoreCase makes "milk" clash with a stored "Milk".
				if ( this.newItemName.equalsIgnoreCase( this.selectedShopItem.getItemName() ) )
				{
					isDuplicate = true;
				}
			}
		}
		if ( (this.stockItems != null) && (!this.stockItems.isEmpty()) )
		{
			int dataSize = this.stockItems.size();
			for ( int i = 0, limit = dataSize - 1; i <= limit; i++ )
			{
				this.selectedStockItem = (StockItem) this.stockItems.elementAt( i );
				if ( this.newItemName.equalsIgnoreCase( this.selectedStockItem.getItemName() ) )
				{
					isDuplicate = true;
				}
			}
		}

		if ( isDuplicate )
		{
			Dialog.show( "Duplicate?", "Item already exists. Please change details or edit original.", "", "OK" );
		}
		else
		{
			this.selectedShopItem = new ShopItem();
			this.selectedShopItem.setItemName( this.newItemName );

			// Storage is read again before appending; a null result means nothing has been saved
			// yet, so a new Vector starts the list.
			this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );
			if ( this.shopItems == null )
			{
				this.shopItems = new Vector();
			}
			// New entries go at the end, so the new entry's list position is the old size.
			this.shopItems.addElement( this.selectedShopItem );
			Storage.getInstance().writeObject( "Shoppingdata", this.shopItems );

			showMessage( "Item saved to Shopping list!" );

			loadComponent( "shopping", null );
		}
	}

	/**
	 * Form for editing the selected shopping list entry
	 */
	protected final void onListEditShown( Screen screen )
	{
		super.onListEditShown( screen );

		// Prefills the field with the name of the entry picked in onSlistClicked(Event, CommandListener).
		findEditItemName( screen ).setText( this.selectedShopItem.getItemName() );

		findEditItemName( screen ).setEditOnFocus( false );
		String[] modes = { "Abc", "abc", "123" };
		findEditItemName( screen ).setInputModeOrder( modes );

		screen.setFocused( findEditItemName( screen ) );
	}

	/**
	 * Saves the edited shopping list entry
	 */
	protected final void onSaveItemClicked( Event component, CommandListener event )
	{
		super.onSaveItemClicked( component, event );

		// The form is taken from the clicked component rather than from the display.
		this.currentForm = component.getScreen();

		this.newItemName = findEditItemName( this.currentForm ).getText().trim();

		if ( this.newItemName.equals( "" ) )
		{
			showMessage( "Item name cannot be empty!" );
			return;
		}

		// With false, the picked shopping entry is skipped, so saving "MILK" over "Milk" passes
		// while a stock entry named "milk" blocks it.
		boolean isDuplicate = isDuplicateName( this.newItemName, false );

		if ( isDuplicate )
		{
			Dialog.show( "Duplicate?", "Item already exists. Please change details or edit original.", "", "OK" );
		}
		else
		{
			// The entry at the saved position is renamed in the reread Vector, and the whole
			// Vector is written back with its order unchanged.
			this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );
			this.selectedShopItem = (ShopItem) this.shopItems.elementAt( this.selectedShopIndex );
			this.selectedShopItem.setItemName( this.newItemName );

			Storage.getInstance().writeObject( "Shoppingdata", this.shopItems );

			showMessage( "Item edited in Shopping list!" );

			loadComponent( "shopping", null );
		}
	}

	/**
	 * Form for moving the selected shopping list entry to the stockpile
	 */
	protected final void onStockAddShown( Screen screen )
	{
		super.onStockAddShown( screen );

		// The item name comes from the entry picked on the shopping list.
		findItemName( screen ).setText( this.selectedShopItem.getItemName() );

		findQttyUnit( screen ).setEditOnFocus( false );
		findQttyAmount( screen ).setEditOnFocus( false );
		// The amount field offers only the "123" mode and the unit field only "abc".
		String[] digits = { "123" };
		findQttyAmount( screen ).setInputModeOrder( digits );
		String[] lower = { "abc" };
		findQttyUnit( screen ).setInputModeOrder( lower );

		screen.setFocused( findQttyAmount( screen ) );
	}

	/**
	 * Saves the entry to the stockpile and removes it from the shopping list
	 */
	protected final void onAddPClicked( Event component, CommandListener event )
	{
		super.onAddPClicked( component, event );

		this.currentForm = component.getScreen();

		this.stockItemName = findItemName( this.currentForm ).getText().trim();
		this.stockUnitName = findQttyUnit( this.currentForm ).getText().trim();
		// wholeNumberOrEmpty turns any amount that is not a whole number into "", which the check
		// below treats as empty.
		this.stockUnitAmount = wholeNumberOrEmpty( findQttyAmount( this.currentForm ).getText().trim() );
		this.stockDescription = ((Label) find( "desc", this.currentForm )).getText().trim();

		// Because || short-circuits, parseInt runs only on a non-empty amount, which by then is
		// known to parse. "0" is refused and "5" passes, while the item name and description are
		// not checked here.
		if ( (this.stockUnitName.equals( "" )) || (this.stockUnitAmount.equals( "" )) || (Integer.parseInt( this.stockUnitAmount ) == 0) )
		{
			Dialog.show( "Empty?", "Item unit and unit number cannot be empty.", null, "OK" );
		}
		else
		{
			this.selectedStockItem = new StockItem();
			this.selectedStockItem.setItemName( this.stockItemName );
			this.selectedStockItem.setUnitName( this.stockUnitName );
			this.selectedStockItem.setUnitAmount( this.stockUnitAmount );
			this.selectedStockItem.setDescription( this.stockDescription );

			this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );
			if ( this.stockItems == null )
			{
				this.stockItems = new Vector();
			}
			// The stock entry is written before the shopping entry is removed; the two writes are
			// separate storage calls.
			this.stockItems.addElement( this.selectedStockItem );
			Storage.getInstance().writeObject( "Stockdata", this.stockItems );

			// Removes the shopping entry by the position picked in onSlistClicked(Event,
			// CommandListener).
			removeShopItem( this.selectedShopIndex );

			showMessage( "Item saved to your Stockpile!" );

			loadComponent( "shopping", null );
		}
	}

	/**
	 * Stock screen: shows a hint when empty, otherwise moves entries with a
	 * zero amount back to the shopping list
	 */
	protected final void onStockShown( Screen screen )
	{
		super.onStockShown( screen );
		this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );

		// With no stored entries, focus goes to the shopping button and the "ptop" label gets a
		// hint.
		if ( (this.stockItems == null) || (this.stockItems.isEmpty()) )
		{
			Button shoppingButton = (Button) find( "shopbutt2", screen );
			screen.setFocused( shoppingButton );

			Label emptyLabel = (Label) find( "ptop", screen );
			emptyLabel.setText( "No Item in your Stockpile yet! Add one from Shopping list now." );
		}
		else
		{
			this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );

			for ( int i = 0; i < this.stockItems.size(); i++ )
			{
				this.selectedStockItem = (StockItem) this.stockItems.elementAt( i );

				String unitAmount = this.selectedStockItem.getUnitAmount();
				String itemName = this.selectedStockItem.getItemName();

				// Stored amounts have passed wholeNumberOrEmpty, so parseInt gets a valid number
				// here. Only the stock edit form lets "0" through.
				if ( Integer.parseInt( unitAmount ) == 0 )
				{
					// removeStockItem replaces stockItems with the shortened Vector it reread, and
					// i-- rechecks the slot the next entry moved into. With A(0) and B(3), A is
					// removed at i = 0, B moves to 0, and i goes back to 0 so B is checked.
					removeStockItem( i );
					i--;

					this.selectedShopItem = new ShopItem();
					this.selectedShopItem.setItemName( itemName );

					this.shopItems = (Vector) Storage.getInstance().readObject( "Shoppingdata" );
					if ( this.shopItems == null )
					{
						this.shopItems = new Vector();
					}
					this.shopItems.addElement( this.selectedShopItem );
					Storage.getInstance().writeObject( "Shoppingdata", this.shopItems );

					// A message is shown for each entry moved.
					showMessage( "Item saved to Shopping list!" );
				}
			}
			// The list was filled before this hook ran, so it is given the entries that stay.
			( (ListComponent) find( "plist", screen ) ).setModel( new ListModel( this.stockItems ) );
		}
	}

	/**
	 * Fills the stockpile list component
	 */
	protected final boolean isPlistAllowed( ListComponent plist )
	{
		super.isPlistAllowed( plist );

		this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );

		// When nothing is stored, the list keeps its resource model and renderer; otherwise it is
		// modelled on the stored Vector and drawn by StockItemRenderer.
		if ( (this.stockItems != null) && (!this.stockItems.isEmpty()) )
		{
			ListModel stockListModel = new ListModel( this.stockItems );
			plist.setModel( stockListModel );
			plist.setRenderer( new StockItemRenderer( this, false ) );
		}
		// Returns true whether or not the list has entries.
		return true;

	}

	/**
	 * A stockpile entry was selected
	 */
	protected final void onPlistClicked( Event component, CommandListener event )
	{
		super.onPlistClicked( component, event );
		Component parent = component.getParent();

		ListComponent plist = (ListComponent) find( "plist", parent );
		// Only the position is kept here; the entry itself is read later by that position.
		this.selectedStockIndex = plist.getSelectedIndex();

		runAction( "stockitemview", null, component );
	}

	/**
	 * Shows the details of the selected stockpile entry
	 */
	protected final void onStockItemViewShown( Screen screen )
	{
		super.onStockItemViewShown( screen );

		this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );
		// Depends on the index from onPlistClicked(Event, CommandListener) still pointing at the same entry.
		this.selectedStockItem = (StockItem) this.stockItems.elementAt( this.selectedStockIndex );

		String itemName = this.selectedStockItem.getItemName();
		String unitName = this.selectedStockItem.getUnitName();
		String unitAmount = this.selectedStockItem.getUnitAmount();
		String itemDesc = this.selectedStockItem.getDescription();

		StringBuffer stockProperties = new StringBuffer();
		// Builds the same "amount unit of name" text as StockItemRenderer: amount "12", unit
		// "packs" and name "Pens" give "12 packs of Pens".
		stockProperties.append( unitAmount ).append( " " ).append( unitName ).append( " of " ).append( itemName );

		Label nameLabel = (Label) find( "stockitem", screen );
		nameLabel.setText( stockProperties.toString() );
		Label descLabel = (Label) find( "stockitemdesc", screen );
		// The description is shown on its own label below the summary.
		descLabel.setText( itemDesc );
	}

	protected final void onDelItemClicked( Event component, CommandListener event )
	{
		super.onDelItemClicked( component, event );

		runAction( "stockitemdeletedialog", null, component );
	}

	/**
	 * Confirms deleting the selected stockpile entry; its name goes back to
	 * the shopping list
	 */
	protected final void onStockYesClicked( Event component, CommandListener event )
	{
		super.onStockYesClicked( component, event );

		// The name comes from selectedStockItem as last set, which is the entry shown in detail
		// when no scan has run since.
		this.selectedShopItem = new ShopItem();
		this.selectedShopItem.setItemName( this.selectedStockItem.getItemName() );

		// shopItems is not reread here: the Vector the field last held, or a new one when it is
		// null, gets the entry and is written to storage.
		if ( this.shopItems == null )
		{
			this.shopItems = new Vector();
		}
		this.shopItems.addElement( this.selectedShopItem );
		Storage.getInstance().writeObject( "Shoppingdata", this.shopItems );

		// Removed by the position saved when the entry was picked in onPlistClicked(Event, CommandListener).
		removeStockItem( this.selectedStockIndex );

		showMessage( "Item has been deleted from your Stockpile!" );

		// Loading "stock" again rebuilds the list from storage without the removed entry.
		loadComponent( "stock", null );
	}

	/**
	 * Closes the stockpile delete dialog
	 */
	protected final boolean isCancellable()
	{
		boolean result = super.isCancellable();

		// Disposes the stock delete dialog found in the form on display, then returns the
		// superclass answer unchanged.
		this.currentForm = App.getDisplay().getCurrent();

		Dialog itemDialog = (Dialog) find( "stockitemdeletedialog", this.currentForm );
		itemDialog.dispose();

		return result;
	}

	/**
	 * Form for editing the selected stockpile entry
	 */
	protected final void onStockItemEditShown( Screen screen )
	{
		super.onStockItemEditShown( screen );

		// The amount and unit fields are set so focus alone does not start editing; the amount
		// takes digits and the unit lowercase letters.
		findItemAmount1( screen ).setEditOnFocus( false );
		findItemUnit1( screen ).setEditOnFocus( false );
 
		String[] digits = { "123" };
		findItemAmount1( screen ).setInputModeOrder( digits );
		String[] lower = { "abc" };
		findItemUnit1( screen ).setInputModeOrder( lower );
		findItemName1( screen ).setEditOnFocus( false ); 
		screen.setFocused( findItemAmount1( screen ) );

		// Reads from the stockItems field as an earlier handler left it, not from storage, at the
		// position picked in onPlistClicked(Event, CommandListener).
		this.selectedStockItem = (StockItem) this.stockItems.elementAt( this.selectedStockIndex );

		findItemAmount1( screen ).setText( this.selectedStockItem.getUnitAmount() );
		findItemUnit1( screen ).setText( this.selectedStockItem.getUnitName() );
		findItemName1( screen ).setText( this.selectedStockItem.getItemName() );
		findItemDesc1( screen ).setText( this.selectedStockItem.getDescription() );
	}

	/**
	 * Saves the edited stockpile entry
	 */
	protected final void onUpdateItemClicked( Event component, CommandListener event )
	{
		super.onUpdateItemClicked( component, event );

		this.currentForm = component.getScreen();

		// As in the move form, an amount that is not a whole number becomes "" and is refused by
		// the check below.
		this.stockUnitAmount = wholeNumberOrEmpty( findItemAmount1( this.currentForm ).getText().trim() );
		this.stockUnitName = findItemUnit1( this.currentForm ).getText().trim();
		this.stockItemName = findItemName1( this.currentForm ).getText().trim();
		this.stockDescription = findItemDesc1( this.currentForm ).getText().trim();

		boolean isDuplicate = false;

		// Unlike the move form, an amount of 0 passes here; onStockShown(Screen) later moves such an entry back to
		// the shopping list.
		if ( (this.stockUnitName.equals( "" )) || (this.stockUnitAmount.equals( "" )) || (this.stockItemName.equals( "" )) )
		{
			showMessage( "Item's name, unit or amount cannot be empty/null." );
		}
		else
		{
			// With true, the entry being edited is skipped, so keeping its name passes, while any
			// shopping entry with that name counts as a clash.
			isDuplicate = isDuplicateName( this.stockItemName, true );

			if ( isDuplicate )
			{
				Dialog.show( "Duplicate?", "Item already exists. Please change details or edit original.", "", "OK" );
			}
			else
			{
				// The edited entry keeps its position in the reread Vector, and the whole Vector
				// is written back.
				this.stockItems = (Vector) Storage.getInstance().readObject( "Stockdata" );
				this.selectedStockItem = (StockItem) this.stockItems.elementAt( this.selectedStockIndex );
				this.selectedStockItem.setItemName( this.stockItemName );
				this.selectedStockItem.setUnitName( this.stockUnitName );
				this.selectedStockItem.setUnitAmount( this.stockUnitAmount );
				this.selectedStockItem.setDescription( this.stockDescription );

				Storage.getInstance().writeObject( "Stockdata", this.stockItems );

				showMessage( "Item edited in Stockpile!" );

				// Loading "stock" again runs its shown hook, which is where an amount of 0 gets
				// moved back to the shopping list.
				loadComponent( "stock", null );
			}
		}
	}

}
