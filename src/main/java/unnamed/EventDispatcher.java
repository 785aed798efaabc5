/*
 * Keeps a set of listeners and fans out pair, range, string, command and message notifications to
 * them. Each dispatch method copies the listener Vector into an array of its own listener type
 * under the lock. When already on the event thread, it calls the listeners directly. Otherwise it
 * puts the array and argument in pendingArray and pendingArg, builds a DispatchTask that copies
 * them, queues it with callSerially, and clears the fields. Every listener must implement the
 * interface of the method being called, since the copy casts each element.
 */
package unnamed;

import java.util.Vector;


public final class EventDispatcher {
	
    private boolean active = false;
    
    private Vector listeners;
    
    /**
     * Set only while a cross-thread dispatch holds the lock, for DispatchTask's constructor to
     * read.
     */
    private Object pendingArg;
    
    private Object[] pendingArray;
    
    private static boolean enabled = false;
    /**
     * Built during field initialisation, while both pending fields are still null, so its copy is
     * empty and running it would deliver nothing.
     */
    private final Runnable dispatchTask = new DispatchTask(this);
    
    /**
     * The Vector is created on first use. contains compares with equals, so a listener equal to
     * one already held is not added twice, and order of addition is the order of notification.
     */
    public final synchronized void addListener(Object listener)
    {
        if (listeners == null) 
        {
            listeners = new Vector();
        }

        if (!(listeners.contains(listener))) 
        {
            listeners.addElement(listener);
        }
    }

    /**
     * Removes the first equal entry; before any addListener there is no Vector and nothing
     * happens.
     */
    public final synchronized void removeListener(Object listener)
    {
        if (listeners != null) 
        {
            listeners.removeElement(listener);
        }
    }

    public final void dispatchPair(int param1, int param2)
    {
    	// With no listeners, nothing is copied or queued.
    	if(listeners == null || listeners.size() == 0) {
    		return;
    	}
    	
        PairListener[] lnrs;
        synchronized (this) 
        {
            // The copy lets listeners be added or removed during notification without changing
            // this round; an element of another type throws ClassCastException here.
            lnrs = new PairListener[listeners.size()];
            
            for (int i = 0; i < lnrs.length; i++) 
            {
                lnrs[i] = (PairListener)listeners.elementAt(i);
            }
        }

        if (App.getDisplay().isEventThread()) 
        {
            // Both paths pass the parameters in reversed order: dispatchPair(3, 7) ends in
            // onPair(7, 3).
            notifyPairListeners(lnrs, param2, param1);
        } 
        else 
        {
            // The fields must be set before the DispatchTask is constructed, because its
            // constructor copies them, and under the lock, so that another thread's dispatch
            // cannot overwrite them in between. Clearing them right after is harmless because
            // the task keeps its own copies.
            synchronized (this) 
            {
                pendingArg = new int[]{param2, param1};
                pendingArray = lnrs;
                App.getDisplay().callSerially(new DispatchTask(this));
                pendingArg = null;
                pendingArray = null;
            }
        }
    }

    public final void dispatchString(String text, Context style)
    {
    	if(listeners == null || listeners.size() == 0) {
    		return;
    	}
    	StringListener[] lnrs;
    	synchronized (this) 
        {
            lnrs = new StringListener[listeners.size()];

            for (int i=0; i < lnrs.length; i++) 
            {
                lnrs[i] = (StringListener)listeners.elementAt(i);
            }
        }

        if (App.getDisplay().isEventThread()) 
        {
            notifyStringListeners(lnrs, text, style);
        }
        else 
        {
            // Same handoff as in dispatchPair, with the argument packed as {text, style} for
            // DispatchTask to unpack.
            synchronized (this) 
            {
                pendingArg = new Object[]{text, style};
                pendingArray = lnrs;
                App.getDisplay().callSerially(new DispatchTask(this));
                pendingArg = null;
                pendingArray = null;
            }
        }
    }

    /**
     * Calls each listener in array order on the current thread; a listener that throws stops the
     * ones after it.
     */
    private static void notifyPairListeners(PairListener[] pairListeners, int param1, int param2)
    {
        for (int i=0; i<pairListeners.length; i++) 
        {
            pairListeners[i].onPair(param1, param2);
        }
    }

    private static void notifyStringListeners(StringListener[] stringListeners, String param1, Context param2)
    {
        for (int i=0; i<stringListeners.length; i++) 
        {
            stringListeners[i].onString(param1, param2);
        }
    }

    private static void notifyRangeListeners(RangeListener[] rangeListeners, int param1, int param2)
    {
        for (int i=0; i<rangeListeners.length; i++) 
        {
        	rangeListeners[i].onRange(param1, param2);
        }
    }

