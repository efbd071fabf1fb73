// Stand-in for the MSA device-id SDK (com.bun.supplier): the device ids it hands out.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
