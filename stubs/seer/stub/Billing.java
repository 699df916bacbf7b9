// Stand-in for the app store's billing service (not rebuilt): a purchase always answers unpaid; only a test's own
// call may set paid.
package seer.stub;

public final class Billing {

    public static boolean paid;

    public static boolean purchase() {
        return paid;
    }
}
