// Stand-in for the DreamBot client.
package org.dreambot.api.methods.magic;

public enum Ancient implements Spell { HOME_TELEPORT, ICE_BARRAGE }
