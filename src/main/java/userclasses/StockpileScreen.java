package userclasses;

import java.util.Vector;

import unnamed.aj;
import unnamed.az;
import unnamed.bx;
import unnamed.cg;
import unnamed.ci;
import unnamed.cr;
import unnamed.cs;
import unnamed.cx;
import unnamed.dd;
import unnamed.dg;
import unnamed.f;
import unnamed.h;
import unnamed.k;
import unnamed.l;
import unnamed.o;
import unnamed.q;
import unnamed.s;
import unnamed.t;

/**
 * Controller for the forms defined in '/MyStock.res'. It keeps the shopping
 * list and the stockpile in the record store and moves items between them.
 */
public final class StockpileScreen extends dg
{
	private dd resourcz = a();
	private q backgroundImage = this.resourcz.a_3( "mspback" );
	/**
	 * Both vectors are re-read under their keys before most uses; the fields hold whatever was
	 * read last.
	 */
	private Vector shopItems;
	private ShopItem selectedShopItem;
	private Vector stockItems;
	private StockItem selectedStockItem;
	private o currentForm;
	private aj thankYouText = new aj();
	private String newItemName;
	private String stockItemName;
	private String stockUnitName;
	private String stockUnitAmount;
	private String stockDescription;
	/**
	 * These are positions taken from the list components when an entry is picked. Delete, edit and
	 * move use them later, so any removal before that use shifts the entry they point at.
	 */
	private int selectedShopIndex;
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
	protected final void b()
	{
		a( false );
		cx.a().a_2().a( true );
		// These keys must equal what ShopItem.d() and StockItem.d() return, and the keys used for
		// every read and write in this class.
		cg.a( "Shoppingdata", ShopItem.class );
		cg.a( "Stockdata", StockItem.class );
	}

	/**
	 * Shows a short centered message dialog
	 */
	private static void showMessage( String message )
	{
		k messageDialog = new k();
		messageDialog.a( new ci( 2 ) );

		aj messageText = new aj();
		messageText.s( 4 );
		messageText.d( false );
		messageText.e( message );
		messageText.a_18( false );
		messageText.p( false );
		messageText.i( false );
		messageText.r( 3 );
		messageText.q( 20 );

		messageDialog.i( messageText );
		messageDialog.a( 1500L );
		messageDialog.a( "Center", true );
	}

