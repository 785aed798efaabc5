package userclasses;

import unnamed.DefaultCellRenderer;
import unnamed.Event;

/**
 * Cell renderer for the shopping list. It shows a ShopItem by its name.
 */
final class ShopItemRenderer extends DefaultCellRenderer
{
	ShopItemRenderer( StockpileScreen controller, boolean isCircular )
	{
		super( false );
	}

	/**
	 * Renders a ShopItem as its item name; other values are left to the
	 * superclass
	 */
	public final Event getCellRendererComponent( Event list, Object model, Object value, int index, boolean selected )
	{
		if ( value instanceof ShopItem )
		{
			ShopItem data = (ShopItem) value;

			// The name replaces the item as the value, so the superclass draws plain text; this
			// renderer is returned as the cell.
			super.getCellRendererComponent( list, model, data.getItemName(), index, selected );
			return this;
		}

		return super.getCellRendererComponent( list, model, value, index, selected );
	}

}
