package userclasses;

import unnamed.DefaultCellRenderer;
import unnamed.Event;

/**
 * Cell renderer for the stockpile list. It shows a StockItem as
 * "amount unit of name".
 */
final class StockItemRenderer extends DefaultCellRenderer
{
	StockItemRenderer( StockpileScreen controller, boolean isCircular )
	{
		super( false );
	}

	/**
	 * Renders a StockItem as its summary text; other values are left to the
	 * superclass
	 */
	public final Event getCellRendererComponent( Event list, Object model, Object value, int index, boolean selected )
	{
		if ( value instanceof StockItem )
		{
			StockItem stockEntry = (StockItem) value;

			StringBuffer summary = new StringBuffer();
			// For example, amount "12", unit "packs" and name "Staplers" give "12 packs of
			// Staplers".
			summary.append( stockEntry.getUnitAmount() ).append( " " ).append( stockEntry.getUnitName() ).append( " of " )
					.append( stockEntry.getItemName() );

			// The built text is passed on instead of the item itself.
			super.getCellRendererComponent( list, model, summary.toString(), index, selected );
			return this;
		}
		return super.getCellRendererComponent( list, model, value, index, selected );
	}

}