	/**
	 * Dashboard: shows the number of items in both lists
	 */
	protected final void f( o screen )
	{
		super.f( screen );
		this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );
		this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );

		// A missing key and an empty vector both show a count of 0.
		if ( (this.shopItems != null) && (!this.shopItems.isEmpty()) )
		{
			// For example, three stored entries give "Shop List(3)".
			String shopSize = String.valueOf( this.shopItems.size() );
			a_7( screen ).e( new StringBuffer().append( "Shop List(" ).append( shopSize ).append( ")" ).toString() );
		}
		else
		{
			a_7( screen ).e( "Shop List(0)" );
		}

		if ( (this.stockItems != null) && (!this.stockItems.isEmpty()) )
		{
			String stockSize = String.valueOf( this.stockItems.size() );
			b_4( screen ).e( new StringBuffer().append( "Stock List(" ).append( stockSize ).append( ")" ).toString() );
		}
		else
		{
			b_4( screen ).e( "Stock List(0)" );
		}

		// The exit handler adds this label to its goodbye dialog as it stands, so its text and
		// style are set here each time the dashboard is shown.
		this.thankYouText.s( 4 );
		this.thankYouText.d( false );
		this.thankYouText.e( "Thank you for using My Stockpile" );
		this.thankYouText.a_18( false );
		this.thankYouText.p( false );
		this.thankYouText.i( false );
		this.thankYouText.r( 3 );
		this.thankYouText.q( 20 );
	}

	/**
	 * Exit: shows the goodbye dialog and closes the application
	 */
	protected final void c( f component, az event )
	{
		super.c( component, event );

		// The goodbye dialog is shown before the final display call at the end of this method.
		k mainDialog = new k();
		mainDialog.a( new ci( 2 ) );

		s modal = new s();
		modal.d( 4 );
		modal.d( this.backgroundImage );
		modal.d( false );

		mainDialog.i( modal );

		mainDialog.i( this.thankYouText );
		mainDialog.a( 4000L );

		String modeName = "Center";
		mainDialog.a( modeName, true );

		l display = l.a_2();
		display.f_2();
	}

	/**
	 * About screen text
	 */
	protected final void e( o screen )
	{
		super.e( screen );

		String art = " My Stockpile is designed to help find out, at a glance, what you have in stock and what you need to replace. Never again will you have to buy when you do not need to.\n\n My Stockpile can be used for various sectors e.g. Housekeeping, Office supply monitoring, Mobile Library management and more.\n\n Credits \n\n Application developer: Jordan Ellis a.k.a Jay \n\n Icons used from Woothemes, Woofunction set created by Sam Porter[http://www.woothemes.com/2009/09/woofunction/].\n";

		// The cast expects the form to hold a label component named "aboutstory"; "helpstory" in
		// the help screen works the same way.
		aj aboutLabel = (aj) a( "aboutstory", screen );
		aboutLabel.e( art );
	}

	/**
	 * Help screen text
	 */
	protected final void h( o screen )
	{
		super.h( screen );
		
String help="My Stockpile is really easy to use! \n Dashboard \n The dashboard shows the number of items you have in the two sections i.e. your Shopping List and your Stock. It also provides menus to reach all aspects of the app from here - Shopping list, Stock, Help, About. You can also exit from here.\n\n Shopping List \n The Shopping List shows a list of the items that you want to purchase. Links let you add to the list, view your Stockpile or go back to the Dashboard. Sublinks let you delete/edit an item from the list.When you buy an item, click it on the list to add it to your stock.\n\n Add to Stock \n Click an item in your Shopping List, to choose whether to edit/delete/add it to your Stockpile or cancel the action. When you select 'Add to Stock' in the dialog, it presents you with a form where you can add other details e.g. the unit amount [in numerals], e.g. 1, 10, 200 etc; the unit name e.g. sticks, bags, packs, bushels, tubes etc; and a description where you can add other information like the price, store where you made the purchase etc.\n\n Stock \nThe Stock showss list of items bought. Links go to your Shopping List, or back to the Dashboard. The list shows a summary for each item e.g. 12 packets of Staplers. Clicking the item gives you all other details, options to edit/delete/go to Shopping List/go to Dashboard, or return to the Stockpile.\n\n Edit Item in Stock \nThis allows you to edit the unit amount, unit name, description and item name. Even if you change the item name totally, the app will not allow you to enter the new name in the shopping list, as both lists are connected. When you edit the value of the unit amount to zero [i.e. 0] and save, the item is automatically deleted from your Stockpile and added to your Shopping List. You can go to your Shopping List, or go back to the Dashboard.\n\n Rules \n- You cannot add an item directly to the Stockpile - it has to be moved from the Shopping List using 'Add to Stock'\n- It helps if you use plural forms for the unit names, e.g. bags, sticks etc, when entering more than 1 value.\n - To go to your device's native textform. longpress any numerical key.";

		aj helpLabel = (aj) a( "helpstory", screen );
		helpLabel.e( help );
	}

	/**
	 * Shopping screen: shows a hint when the list is empty
	 */
	protected final void i( o screen )
	{
		super.i( screen );
		this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );

		// An absent key and an empty vector are handled alike.
		if ( (this.shopItems == null) || (this.shopItems.isEmpty()) )
		{
			unnamed.a viewShopButton = (unnamed.a) a( "addtolistbutt1", screen );
			screen.o( viewShopButton );

			aj emptyMsg = (aj) a( "stop", screen );
			emptyMsg.e( "No Item on your shopping list yet! Add one now." );
		}
	}

	/**
	 * Fills the shopping list component
	 */
	protected final boolean c( t slist )
	{
		super.c( slist );

		this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );

		// With a missing or empty vector no model or renderer is set; true is returned either way.
		if ( (this.shopItems != null) && (!this.shopItems.isEmpty()) )
		{
			cs shopListModel = new cs( this.shopItems );
			slist.a( shopListModel );
			slist.a( (cr) new ShopItemRenderer( this, false ) );
		}
		return true;
	}

	/**
	 * A shopping list entry was selected
	 */
	protected final void h( f component, az event )
	{
		super.h( component, event );
		h parent = component.a_2();

		t slist = (t) a( "slist", parent );
		// The list index is used directly on the stored vector. This works because c(t) built the
		// list model from that same vector in the same order.
		this.selectedShopIndex = slist.s_3();

		this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );
		this.selectedShopItem = (ShopItem) this.shopItems.elementAt( this.selectedShopIndex );

		a( "shopitemaction", null, component );
	}

	protected final void k( f component, az event )
	{
		super.k( component, event );
		a( "shopitemdeletedialog", null, component );
	}

	/**
	 * Confirms deleting the selected shopping list entry
	 */
	protected final void e( f component, az event )
	{
		super.e( component, event );
		// Uses the position saved when the entry was picked in h(f, az).
		removeShopItem( this.selectedShopIndex );

		showMessage( "Item has been deleted from Shopping list!" );

		this.currentForm = l.a_2().b_3();
		a( "shopping", (unnamed.e) null );
	}

	/**
	 * Cancels deleting the selected shopping list entry
	 */
	protected final void f( f component, az event )
	{
		super.f( component, event );
		this.currentForm = l.a_2().b_3();

		k confirmDelDialog = (k) a( "shopitemdeletedialog", this.currentForm );
		confirmDelDialog.F_2();
	}

	/**
	 * Form for adding a shopping list entry
	 */
	protected final void k( o screen )
	{
		super.k( screen );

		a( screen ).v( false );
		String[] modes = { "Abc", "abc", "123" };
		a( screen ).a( modes );

		screen.o( a( screen ) );
	}

	/**
	 * Checks the name against both lists, skipping the selected entries
	 */
	private boolean isDuplicateName( String name )
	{
		// Case is ignored, so "Milk" and "milk" clash. The loops move selectedShopItem and
		// selectedStockItem to the last entries scanned, so callers re-read the selected entry by
		// index afterwards.
		boolean isDuplicate = false;
		this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );
		this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );

		if ( (this.shopItems != null) && (!this.shopItems.isEmpty()) )
		{
			int dataSize = this.shopItems.size();
			// The limit is size minus one, so a size of 3 visits 0, 1 and 2.
			for ( int i = 0, limit = dataSize - 1; i <= limit; i++ )
			{
				this.selectedShopItem = (ShopItem) this.shopItems.elementAt( i );
				String itemName = this.selectedShopItem.getItemName();
				// Skipping the saved position lets an edited entry keep its own name without
				// counting as a duplicate.
				if ( (i != this.selectedShopIndex) && (name.equalsIgnoreCase( itemName )) )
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
				if ( (i != this.selectedStockIndex) && (name.equalsIgnoreCase( itemName )) )
				{
					isDuplicate = true;
				}
			}
		}
		return isDuplicate;
	}

	/**
	 * The index must be within 0 to size-1, or Vector throws ArrayIndexOutOfBoundsException. Later
	 * entries move down one place, and the whole shortened vector is stored back under its key.
	 */
	private void removeShopItem( int index )
	{
		this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );
		this.shopItems.removeElementAt( index );
		// Only frees spare capacity; the contents and order stay the same.
		this.shopItems.trimToSize();
		bx.a_2().a( "Shoppingdata", this.shopItems );
	}

	private void removeStockItem( int index )
	{
		this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );
		this.stockItems.removeElementAt( index );
		this.stockItems.trimToSize();
		bx.a_2().a( "Stockdata", this.stockItems );
	}

	/**
	 * Saves a new shopping list entry
	 */
	protected final void j( f component, az event )
	{
		super.j( component, event );

		this.currentForm = l.a_2().b_3();

		// After trim(), a name of only spaces counts as empty.
		this.newItemName = a( this.currentForm ).f_4().trim();

		if ( this.newItemName.equals( "" ) )
		{
			showMessage( "Item name cannot be empty!" );
			return;
		}

		String itemName = this.newItemName;
		// A new name has no position in either list yet, so unlike isDuplicateName no index is
		// skipped.
		boolean nameFlag = false;

		// every entry of both lists counts here, including the selected ones
		this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );
		this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );
		if ( (this.shopItems != null) && (!this.shopItems.isEmpty()) )
		{
			int dataSize = this.shopItems.size();
			for ( int i = 0, limit = dataSize - 1; i <= limit; i++ )
			{
				this.selectedShopItem = (ShopItem) this.shopItems.elementAt( i );
				if ( itemName.equalsIgnoreCase( this.selectedShopItem.getItemName() ) )
				{
					nameFlag = true;
				}
			}
		}
		if ( (this.stockItems != null) && (!this.stockItems.isEmpty()) )
		{
			int dataSize = this.stockItems.size();
			for ( int i = 0, limit = dataSize - 1; i <= limit; i++ )
			{
				this.selectedStockItem = (StockItem) this.stockItems.elementAt( i );
				if ( itemName.equalsIgnoreCase( this.selectedStockItem.getItemName() ) )
				{
					nameFlag = true;
				}
			}
		}

		if ( nameFlag )
		{
			k.a( "Duplicate?", "Item already exists. Please change details or edit original.", "", "OK" );
		}
		else
		{
			this.selectedShopItem = new ShopItem();
			this.selectedShopItem.setItemName( this.newItemName );

			this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );
			// Nothing is stored under the key yet, so the first entry starts a new vector.
			if ( this.shopItems == null )
			{
				this.shopItems = new Vector();
			}
			this.shopItems.addElement( this.selectedShopItem );
			bx.a_2().a( "Shoppingdata", this.shopItems );

			showMessage( "Item saved to Shopping list!" );

			a( "shopping", (unnamed.e) null );
		}
	}

	/**
	 * Form for editing the selected shopping list entry
	 */
	protected final void j( o screen )
	{
		super.j( screen );

		// Prefills the field with the name of the entry picked in h(f, az).
		g( (h) screen ).e( this.selectedShopItem.getItemName() );

		g( (h) screen ).v( false );
		String[] modes = { "Abc", "abc", "123" };
		g( (h) screen ).a( modes );

		screen.o( g( (h) screen ) );
	}

	/**
	 * Saves the edited shopping list entry
	 */
	protected final void i( f component, az event )
	{
		super.i( component, event );

		this.currentForm = component.a_9();

		this.newItemName = g( (h) this.currentForm ).f_4().trim();

		if ( this.newItemName.equals( "" ) )
		{
			showMessage( "Item name cannot be empty!" );
			return;
		}

		// The entry's own position is skipped, so saving an unchanged name is allowed.
		boolean nameFlag = isDuplicateName( this.newItemName );

		if ( nameFlag )
		{
			k.a( "Duplicate?", "Item already exists. Please change details or edit original.", "", "OK" );
		}
		else
		{
			this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );
			// Re-read by index because isDuplicateName left selectedShopItem on another entry. The
			// rename is made inside this vector, which is then stored back.
			this.selectedShopItem = (ShopItem) this.shopItems.elementAt( this.selectedShopIndex );
			this.selectedShopItem.setItemName( this.newItemName );

			bx.a_2().a( "Shoppingdata", this.shopItems );

			showMessage( "Item edited in Shopping list!" );

			a( "shopping", (unnamed.e) null );
		}
	}

	/**
	 * Form for moving the selected shopping list entry to the stockpile
	 */
	protected final void l( o screen )
	{
		super.l( screen );

		// The name is carried over from the picked shopping entry.
		a_8( screen ).e( this.selectedShopItem.getItemName() );

		e( (h) screen ).v( false );
		b_2( screen ).v( false );
		// The amount field gets only the "123" mode and the unit field only "abc".
		String[] modes = { "123" };
		b_2( screen ).a( modes );
		String[] lower = { "abc" };
		e( (h) screen ).a( lower );

		screen.o( b_2( screen ) );
	}

	/**
	 * Saves the entry to the stockpile and removes it from the shopping list
	 */
	protected final void l( f component, az event )
	{
		super.l( component, event );

		this.currentForm = component.a_9();

		this.stockItemName = a_8( this.currentForm ).f_4().trim();
		this.stockUnitName = e( (h) this.currentForm ).f_4().trim();
		this.stockUnitAmount = b_2( this.currentForm ).f_4().trim();
		this.stockDescription = ((aj) a( "desc", this.currentForm )).f_4().trim();

		// The empty checks run first, so parseInt never sees "". An amount of 0 is refused here
		// because the stock screen would send such an entry straight back to the shopping list.
		if ( (this.stockUnitName.equals( "" )) || (this.stockUnitAmount.equals( "" )) || (Integer.parseInt( this.stockUnitAmount ) == 0) )
		{
			k.a( "Empty?", "Item unit and unit number cannot be empty.", null, "OK" );
		}
		else
		{
			this.selectedStockItem = new StockItem();
			this.selectedStockItem.setItemName( this.stockItemName );
			this.selectedStockItem.setUnitName( this.stockUnitName );
			this.selectedStockItem.setUnitAmount( this.stockUnitAmount );
			this.selectedStockItem.setDescription( this.stockDescription );

			this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );
			if ( this.stockItems == null )
			{
				this.stockItems = new Vector();
			}
			// The entry is stored in the stockpile before the shopping entry is removed by its
			// saved position.
			this.stockItems.addElement( this.selectedStockItem );
			bx.a_2().a( "Stockdata", this.stockItems );

			removeShopItem( this.selectedShopIndex );

			showMessage( "Item saved to your Stockpile!" );

			a( "shopping", (unnamed.e) null );
		}
	}

	/**
	 * Stock screen: shows a hint when empty, otherwise moves entries with a
	 * zero amount back to the shopping list
	 */
	protected final void g( o screen )
	{
		super.g( screen );
		this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );

		if ( (this.stockItems == null) || (this.stockItems.isEmpty()) )
		{
			unnamed.a addItemButton = (unnamed.a) a( "shopbutt2", screen );
			screen.o( addItemButton );

			aj emptyLabel = (aj) a( "ptop", screen );
			emptyLabel.e( "No Item in your Stockpile yet! Add one from Shopping list now." );
		}
		else
		{
			this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );

			// size() is read on every pass because entries are removed inside the loop.
			for ( int i = 0; i < this.stockItems.size(); i++ )
			{
				this.selectedStockItem = (StockItem) this.stockItems.elementAt( i );

				String unitAmount = this.selectedStockItem.getUnitAmount();
				String itemName = this.selectedStockItem.getItemName();

				// parseInt throws NumberFormatException on a stored amount that is not a decimal
				// integer. In this class only the stock edit form lets an amount of 0 be saved,
				// and this is where those entries leave the stockpile.
				if ( Integer.parseInt( unitAmount ) == 0 )
				{
					removeStockItem( i );
					// Stepping back revisits the slot the next entry moved into. With amounts 0,
					// 0, 5 both zeros go, not only the first.
					i--;

					this.selectedShopItem = new ShopItem();
					this.selectedShopItem.setItemName( itemName );

					// Re-read on each move so several moved names add up in one stored vector.
					this.shopItems = (Vector) bx.a_2().a_3( "Shoppingdata" );
					if ( this.shopItems == null )
					{
						this.shopItems = new Vector();
					}
					this.shopItems.addElement( this.selectedShopItem );
					bx.a_2().a( "Shoppingdata", this.shopItems );

					showMessage( "Item saved to Shopping list!" );
				}
			}
		}
	}

	/**
	 * Fills the stockpile list component
	 */
	protected final boolean b( t plist )
	{
		super.b( plist );

		this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );

		if ( (this.stockItems != null) && (!this.stockItems.isEmpty()) )
		{
			cs stockListModel = new cs( this.stockItems );
			plist.a( stockListModel );
			plist.a( (cr) new StockItemRenderer( this, false ) );
		}
		return true;

	}

	/**
	 * A stockpile entry was selected
	 */
	protected final void d( f component, az event )
	{
		super.d( component, event );
		h parent = component.a_2();

		t plist = (t) a( "plist", parent );
		// This is the position in the stored stock vector, used later by the detail, edit and
		// delete handlers.
		this.selectedStockIndex = plist.s_3();

		a( "stockitemview", null, component );
	}

	/**
	 * Shows the details of the selected stockpile entry
	 */
	protected final void m( o screen )
	{
		super.m( screen );

		this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );
		// Depends on the index from d(f, az) still pointing at the same entry.
		this.selectedStockItem = (StockItem) this.stockItems.elementAt( this.selectedStockIndex );

		String itemName = this.selectedStockItem.getItemName();
		String unitName = this.selectedStockItem.getUnitName();
		String unitAmount = this.selectedStockItem.getUnitAmount();
		String itemDesc = this.selectedStockItem.getDescription();

		StringBuffer stockProperties = new StringBuffer();
		// For example, "12", "packs" and "Staplers" give "12 packs of Staplers", the same format
		// the list renderer uses.
		stockProperties.append( unitAmount ).append( " " ).append( unitName ).append( " of " ).append( itemName );

		aj nameLabel = (aj) a( "stockitem", screen );
		nameLabel.e( stockProperties.toString() );
		aj descLabel = (aj) a( "stockitemdesc", screen );
		descLabel.e( itemDesc );
	}

	protected final void m( f component, az event )
	{
		super.m( component, event );

		a( "stockitemdeletedialog", null, component );
	}

	/**
	 * Confirms deleting the selected stockpile entry; its name goes back to
	 * the shopping list
	 */
	protected final void g( f component, az event )
	{
		super.g( component, event );

		// The stock entry's name is copied back to the shopping list before the entry itself is
		// removed.
		this.selectedShopItem = new ShopItem();
		this.selectedShopItem.setItemName( this.selectedStockItem.getItemName() );

		if ( this.shopItems == null )
		{
			this.shopItems = new Vector();
		}
		this.shopItems.addElement( this.selectedShopItem );
		bx.a_2().a( "Shoppingdata", this.shopItems );

		// Removed by the position saved when the entry was picked in d(f, az).
		removeStockItem( this.selectedStockIndex );

		showMessage( "Item has been deleted from your Stockpile!" );

		a( "stock", (unnamed.e) null );
	}

	/**
	 * Closes the stockpile delete dialog
	 */
	protected final boolean b_5()
	{
		boolean result = super.b_5();

		this.currentForm = l.a_2().b_3();

		k itemDialog = (k) a( "stockitemdeletedialog", this.currentForm );
		itemDialog.F_2();

		return result;
	}

	/**
	 * Form for editing the selected stockpile entry
	 */
	protected final void d( o screen )
	{
		super.d( screen );

		f( (h) screen ).v( false );
		d( (h) screen ).v( false );
 
		String[] mode = { "123" }; 
		f( (h) screen ).a( mode ); 
		String[] modes = { "abc" }; 
		d( (h) screen ).a( modes ); 
		c( (h) screen ).v( false ); 
		screen.o( f( (h) screen ) );

		this.selectedStockItem = (StockItem) this.stockItems.elementAt( this.selectedStockIndex );

		// Prefills the four fields from the entry at the saved position.
		f( (h) screen ).e( this.selectedStockItem.getUnitAmount() );
		d( (h) screen ).e( this.selectedStockItem.getUnitName() );
		c( (h) screen ).e( this.selectedStockItem.getItemName() );
		b_3( screen ).e( this.selectedStockItem.getDescription() );
	}

	/**
	 * Saves the edited stockpile entry
	 */
	protected final void b( f component, az event )
	{
		super.b( component, event );

		this.currentForm = component.a_9();

		this.stockUnitAmount = f( (h) this.currentForm ).f_4().trim();
		this.stockUnitName = d( (h) this.currentForm ).f_4().trim();
		this.stockItemName = c( (h) this.currentForm ).f_4().trim();
		this.stockDescription = b_3( this.currentForm ).f_4().trim();

		boolean isDuplicate = false;

		// Unlike the move form, an amount of 0 passes here; g(o) later moves such an entry back to
		// the shopping list.
		if ( (this.stockUnitName.equals( "" )) || (this.stockUnitAmount.equals( "" )) || (this.stockItemName.equals( "" )) )
		{
			showMessage( "Item's name, unit or amount cannot be empty/null." );
		}
		else
		{
			// The entry's own stock position is skipped, so keeping the same name is not a
			// duplicate.
			isDuplicate = isDuplicateName( this.stockItemName );

			if ( isDuplicate )
			{
				k.a( "Duplicate?", "Item already exists. Please change details or edit original.", "", "OK" );
			}
			else
			{
				this.stockItems = (Vector) bx.a_2().a_3( "Stockdata" );
				// Re-read by index because isDuplicateName left selectedStockItem on another
				// entry.
				this.selectedStockItem = (StockItem) this.stockItems.elementAt( this.selectedStockIndex );
				this.selectedStockItem.setItemName( this.stockItemName );
				this.selectedStockItem.setUnitName( this.stockUnitName );
				this.selectedStockItem.setUnitAmount( this.stockUnitAmount );
				this.selectedStockItem.setDescription( this.stockDescription );

				bx.a_2().a( "Stockdata", this.stockItems );

				showMessage( "Item edited in Stockpile!" );

				a( "stock", (unnamed.e) null );
			}
		}
	}

}
