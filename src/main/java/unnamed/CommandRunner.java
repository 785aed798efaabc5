/*
 * Turns menu commands into display actions and screen navigation, and also serves as the Runnable
 * that finishes a navigation once a screen is up. handleEvent first lets Navigator2.notifyCommand
 * see the event. It then reads the element's "$COMMAND_ACTION$" property and either calls a
 * display operation, goes back, shows a named screen, or passes the action to runAction. For a
 * screen change, a second CommandRunner is started on a new thread. Its run polls until the new
 * screen is current, then queues itself on the event thread with callSerially, where the chained
 * screen, if there is one, is created and shown.
 */
package unnamed;

final class CommandRunner implements Commandable, Runnable
{

    /**
     * Non-null only when built by the private constructor; run uses it to choose between the bare
     * wait branch and the chained-screen branch.
     */
    private MenuNode element;

    private Screen screen;
    private CommandListener event;
    /**
     * Id of the screen that run creates on the event thread once screen is current; for a "!"
     * action it is the part after ';'.
     */
    private String command;
    private final Navigator2 navigator;
    
    /**
     * Leaves screen, command and element null, for a runner whose work starts in handleEvent.
     */
    public CommandRunner(Navigator2 navigator)
    {
    	this.navigator = navigator;
    }
    
    public CommandRunner(Navigator2 navigator, Screen screen, String command)
    {
    	this.navigator = navigator;
    	this.screen = screen;
    	this.command = command;
    }
    
    /**
     * Used for "@" actions: element is non-null, so run only waits for screen and then returns on
     * the event thread.
     */
    private CommandRunner(Navigator2 navigator, MenuNode element, CommandListener event, Screen screen)
    {
    	this.navigator = navigator;
        this.element = element;
        this.event = event;
        this.screen = screen;
    }
    
    /**
     * Polls every 5 ms on the calling thread until screen is current; an interrupt is printed and
     * polling continues, so only the screen change ends the loop. run calls it only off the event
     * thread, and the final callSerially runs this runner again on the event thread.
     */
    private void waitForScreen(Screen screen)
    {
        while (App.getDisplay().getCurrent() != screen) 
        {
            try 
            {
                Thread.sleep(5);
            } 
            catch (InterruptedException e) 
            {
                e.printStackTrace();
            }
        }
        App.getDisplay().callSerially(this);
    }
    
    public final void run()
    {
    	if(element != null)
    	{
    		// Once back on the event thread there is nothing left to do
    		if (App.getDisplay().isEventThread()) 
            {
                return;
            }
            this.waitForScreen(screen);
    	}
    	else
    	{
            // Event-thread pass of a chained step: the screen being left is pushed to history
            // before the screen named by command is built and shown forward.
            if (App.getDisplay().isEventThread()) 
            {
            	if(App.getDisplay().getCurrent() != null)
                	navigator.pushHistory(App.getDisplay().getCurrent());
            	
                Screen screen = (Screen)navigator.createScreen(navigator.getFactory(), command);
                navigator.beginShow(screen);
                screen.showAsForward();
                navigator.endShow(screen);
            }
            else 
            {
            	// First pass, on the thread started by handleEvent or by a "!" action.
            	Navigator2.clearHistory();
            	this.waitForScreen(screen);
            }	
    	}
    }
    
    public final void handleEvent(CommandListener event)
    {
        MenuNode element;
        // Without an element, a Screen source gets this runner registered on it and run on a new
        // thread; any other source must be an Event, or the cast throws ClassCastException.
        if ((element = event.getElement()) == null) 
        {
        	if(event.getSource() instanceof Screen)
        	{
        		((Screen)event.getSource()).addCommandable(this);
                new Thread(this).start();
        	}
        	else
        	{
        		navigator.routeEvent((Event)event.getSource(), event);
        	}
        	return;
        }
        
        // The navigator sees the command first, and a consumed event skips the action lookup.
        Navigator2.notifyCommand(navigator, event, element);  
        if(event.isConsumed())
        	return;
        
        String action;
        // A missing or empty action does nothing. Exact keywords are tested before the "!" and "@"
        // prefixes, and any other text goes to runAction with the event's argument.
        if ((action = (String) element.getProperty("$COMMAND_ACTION$")) != null && action.length() > 0) 
        {
            if (action.equals("$Minimize")) 
            {
                App.getDisplay().minimize();
            } 
            else if (action.equals("$Exit")) 
            {
                App.getDisplay().exit();
            } 
            else if (action.startsWith("$Execute")) 
            {
                // The URL follows the keyword, as a screen name follows '@'.
                App.getDisplay().execute(action.substring(8));
            } 
            else if (action.equals("$Back")) 
            {
                navigator.goBack();
            }
            else if(action.startsWith("!"))
            {
            	// Form "!dest;next": "!A;B" gives destScreenId "A" and nextScreenId "B", so A is
            	// shown now and B once A is current. Without ';', indexOf gives -1 and
            	// substring(0, -1) throws.
            	String target = action.substring(1);
            	Screen old;
            	if((old = App.getDisplay().getCurrent()) != null)
                	navigator.pushHistory(old);
            	
            	int pos = target.indexOf(';');
            	String destScreenId = target.substring(0, pos);
            	String nextScreenId = target.substring(pos + 1, target.length());
            	
                Screen screen = (Screen)navigator.createScreen(navigator.getFactory(), destScreenId);
                navigator.beginShow(screen);
                
                // Shown as back when the current screen came from this same element, otherwise
                // forward.
                if(App.getDisplay().getCurrent().getSourceElement() == element)
                	screen.showAsBack();
                else
                	screen.showAsForward();
                
                navigator.endShow(screen);
                
                // This thread waits for screen to become current, then shows nextScreenId on the
                // event thread.
                new Thread(new CommandRunner(navigator, screen, nextScreenId)).start();
            }
            else if(action.startsWith("@"))
            {
            	String target = action.substring(1);
            	Screen old;
            	if((old = App.getDisplay().getCurrent()) != null)
                	navigator.pushHistory(old);
            	
                Screen screen = (Screen)navigator.createScreen(navigator.getFactory(), target);
                navigator.beginShow(screen);
                
                if(App.getDisplay().getCurrent().getSourceElement() == element)
                	screen.showAsBack();
                else
                	screen.showAsForward();
                
                navigator.endShow(screen);
                
                // The runner built here only waits for screen to become current and then does
                // nothing more.
                new Thread(new CommandRunner(navigator, element, event, screen)).start();
            }
            else 
            {
                navigator.runAction(action, element, event.getArgument());
            }
        }
    }
}
