package net.teldefen.monterey.template;

import com.cloudsoftcorp.monterey.studio.tutorial.TutorialCommandHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handles only actions whose id starts with "teldefen/". Every other action goes to the base
 * handler.
 */
public class TeldeFenTutorialCommandHandler extends TutorialCommandHandler {
    
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        String action = event.getParameter("action");
        if (action.startsWith("teldefen/")) {
            new TeldeFenActions(event).execute(action);
        } else {
            return super.execute(event);
        }

        // Returns null once a teldefen action has run. Only delegated actions return the base
        // handler's result.
        return null;
    }
}
