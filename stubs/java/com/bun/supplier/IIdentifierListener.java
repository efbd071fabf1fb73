// Stand-in for the MSA device-id SDK (com.bun.supplier): the listener the device ids are sent to.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
