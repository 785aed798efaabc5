package userclasses;

import javax.microedition.midlet.MIDlet;

import unnamed.bu;
import unnamed.bx;
import unnamed.l;

public class MainMIDlet extends MIDlet implements Runnable
{
	public void startApp()
	{
		l.a((Object) this);
		bx.a((Object) "MyStock");
		bu myStore = bu.a_4();
		myStore.a_3();
		l.a_2().a(this);
	}

	/**
	 * Builds the controller, which loads its forms from the resource file named here.
	 */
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
