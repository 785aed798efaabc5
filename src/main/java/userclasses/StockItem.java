package userclasses;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.Externalizable;
import unnamed.Util;

/**
 * Stockpile entry. It holds the item name, unit name, unit amount and
 * description and is kept in the record store under "Stockdata".
 */
public class StockItem implements Externalizable
{
	private String itemName;
	private String unitName;
	/**
	 * Kept as text; the stock screen parses it with Integer.parseInt, so a stored value must be a
	 * decimal integer.
	 */
	private String unitAmount;
	private String description;

	public final String getItemName()
	{
		return this.itemName;
	}

	public final void setItemName(String name)
	{
		this.itemName = name;
	}

	public final String getUnitName()
	{
		return this.unitName;
	}

	public final void setUnitName(String name)
	{
		this.unitName = name;
	}

	public final String getUnitAmount()
	{
		return this.unitAmount;
	}

	public final void setUnitAmount(String amount)
	{
		this.unitAmount = amount;
	}

	public final String getDescription()
	{
		return this.description;
	}

	public final void setDescription(String desc)
	{
		this.description = desc;
	}

	/** Writes the item to the record store. */
	public final void externalize(DataOutputStream output) throws IOException
	{
		// Field order here is the stored layout. The reader below reads in the same order, so any
		// new field goes into both at the same place.
		Util.writeUTF(this.itemName, output);
		Util.writeUTF(this.unitName, output);
		Util.writeUTF(this.unitAmount, output);
		Util.writeUTF(this.description, output);
	}

	/** Reads the item back from the record store. */
	public final void internalize(DataInputStream input) throws IOException
	{
		this.itemName = Util.readUTF(input);
		this.unitName = Util.readUTF(input);
		this.unitAmount = Util.readUTF(input);
		this.description = Util.readUTF(input);
	}

	/** Key under which this type is stored. */
	public final String getObjectId()
	{
		// Must match the key registered for this class in StockpileScreen.prepare().
		return "Stockdata";
	}
}
