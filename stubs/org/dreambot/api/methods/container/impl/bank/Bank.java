// Stand-in for the DreamBot client.
package org.dreambot.api.methods.container.impl.bank;

public class Bank {
    public static boolean setWithdrawMode(BankMode mode) {
        System.out.println("Bank.setWithdrawMode " + mode);
        return true;
    }
}
