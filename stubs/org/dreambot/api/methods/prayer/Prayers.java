// Stand-in for the DreamBot client.
package org.dreambot.api.methods.prayer;

public class Prayers {
    public static boolean toggle(boolean on, Prayer prayer) {
        System.out.println("Prayers.toggle " + on + " " + prayer);
        return true;
    }
}
