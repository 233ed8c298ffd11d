package com.calnovo.app.profile.account.devices.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface DevicesFragmentComponent {
    void injectDevicesFragment(DevicesFragment devicesFragment);
}
