// Stand-in for the DreamBot client.
package org.dreambot.api.methods.combat;

public class Combat {
    public static boolean setCombatStyle(CombatStyle style) {
        System.out.println("Combat.setCombatStyle " + style);
        return true;
    }
}
