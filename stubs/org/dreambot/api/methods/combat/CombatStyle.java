// Stand-in for the DreamBot client.
package org.dreambot.api.methods.combat;

public enum CombatStyle { ACCURATE, LONG_RANGE }
