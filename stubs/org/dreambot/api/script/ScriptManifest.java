// Stand-in for the DreamBot client.
package org.dreambot.api.script;

public @interface ScriptManifest {
    String name();
    String author();
    double version();
    Category category();
}
