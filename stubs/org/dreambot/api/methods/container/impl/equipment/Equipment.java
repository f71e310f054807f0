// Stand-in for the DreamBot client.
package org.dreambot.api.methods.container.impl.equipment;

public class Equipment {
    public static boolean unequip(EquipmentSlot slot) {
        System.out.println("Equipment.unequip " + slot);
        return true;
    }
}
