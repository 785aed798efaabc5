/*
 * Starts the app: sets up App, the "MyStock" storage and the Store, then hands itself to
 * callSerially so run() builds the screen from "/MyStock.res".
 */
package userclasses;

import javax.microedition.midlet.MIDlet;

import unnamed.App;
import unnamed.Storage;
import unnamed.Store;

public class MainMIDlet extends MIDlet implements Runnable
{
	public void startApp()
	{
		App.init(this);
		Storage.init("MyStock");
		Store.getInstance().open();
		App.getDisplay().callSerially(this);
	}

	public void run()
	{
		new StockpileScreen("/MyStock.res");
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
	}
}
