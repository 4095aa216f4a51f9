/*
 * The contract between SdkInitializer and its caller; ImSessionManager implements it and removes
 * its listeners in onReleased.
 */
package app.net;

import java.util.Map;

/**
 * What the caller of SdkInitializer hands the SDK: its settings, and word of its release.
 */
public interface InitCallback {
    Map<String, String> getConfigData();

    String getPrimaryOption();

    String getSecondaryOption();

    void onReleased();
}
