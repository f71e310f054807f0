// Stand-in for the DreamBot client.
package org.dreambot.api.methods.tabs;

public enum Tab { INVENTORY, MAGIC }
