package org.garnorio.activation.lib;

/**
 * The attribution vendor the SDK reports activation through; the id picks the adapter in
 * InnerActAdapter (1 Reyun, 3 CSJ, 5 the own activation server).
 */
public enum Vendor {
    REYUN(1),
    CSJ(3),
    ULTIMATE(5);

    private final int vendorId;

    Vendor(int vendorId) {
        this.vendorId = vendorId;
    }

    public int getVendorId() {
        return vendorId;
    }
}
