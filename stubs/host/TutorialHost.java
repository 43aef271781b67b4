// Example that does the studio host's part: hands each action id on the command line to the
// tutorial command handler, as the host does when a tutorial step is clicked.
package host;

import java.util.Collections;

import net.teldefen.monterey.template.TeldeFenTutorialCommandHandler;

import org.eclipse.core.commands.ExecutionEvent;

public class TutorialHost {

    public static void main(String[] args) {
        TeldeFenTutorialCommandHandler handler = new TeldeFenTutorialCommandHandler();
        for (String action : args) {
            // A failure prints its message, and the later actions still run.
            try {
                handler.execute(new ExecutionEvent(null, Collections.singletonMap("action", action), null, null));
                System.out.println(action + ": done");
            } catch (Exception e) {
                System.out.println(action + ": " + e.getMessage());
            }
        }
    }
}
