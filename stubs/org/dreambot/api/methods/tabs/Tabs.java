// Stand-in for the DreamBot client.
package org.dreambot.api.methods.tabs;

public class Tabs {
    public static boolean open(Tab tab) {
        System.out.println("Tabs.open " + tab);
        return true;
    }
}
