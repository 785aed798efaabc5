package userclasses;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.Externalizable;
import unnamed.Util;

/**
 * Shopping list entry. It holds the item name shown in the list on the
 * Shopping List screen and is kept in the record store under
 * "Shoppingdata".
 */
public class ShopItem implements Externalizable
{
	private String itemName;

	public final String getItemName()
	{
		return this.itemName;
	}

	public final void setItemName(String name)
	{
		this.itemName = name;
	}

	/** Writes the item to the record store. */
	public final void externalize(DataOutputStream output) throws IOException
	{
		// The stored record is this one string; the reader below must read back exactly what is
		// written here.
		Util.writeUTF(this.itemName, output);
	}

	/** Reads the item back from the record store. */
	public final void internalize(DataInputStream input) throws IOException
	{
		this.itemName = Util.readUTF(input);
	}

	/** Key under which this type is stored. */
	public final String getObjectId()
	{
		// Must match the key registered for this class in StockpileScreen.prepare().
		return "Shoppingdata";
	}
}
