package billing;

/**
 * Stand-in for the app store's billing service, which can't be had here. Premium is never owned
 * and every purchase answers unpaid; only a test's own call to setPremiumOwned makes it paid.
 */
public final class BillingService {

    private static boolean premiumOwned = false;

    private BillingService() {
    }

    /** Whether the premium purchase is owned. */
    public static boolean isPremiumOwned() {
        return premiumOwned;
    }

    /** Buys premium; answers whether it is paid afterwards. The stand-in takes no payment. */
    public static boolean purchasePremium() {
        return premiumOwned;
    }

    /** For tests only. */
    public static void setPremiumOwned(boolean owned) {
        premiumOwned = owned;
    }
}
