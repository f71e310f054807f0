// Stand-in for the DreamBot client.
package org.dreambot.api.methods.prayer;

public enum Prayer { PROTECT_FROM_MELEE, PIETY }
