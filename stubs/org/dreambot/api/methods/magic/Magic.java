// Stand-in for the DreamBot client.
package org.dreambot.api.methods.magic;

public class Magic {
    public static boolean castSpell(Spell spell) {
        System.out.println("Magic.castSpell " + spell.getClass().getSimpleName() + " " + spell);
        return true;
    }
}
