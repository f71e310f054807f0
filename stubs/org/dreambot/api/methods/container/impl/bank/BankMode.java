// Stand-in for the DreamBot client.
package org.dreambot.api.methods.container.impl.bank;

public enum BankMode { ITEM, NOTE }
