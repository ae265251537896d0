/*
 * Runs on the main handler to record an owned subscription on the fragment held by a
 * PurchaseQueryListener: mode 0 calls markAnnualOwned, and any other mode calls markWeeklyOwned.
 */
package billing;

public final class BillingRunnable implements Runnable {
    public final PurchaseQueryListener listener;
    public final int mode;

    public BillingRunnable(PurchaseQueryListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                listener.fragment.markAnnualOwned();
                break;
            default:
                listener.fragment.markWeeklyOwned();
                break;
        }
    }
}
