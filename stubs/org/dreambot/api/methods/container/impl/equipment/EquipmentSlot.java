// Stand-in for the DreamBot client.
package org.dreambot.api.methods.container.impl.equipment;

public enum EquipmentSlot { WEAPON, SHIELD }