    public final void dispatchEvent(CommandListener event)
    {
    	if(listeners == null || listeners.size() == 0) {
    		return;
    	}
        Commandable[] lnrs;
        synchronized (this) 
        {
            lnrs = new Commandable[listeners.size()];
            
            for (int i = 0; i < lnrs.length; i++) 
            {
            	lnrs[i] = (Commandable)listeners.elementAt(i);
            }
        }
        
        if (App.getDisplay().isEventThread()) 
        {
            notifyEventListeners(lnrs, event);
        }
        else 
        {
            synchronized (this) 
            {
                // The event object itself is the argument, so its consumed flag is read again when
                // the queued task runs.
                pendingArg = event;
                pendingArray = lnrs;
                App.getDisplay().callSerially(new DispatchTask(this));
                pendingArg = null;
                pendingArray = null;
            }
        }
    }

    public final void dispatchRange(int param1, int param2)
    {
    	
    	if(listeners == null || listeners.size() == 0)
    		return;
    	
    	RangeListener[] lnrs;
    	synchronized (this) 
    	{
    		lnrs = new RangeListener[listeners.size()];
            
            for (int i = 0; i < lnrs.length; i++) 
            {
            	lnrs[i] = (RangeListener)listeners.elementAt(i);
            }
        }
    	
        if (App.getDisplay().isEventThread()) 
        {
        	notifyRangeListeners(lnrs, param1, param2);
        } 
        else 
        {
            synchronized (this) 
            {
                // Unlike a pair, a range keeps the caller's order: dispatchRange(3, 7) ends in
                // onRange(3, 7).
                pendingArg = new int[]{param1, param2};
                pendingArray = lnrs;
                App.getDisplay().callSerially(new DispatchTask(this));
                pendingArg = null;
                pendingArray = null;
            }
        }
    }


    private static void notifyEventListeners(Commandable[] commandables, CommandListener event)
    {
        // The consumed check is made before each listener, so a listener that consumes the event
        // inside handleEvent stops every later one.
        for (int i=0;i<commandables.length;i++) 
        {
        	// Listeners after a consuming one are skipped
        	if(!event.isConsumed()) {
        		commandables[i].handleEvent(event);
        	}
        }
    }
    
    public final void dispatchMessage(Event info)
    {
    	if(listeners == null || listeners.size() == 0)
    		return;
        MessageListener[] lnrs;
        synchronized (this) 
        {
            lnrs = new MessageListener[listeners.size()];
            
            for (int i = 0; i < lnrs.length; i++) 
            {
                lnrs[i] = (MessageListener)listeners.elementAt(i);
            }
        }

        if (App.getDisplay().isEventThread()) 
        {
            notifyMessageListeners(lnrs, info);
        } 
        else 
        {
            synchronized (this) 
            {
                pendingArg = info;
                pendingArray = lnrs;
                App.getDisplay().callSerially(new DispatchTask(this));
                pendingArg = null;
                pendingArray = null;
            }
        }
    }

    private static void notifyMessageListeners(MessageListener[] messageListeners, Event event)
    {
        // isPositive is read once, so every listener gets the same callback: all onPositive or all
        // onNegative.
        if (event.isPositive())
        {
             for (int i=0; i<messageListeners.length; i++) 
             {
                 messageListeners[i].onPositive(event);
             }
        }
        else 
        {
            for (int i=0; i<messageListeners.length; i++) 
            {
            	messageListeners[i].onNegative(event);
            }
        }
    }

    /**
     * Returns false, so DispatchTask keeps the copy made in its constructor and never rereads the
     * fields in run.
     */
    static boolean isDispatching(EventDispatcher dispatcher)
    {
        return false;
    }

    static Object getPendingArg(EventDispatcher dispatcher)
    {
        return dispatcher.pendingArg;
    }

    static Object[] getPendingArray(EventDispatcher dispatcher)
    {
        return dispatcher.pendingArray;
    }

    /**
     * The deliver methods give DispatchTask a route to the private notify methods; the dispatcher
     * argument is not read.
     */
    static void deliverEvent(EventDispatcher dispatcher, Commandable[] commandables, CommandListener event)
    {
        notifyEventListeners(commandables, event);
    }

    static void deliverMessage(EventDispatcher dispatcher, MessageListener[] messageListeners, Event event)
    {
        notifyMessageListeners(messageListeners, event);
    }

    static void deliverPair(EventDispatcher dispatcher, PairListener[] pairListeners, int param1, int param2)
    {
        notifyPairListeners(pairListeners, param1, param2);
    }

    static void deliverRange(EventDispatcher dispatcher, RangeListener[] rangeListeners, int param1, int param2)
    {
        notifyRangeListeners(rangeListeners, param1, param2);
    }

    static void deliverString(EventDispatcher dispatcher, StringListener[] stringListeners, String param1, Context param2)
    {
        notifyStringListeners(stringListeners, param1, param2);
    }

    /**
     * value is not read and the result is null; the write happens under the dispatcher's lock.
     */
    static Object clearPendingArg(EventDispatcher dispatcher, Object value)
    {
        synchronized (dispatcher) 
        {
            dispatcher.pendingArg = null;
        }
        return null;
    }

    static Object[] clearPendingArray(EventDispatcher dispatcher, Object[] values)
    {
        synchronized (dispatcher) 
        {
            dispatcher.pendingArray = null;
        }
        return null;
    }
}
