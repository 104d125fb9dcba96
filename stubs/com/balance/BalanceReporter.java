package com.balance;

/**
 * Stand-in for the SDK native library's balance report, which isn't in the tree and can't be had, nor its server:
 * a report is taken and answered with nothing.
 */
public final class BalanceReporter {

    private BalanceReporter() {
    }

    public static void reportBalance(int gold, int coin) {
    }
}
