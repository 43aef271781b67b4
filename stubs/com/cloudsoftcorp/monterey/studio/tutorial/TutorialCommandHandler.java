// Stand-in for the studio host's tutorial command handler. It holds none of the host's own
// tutorial actions, so it refuses each one.
package com.cloudsoftcorp.monterey.studio.tutorial;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class TutorialCommandHandler extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        throw new ExecutionException("The host has no tutorial action " + event.getParameter("action"));
    }
}
