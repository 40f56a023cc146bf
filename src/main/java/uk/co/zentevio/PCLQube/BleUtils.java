package uk.co.zentevio.PCLQube;

/**
 * Holds the address of the inflator chosen on the device list, for the screens that connect to it.
 */
public class BleUtils {

    private static final BleUtils mInstance = new BleUtils();

    private String mDevAddress;

    public static BleUtils getInstance() {
        return mInstance;
    }

    public String getDevAddress() {
        return mDevAddress;
    }

    public void setDevAddress(String address) {
        mDevAddress = address;
    }
}
