// Stand-in for the DreamBot client.
package org.dreambot;

import org.dreambot.api.script.AbstractScript;

public class StandInClient {
    public static void main(String[] args) throws Exception {
        AbstractScript script = (AbstractScript) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        script.onStart();
        Runtime.getRuntime().addShutdownHook(new Thread(script::onExit));
        while (true) {
            Thread.sleep(script.onLoop());
        }
    }
}
