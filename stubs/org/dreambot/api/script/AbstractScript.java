// Stand-in for the DreamBot client.
package org.dreambot.api.script;

public abstract class AbstractScript {
    public void onStart() {
    }

    public abstract int onLoop();

    public void onExit() {
    }
}
