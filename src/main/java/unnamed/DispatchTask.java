/*
 * Carries one listener array and its argument from another thread to the event thread, where run
 * picks the delivery method by the array's runtime type. The constructor copies the owner's
 * pending fields, so the dispatcher must set them before building the task. Because isDispatching
 * returns false, run never rereads them and uses only that copy.
 */
package unnamed;

final class DispatchTask implements Runnable 
{

    private Object pendingArg;
    private Object[] pendingArray;
    
    private final EventDispatcher owner;
    
    public DispatchTask(EventDispatcher owner)
    {
        this.owner = owner;
        
        // Snapshot the dispatcher's pending listeners and argument at creation
        if (!EventDispatcher.isDispatching(owner)) 
        {
            pendingArg = EventDispatcher.getPendingArg(owner);
            pendingArray = EventDispatcher.getPendingArray(owner);
        }
    }
    
    public final void run()
    {
        // Delivery happens only on the event thread; any other caller gets IllegalStateException.
        if (!App.getDisplay().isEventThread()) 
        {
            throw new IllegalStateException("This method should not be " +
                "invoked by external code!");
        }

        if (EventDispatcher.isDispatching(owner)) 
        {
            pendingArg = EventDispatcher.getPendingArg(owner);
            pendingArray = EventDispatcher.getPendingArray(owner);
        }
        
        // A task built while the owner's pending fields were null matches no branch and delivers
        // nothing.
        if (pendingArray instanceof Commandable[]) 
        {
        	EventDispatcher.deliverEvent(owner, (Commandable[])pendingArray, (CommandListener)pendingArg);
        } 
        else if (pendingArray instanceof MessageListener[]) 
        {
        	EventDispatcher.deliverMessage(owner, (MessageListener[])pendingArray, (Event)pendingArg);
        } 
        else if (pendingArray instanceof PairListener[]) 
        {
        	// Pair and range arguments arrive as int[2].
        	EventDispatcher.deliverPair(owner, (PairListener[])pendingArray, ((int[])pendingArg)[0], ((int[])pendingArg)[1]);
        } 
        else if (pendingArray instanceof RangeListener[]) 
        {
        	EventDispatcher.deliverRange(owner, (RangeListener[])pendingArray, ((int[])pendingArg)[0], ((int[])pendingArg)[1]);
        } 
        else if(pendingArray instanceof StringListener[]) 
        {
        	// String arguments arrive packed as {text, style}.
        	Object[] args = (Object[])pendingArg;
        	EventDispatcher.deliverString(owner, (StringListener[])pendingArray, (String)args[0], (Context)args[1]);

            // Only this branch clears the owner's pending fields, each under the owner's lock,
            // after delivery.
            EventDispatcher.clearPendingArg(owner, null);
            EventDispatcher.clearPendingArray(owner, null);
        } 
    }
}
